package com.evratix.thinksnsplus.modules.dynamic.list.video

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

/**
 * The feeds of videos as a feed list.
 */
interface DynamicVideoListContract {
    /**
     * Adds nothing to the list view. The rows are DynamicDetailBean.
     */
    interface View : ITSListView<DynamicDetailBean, Presenter>

    interface Presenter : ITSListPresenter<DynamicDetailBean>
}
