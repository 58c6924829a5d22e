package com.evratix.thinksnsplus.data.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of one kind a message screen shows (comments, likes), in the order received.
 */
public class UserNoticeContainerBean<T> {

    /**
     * Never null: final and made here; getData hands out this live list, not a copy.
     */
    private final List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }
}
