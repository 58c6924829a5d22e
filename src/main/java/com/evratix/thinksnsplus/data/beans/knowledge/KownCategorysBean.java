package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * A knowledge category; choosed marks the one picked in a form.
 */
public class KownCategorysBean implements Serializable {

    private static final long serialVersionUID = 2398990525201895800L;

    /**
     * Boxed and may be null; unboxing it unchecked throws NullPointerException.
     */
    private Long id;
    private String name;
    /**
     * Form state; false by default and, not being transient, serialized with the rest.
     */
    private boolean choosed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
