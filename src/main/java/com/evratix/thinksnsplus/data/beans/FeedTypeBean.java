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

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedTypeBean && Objects.equals(id, ((FeedTypeBean) o).id)
                && Objects.equals(name, ((FeedTypeBean) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
