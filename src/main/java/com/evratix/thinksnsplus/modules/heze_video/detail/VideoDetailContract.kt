package com.evratix.thinksnsplus.modules.heze_video.detail

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListContract

interface VideoDetailContract {
    interface View: HezeVideoListContract.View<Presenter> {

        /**
         * The detail currently shown. It stays null until the first load succeeds.
         */
        var currentDynamicDetail: DynamicDetailBean?
        var videoBean: HezeVideoBean?
        var currentCategoryId: Long?
        fun updateDynamicDetail(dynamicDetailBean: DynamicDetailBean)
        /**
         * Called when the feed turns out to be deleted. This is separate from loadDataFail, which
         * covers a failed request.
         */
        fun dynamicHasBeDel()
        /**
         * Loading the detail failed.
         */
        fun loadDataFail()
        /**
         * Updates the like state.
         *
         * @param dynamicDetailBean detail data
         */
        fun updateLike(dynamicDetailBean: DynamicDetailBean)
        /**
         * Updates the collect state.
         *
         * @param dynamicDetailBean detail data
         */
        fun updateCollect(dynamicDetailBean: DynamicDetailBean)

        /**
         * Updates the follow state.
         *
         * @param userInfo user info
         */
        fun updateFollowState(userInfo: UserInfoBean)
    }

    /**
     * Adds single-video actions to the list presenter contract. The like and follow toggles act on
     * the current detail.
     */
    interface Presenter: HezeVideoListContract.Presenter {
        /**
         * Loads the video detail.
         *
         * @param id feed id
         */
        fun getVideoDetail(id: Long)

        /**
         * Toggles the like.
         */
        fun handleLike()

        /**
         * Toggles following the user.
         *
         * @param userInfoBean
         */
        fun handleFollowUser(userInfoBean: UserInfoBean?)
    }
}
