package com.evratix.thinksnsplus.modules.heze_video.create

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean

interface PublishVideoContract {
    interface View : IBaseView<Presenter>{
        /**
         * Publish state kept by the view so the presenter can read and change it during upload.
         */
        var pubState: Int
        fun updateProgress(progress: Int)
        fun updateSendBtnState(isEnable: Boolean)
        fun updateVideoCategory(categories: List<FeedTypeBean>)
        /**
         * data may be null when the server returns no detail for the created or edited video.
         */
        fun createOrEditSuccess(data: DynamicDetailBean?)
    }

    interface Presenter : IBaseTouristPresenter {
        fun getVideoCategoryList()
        fun publishVideo(sendVideoBean: SendVideoBean)
    }
}
