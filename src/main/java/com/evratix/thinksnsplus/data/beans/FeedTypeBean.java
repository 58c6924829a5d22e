package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.Objects;

/**
 * A feed category (also a video category). Two beans of the same id and name are equal, so a
 * reloaded category matches the one picked before.
 */
public class FeedTypeBean implements Serializable {

    private static final long serialVersionUID = 5380184419182397818L;

    private Long id;
    private String name;
    /**
     * The recommend list a type of the recommend choice stands for ("home", "hot", "category").
     */
    private String type;

    public FeedTypeBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves name null, so this bean equals only one with the same id and a null name.
     */
    public FeedTypeBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedTypeBean && Objects.equals(id, ((FeedTypeBean) o).id)
                && Objects.equals(name, ((FeedTypeBean) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. type is left out, so beans that differ only
        // in type are equal.
        return Objects.hash(id, name);
    }
}
