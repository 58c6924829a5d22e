package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * An answer to a question: who wrote it, what it says, and the question's subject.
 */
public class AnswerInfoBean implements Serializable {

    private static final long serialVersionUID = 6203348906584417561L;

    /**
     * Boxed; check for null before unboxing to long.
     */
    private Long id;
    private Long question_id;
    /**
     * The question's subject travels with the answer; question_id names the question.
     */
    private String question_subject;
    private String body;
    private String created_at;
    private UserInfoBean user;

    public Long getId() {
        return id;
    }

    public String getQuestion_subject() {
        return question_subject;
    }

    public String getBody() {
        return body;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
