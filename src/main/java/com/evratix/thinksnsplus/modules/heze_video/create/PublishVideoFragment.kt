package com.evratix.thinksnsplus.modules.heze_video.create

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.widget.EquidistantGridDecoration
import com.zycx.shortvideo.media.VideoInfo
import kotlinx.android.synthetic.main.fragment_publish_video.*
import java.util.concurrent.TimeUnit

/**
 * Description: 发布作品
 */
class PublishVideoFragment : TSFragment<PublishVideoContract.Presenter>(), PublishVideoContract.View, PhotoSelectorImpl.IPhotoBackListener {

    private var videoInfo: VideoInfo? = null
    private var mPhotoSelector: PhotoSelectorImpl? = null
    private var mPhotoPopupWindow: ActionPopupWindow? = null
    private var mExitPopWindow: ActionPopupWindow? = null
    private var categoryAdapter: CategoryListAdapter? = null
    private var sendVideoBean = SendVideoBean()

    override fun getBodyLayoutId() = R.layout.fragment_publish_video
    private var categories = ArrayList<FeedTypeBean>()
    override fun needCenterLoadingDialog() = true
    override fun getLeftTextColor(): Int = R.color.themeColor

    override fun setRightTitle(): String = getString(R.string.publish)

    override fun setLeftTitle() = getString(R.string.cancel)

    override fun setCenterTitle(): String = getString(R.string.pub_video)

    override fun usePermisson() = true

    override fun initView(rootView: View?) {
        super.initView(rootView)
        if (mPhotoSelector == null) {
            mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 2))
                    .build().photoSelectorImpl()
        }
        setupCategoryList()
        bindEvents()
    }

    override fun initData() {
        super.initData()
        mPresenter.getVideoCategoryList()
    }

    override fun setLeftImg(): Int = 0


    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightClick() {
        // The presenter reads pubState through getPubState, so it is reset to 1 before each
        // submit, the same as the publish button does.
        pubState = 1
        submitVideo()
    }

    override fun initDefaultToolBar(toolBarContainer: View?) {
        super.initDefaultToolBar(toolBarContainer)
        mToolbarRight.setTypeface(null, Typeface.BOLD)
        mToolbarRight.invalidate()
        mToolbarLeft.setTypeface(null, Typeface.BOLD)
        mToolbarLeft.invalidate()
    }

    // 判断当前结束是否有未保存的内容,有才给与提示
    override fun onBackPressed(): Boolean {
        if (!hasUnsavedContent()) {
            mActivity.finish()
        } else {
            showExitPopup()
        }

        // Returning true means back is always handled here, whether the page closes or the popup
        // shows.
        return true
    }


    private fun bindEvents() {
        // throttleFirst drops taps within one second of the last one handled, so a double tap
        // cannot open a picker or submit twice.
        RxView.clicks(iv_video_cover).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(mActivity, et_video_title)
            showPhotoPopup()
            mPhotoPopupWindow?.show()
        }
        RxView.clicks(iv_upload).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            VideoSelectActivity.startVideoSelect(mActivity, VIDEO_SELECT_REQUEST_CODE)
        }

        // Removing the video clears the field that hasUnsavedContent checks and brings back the
        // upload button.
        RxView.clicks(tv_delete).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            videoInfo = null
            tv_video_title.text = ""
            tv_video_title.visibility = View.GONE
            tv_delete.visibility = View.GONE
            iv_upload.visibility = View.VISIBLE
        }

        RxView.clicks(tv_publish).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pubState = 1
            submitVideo()
        }

    }


    private fun showPhotoPopup() {
        if (mPhotoSelector == null) {
            mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 2))
                    .build().photoSelectorImpl()
        }

        // The popup is built once and reused; bindEvents calls show after this returns.
        if (mPhotoPopupWindow != null) {
            return
        }
        mPhotoPopupWindow = ActionPopupWindow.builder()
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item2Str(mActivity.getString(R.string.choose_from_camera))
                .bottomStr(mActivity.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)  // 透明度
                .with(mActivity)
                .item1ClickListener { photoListClick() }
                .item2ClickListener { cropPhotoFromCamera() }
                .bottomClickListener { doCancel() }
                .build()
    }

    private fun photoListClick() {
        // The selector uses this name to tell which page asked for photos.
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = javaClass.simpleName
        mPhotoSelector?.getPhotoListFromSelector(1, null)
        mPhotoPopupWindow?.hide()
    }

    private fun cropPhotoFromCamera() {
        mPhotoSelector?.getPhotoFromCamera(null)
        mPhotoPopupWindow?.hide()
    }

    private fun doCancel() {
        mPhotoPopupWindow?.hide()
    }

    private fun showExitPopup() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        if (mExitPopWindow == null) {
            mExitPopWindow = ActionPopupWindow.builder()
                    .desStr(getString(R.string.edit_video_cancel_tip))
                    .item2Str(getString(R.string.edit_kownledge_cancle))
                    .item3Str(getString(R.string.create_circle_go_on))
                    .item2ClickListener {
                        // The activity is finished before the popup is dismissed; the popup is
                        // also dismissed in onDestroy.
                        mActivity.finish()   // 退出编辑界面
                        mExitPopWindow?.dismiss()
                    }
                    .item3ClickListener { mExitPopWindow?.dismiss() }
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)  // 透明度
                    .with(activity)
                    .bottomClickListener {
                        mExitPopWindow?.hide()
                    }
                    .build()
        }

        mExitPopWindow?.show()
    }


    /**
     * The form counts as untouched only when both text fields are blank after trimming, no video
     * is attached and no cover path is held in the tag. Any one of these makes back show the exit
     * popup instead of finishing.
     */
    private fun hasUnsavedContent() = !(et_video_title.text.toString().trim { it <= ' ' }.isEmpty()
            && et_video_intro.text.toString().trim { it <= ' ' }.isEmpty()
            && videoInfo == null
            && TextUtils.isEmpty(tv_video_cover.tag as String?))


    private fun submitVideo() {
        val title = et_video_title.text.toString().trim()
        sendVideoBean.title = title
        val description = et_video_intro.text.toString().trim()
        sendVideoBean.description = description

        // With no adapter the list is empty, so the bean gets an empty category list rather than
        // null.
        var categories = categoryAdapter?.selectedCategories?.map {
            it.id
        } ?: ArrayList()
        // A new list is stored, so later changes to the adapter selection do not reach the bean
        // after submit.
        sendVideoBean.category_id = ArrayList(categories)

        sendVideoBean.videoInfo = videoInfo
        mPresenter.publishVideo(sendVideoBean)
    }


    override fun getPhotoFailure(errorMsg: String?) {

    }

    override fun getPhotoSuccess(photoList: MutableList<ImageBean>?) {
        // A null or empty list leaves the previous cover in place; only the first image is used.
        if (photoList?.isNotEmpty() == true) {
            val url = photoList[0].imgUrl
            tv_video_cover.visibility = View.GONE
            // The cover path lives in the view tag so that hasUnsavedContent can see that a cover
            // was chosen.
            tv_video_cover.tag = url
            Glide.with(mActivity).load(tv_video_cover.tag as String?
                    ?: "").into(iv_video_cover)
            sendVideoBean.cover_path = tv_video_cover.tag as String?
        }
    }

    override var pubState = 1


    override fun updateSendBtnState(isEnable: Boolean) {
        tv_publish.isEnabled = isEnable
    }

    /**
     * The list is changed in place because the adapter was given this same list object in
     * getCategoryAdapter.
     */
    override fun updateVideoCategory(categories: List<FeedTypeBean>) {
        this.categories.clear()
        this.categories.addAll(categories)
        categoryAdapter?.notifyDataSetChanged()
    }

    override fun updateProgress(progress: Int) {
        // Progress may be reported off the main thread, so the loading dialog is updated on the UI
        // thread.
        mActivity.runOnUiThread({
            showPublishProgress(progress)
        })
    }

    private fun showPublishProgress(progress: Int) {
        var pro = ""
        // A value of 0 or outside 1..100 shows the plain "publishing" text with no percentage,
        // e.g. 42 gives "publishing 42 %".
        if (progress in 1..100) {
            pro = " $progress %"
        }
        var hint = "${getString(R.string.publishing)}$pro"
        showCenterLoading(hint)
    }

    override fun createOrEditSuccess(data: DynamicDetailBean?) {
        hideCenterLoading()
        mActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return carrying this request code is read as a video pick; every other
        // result goes to the photo selector, which needs the rest of the cover-picking flow.
        if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_SELECT_REQUEST_CODE) {
            val videoInfo: VideoInfo? = data?.getParcelableExtra(VideoSelectActivity.BUNDLE_VIDEO_INFO)
            // A result without video info is ignored, so any video already attached stays.
            if (videoInfo == null) {
                return
            }
            this.videoInfo = videoInfo
            tv_video_title.text = videoInfo.displayName
            tv_video_title.visibility = View.VISIBLE
            tv_delete.visibility = View.VISIBLE
            iv_upload.visibility = View.GONE
        } else {
            // The selector is created in initView, so it is set before any activity result can
            // arrive here.
            mPhotoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getItemDecoration(): EquidistantGridDecoration {
        return EquidistantGridDecoration(ConvertUtils.dp2px(mActivity, 15f), ConvertUtils.dp2px(mActivity, 15f), false)
    }

    /**
     * The adapter is created once and cached, so setupCategoryList and submitVideo use the same
     * instance and its selection.
     */
    private fun getCategoryAdapter(): CategoryListAdapter {
        var adapter = categoryAdapter
        if (adapter == null) {
            adapter = CategoryListAdapter(mActivity, categories)
            categoryAdapter = adapter
        }
        return adapter
    }

    fun getLayoutManager(): GridLayoutManager {
        // The category grid has three columns.
        return GridLayoutManager(mActivity, 3)
    }

    /**
     * 设置分类列表
     */
    private fun setupCategoryList() {
        rv_category_list.layoutManager = getLayoutManager()
        rv_category_list.adapter = getCategoryAdapter()
        // Each call adds one more decoration, with 15dp spacing on both axes.
        rv_category_list.addItemDecoration(getItemDecoration())
    }

    /**
     * The popups are dismissed before the fragment is torn down.
     */
    override fun onDestroy() {
        dismissPop(mPhotoPopupWindow)
        dismissPop(mExitPopWindow)
        super.onDestroy()
    }


    companion object {
        const val VIDEO_SELECT_REQUEST_CODE = 1101
    }
}
