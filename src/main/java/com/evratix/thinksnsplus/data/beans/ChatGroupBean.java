package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A chat group: its id in the chat service, name and number of members.
 */
public class ChatGroupBean implements Serializable {

    /**
     * Fixed so that passed instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = -3319290452871563920L;

    private String id;
    private String name;
    /**
     * There is no setter, so the count stays as it was received.
     */
    private int affiliations_count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }
}
