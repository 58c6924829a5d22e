package com.evratix.thinksnsplus.modules.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.google.gson.Gson
import com.zycx.shortvideo.media.VideoInfo
import kotlinx.android.synthetic.main.fragment_ts_editor.*

/**
 * The editor page (assets/editor.html) in a WebView: its receivers get the presenter's JSON, and it
 * calls the presenter back through the "Android" interface. Leaving asks the page for its result.
 */
class TSEditorFragment : TSFragment<TSEditorContract.Presenter>(), TSEditorContract.View,
        PhotoSelectorImpl.IPhotoBackListener {

    private val mGson = Gson()
    // Built on the first insert-image tap, not when the fragment is created.
    private val mPhotoSelector by lazy {
        DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 2))
                .build().photoSelectorImpl()
    }

    override fun getBodyLayoutId() = R.layout.fragment_ts_editor

    override fun setCenterTitle(): String = getString(R.string.editor_title)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(rootView: View?) {
        // The page needs JavaScript for its receivers and to call the bridge.
        wv_editor.settings.javaScriptEnabled = true
        // Registered before loadUrl, so the "Android" object is present when the page loads.
        wv_editor.addJavascriptInterface(EditorBridge(), "Android")
        wv_editor.loadUrl("file:///android_asset/editor.html")
        // At most 9 pictures per pick.
        tv_insert_image.setOnClickListener { mPhotoSelector.getPhotoListFromSelector(9, null) }
        tv_insert_video.setOnClickListener {
            startActivityForResult(Intent(mActivity, VideoSelectActivity::class.java), REQUEST_VIDEO)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed here. The editor leaves only when the page's result comes back through
        // handleResultData.
        evaluate("sendResult()")
        return true
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) = mPresenter.handleImageData(photoList)

    override fun getPhotoFailure(errorMsg: String?) = showSnackErrorMessage(errorMsg)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read for every request, but it is used only for the video picker with
        // RESULT_OK and a video present.
        val video: VideoInfo? = data?.getParcelableExtra(VideoSelectActivity.BUNDLE_VIDEO_INFO)
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && video != null) {
            mPresenter.handleVideoData(video)
        }
    }

    override fun imagePreviewReceiver(data: String) = send("imagePreviewReceiver", data)
    override fun imageProgressReceiver(data: String) = send("imageProgressReceiver", data)
    override fun imageUrlReceiver(data: String) = send("imageUrlReceiver", data)
    override fun imageFailedReceiver(data: String) = send("imageFailedReceiver", data)
    override fun videoPreviewReceiver(data: String) = send("videoPreviewReceiver", data)
    override fun videoProgressReceiver(data: String) = send("videoProgressReceiver", data)
    override fun videoUrlReceiver(data: String) = send("videoUrlReceiver", data)
    override fun videoFailedReceiver(data: String) = send("videoFailedReceiver", data)
    // The numbers go into the script unquoted, unlike the JSON receivers.
    override fun videoCompressProgressReceiver(id: Int, progress: Int) = evaluate("videoCompressProgressReceiver($id, $progress)")

    override fun goBackWithResult(html: String?) {
        if (html != null) {
            // Without html no result is set, so the caller gets RESULT_CANCELED.
            mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(TSEditorActivity.RESULT_HTML, html))
        }
        // The editor finishes whether or not there is html.
        mActivity.finish()
    }

    /**
     * The JSON goes to the page as a quoted argument (the presenter has escaped the values for it).
     */
    private fun send(receiver: String, data: String) = evaluate("$receiver('$data')")

    /**
     * Runs the script in the page, on the main thread (uploads report from their own threads).
     */
    private fun evaluate(script: String) = mActivity.runOnUiThread { wv_editor?.evaluateJavascript(script, null) }

    /**
     * What the page calls, on the WebView's thread: each call goes to the presenter on the main thread.
     */
    inner class EditorBridge {
        /**
         * Each method parses the page's JSON on the bridge thread, then calls the presenter on the
         * main thread. A null string gives a null bean.
         */
        @JavascriptInterface
        fun removeImage(data: String?) = ui { mPresenter.removeImage(mGson.fromJson(data, EditorImageBean::class.java)) }

        @JavascriptInterface
        fun removeVideo(data: String?) = ui { mPresenter.removeVideo(mGson.fromJson(data, EditorVideoBean::class.java)) }

        @JavascriptInterface
        fun reinsertImage(data: String?) = ui { mPresenter.reinsertImage(mGson.fromJson(data, EditorImageBean::class.java)) }

        @JavascriptInterface
        fun reinsertVideo(data: String?) = ui { mPresenter.reinsertVideo(mGson.fromJson(data, EditorVideoBean::class.java)) }

        @JavascriptInterface
        fun reUploadFailImage(id: String?) = ui { mPresenter.reUploadFailImage(id) }

        @JavascriptInterface
        fun reUploadFailVideo(id: String?) = ui { mPresenter.reUploadFailVideo(id) }

        @JavascriptInterface
        fun handleResultData(data: String?) = ui { mPresenter.handleResultData(data) }

        /**
         * Runs at once if already on the main thread, and is queued otherwise.
         */
        private fun ui(action: () -> Unit) = mActivity.runOnUiThread(action)
    }

    companion object {
        /**
         * The request code of the video picker, matched in onActivityResult.
         */
        private const val REQUEST_VIDEO = 1102
    }
}
