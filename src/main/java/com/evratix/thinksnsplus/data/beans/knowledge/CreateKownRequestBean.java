package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a knowledge order.
 */
public class CreateKownRequestBean implements Serializable {

    private static final long serialVersionUID = 948358684840054451L;

    /**
     * Private, final and without getter: set once here, read only reflectively.
     */
    private final long knowledge_id;

    public CreateKownRequestBean(long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }
}
