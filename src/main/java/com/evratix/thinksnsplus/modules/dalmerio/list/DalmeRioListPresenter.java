package com.evratix.thinksnsplus.modules.dalmerio.list;

import java.util.List;

/**
 * A list shown from two sources.
 */
public class DalmeRioListPresenter {

    /**
     * The second list's items follow the first's, in the first list.
     */
    @SuppressWarnings("unchecked")
    public void mergeLists(List first, List second) {
        // The first list must be mutable; an unmodifiable one throws
        // UnsupportedOperationException. The second is only read.
        first.addAll(second);
    }
}
