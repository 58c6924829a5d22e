package com.evratix.thinksnsplus.modules.editor

import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.zycx.shortvideo.media.VideoInfo

/**
 * The rich-text editor: the view is a page whose receivers take the JSON the presenter sends.
 */
interface TSEditorContract {

    /**
     * Each receiver takes a JSON string meant for the page function of the same name.
     */
    interface View : IBaseView<Presenter> {
        fun imagePreviewReceiver(data: String)
        fun imageProgressReceiver(data: String)
        fun imageUrlReceiver(data: String)
        fun imageFailedReceiver(data: String)
        fun videoPreviewReceiver(data: String)
        /**
         * Compression progress of a video by id. It is sent as two numbers, not as JSON.
         */
        fun videoCompressProgressReceiver(id: Int, progress: Int)
        fun videoProgressReceiver(data: String)
        fun videoUrlReceiver(data: String)
        fun videoFailedReceiver(data: String)

        /**
         * Leaves the editor, handing back the html when there is one.
         */
        fun goBackWithResult(html: String? = null)
    }

    /**
     * Handles what the page and the pickers hand back. Nullable arguments come straight from the
     * page.
     */
    interface Presenter : IBasePresenter {
        fun handleImageData(photoList: List<ImageBean>)
        fun handleVideoData(videoInfo: VideoInfo)
        fun handleResultData(data: String?)
        fun reUploadFailImage(imageId: String?)
        fun reUploadFailVideo(videoId: String?)
        fun reinsertImage(data: EditorImageBean?)
        fun reinsertVideo(data: EditorVideoBean?)
        fun removeImage(data: EditorImageBean?)
        fun removeVideo(data: EditorVideoBean?)
    }
}
