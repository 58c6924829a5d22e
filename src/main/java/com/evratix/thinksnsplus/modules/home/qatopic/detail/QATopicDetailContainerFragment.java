package com.evratix.thinksnsplus.modules.home.qatopic.detail;

/**
 * The container of a Q&A topic's pages; here only the call its pages answer to.
 */
public final class QATopicDetailContainerFragment {

    /**
     * A page that loads its first page again when its container is pulled to refresh.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
