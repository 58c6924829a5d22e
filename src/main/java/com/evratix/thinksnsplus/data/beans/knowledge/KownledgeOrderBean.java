package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * An order of a knowledge item: who bought it (user), what it cost (amount, in the app's currency)
 * and how it was paid (pay_type "score" or "code").
 */
public class KownledgeOrderBean implements Serializable {

    private static final long serialVersionUID = -3751841787027722307L;

    private Long id;
    private KownledgeBean knowledge;
    private UserInfoBean user;
    /**
     * Counts the app's currency, not fen like KownledgeBean.price; 0 when absent.
     */
    private long amount;
    private String pay_type;
    /**
     * A date as text, as the server sends it.
     */
    private String created_at;

    public Long getId() {
        return id;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public long getAmount() {
        return amount;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getCreated_at() {
        return created_at;
    }
}
