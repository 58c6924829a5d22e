package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body that creates or edits a knowledge item; cover is the node of an uploaded image.
 */
public class SendKownledgeBean implements Serializable {

    private static final long serialVersionUID = 8480331985999331164L;

    /**
     * Ints, while KownledgeBean keeps ids, price and score as long; narrowing a larger value wraps
     * around.
     */
    private int author_id;
    private int category_id;
    private String title;
    /**
     * Primitives: an unset price or score goes out as 0, not left out.
     */
    private int price;
    private int score;
    private String subtitle;
    private String intro;
    private boolean chapters_enabled;
    /**
     * Also a primitive, so an unset status is sent as 0.
     */
    private int status;
    private String type;
    private String cover;

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setChapters_enabled(boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
