package com.evratix.thinksnsplus.data.beans.shop;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;

/**
 * A goods category.
 */
public class GoodsCategoriesBean implements Serializable {

    /**
     * Kept constant so serialized categories still read back after compatible edits.
     */
    private static final long serialVersionUID = -2367955735066992635L;

    /**
     * Boxed; check for null before unboxing to long.
     */
    private Long id;
    private String name;
    private Avatar icon;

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

    public Avatar getIcon() {
        return icon;
    }
}
