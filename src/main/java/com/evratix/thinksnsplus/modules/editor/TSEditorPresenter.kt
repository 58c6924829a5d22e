package com.evratix.thinksnsplus.modules.editor

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DrawableProvider
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorMediaRecordBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorResultDataBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompress
import com.zycx.shortvideo.media.VideoInfo
import com.zycx.shortvideo.utils.videocompress.VideoCompress
import com.zycx.shortvideo.utils.videocompress.videocompression.VideoController
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class TSEditorPresenter @Inject
constructor(rootView: TSEditorContract.View) : AppBasePresenter<TSEditorContract.View>(rootView),
        TSEditorContract.Presenter
{
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository
    private val application get() = mContext

    // 插入编辑器的文件 id ，递增
    private var recordId: Int = 0
    // 正在上传的文件 数据
    private val pendingUploads: SparseArray<String> = SparseArray()
    // 上传进度在主线程上送出
    private val mainHandler = Handler(Looper.getMainLooper())

    // 上传失败的文件 数据
    private val failedUploads: SparseArray<String> = SparseArray()

    // 缓存编辑的图片、视频的总数
    private val mediaRecords: SparseArray<EditorMediaRecordBean> = SparseArray()

    // 文件前缀
    private val filePrefix = "file://"

    private val compressTasks = SparseArray<AsyncTask<String, Float, Boolean>>()

    // 视频压缩进度
    var compressProgress = -1

    // 视频路径与封面路径之间的分隔符
    private val separator = "|TS|"


    /**
     * @return
     * 是否有文件正在上传
     */
    private fun hasUploadingItems(pendingImages: ArrayList<Int>, pendingVideo: ArrayList<Int>): Boolean
    {
        // Appends the video ids into the caller's image list, so the list passed in is changed in
        // place. handleResultData relies on this, because the same pendingImages list is passed on
        // to hasFailedItems with the videos already added.
        pendingImages.addAll(pendingVideo)
        var result = false
        for (id in pendingImages)
        {
            // An id counts as still uploading only while it is in pendingUploads and its record
            // count is above zero. A file the user deleted from the editor, which brings num down
            // to 0, no longer blocks leaving the editor.
            if (pendingUploads.get(id) != null && mediaRecords.get(id) != null && mediaRecords.get(id)
                    .num > 0)
            {
                result = true
                break
            }
        }

        return result
    }

    /**
     * @return
     * 是否有文件上传失败
     */
    private fun hasFailedItems(pendingImages: ArrayList<Int>, pendingVideo: ArrayList<Int>): Boolean
    {
        // Same in-place append as hasUploadingItems. When called after it, the video ids end up in
        // the list twice, which is harmless for a true/false check.
        pendingImages.addAll(pendingVideo)
        var result = false
        for (id in pendingImages)
        {
            // A failure only matters while the media is still present in the editor, meaning num
            // is above zero.
            if (failedUploads.get(id) != null && mediaRecords.get(id) != null && mediaRecords.get(id)
                    .num > 0)
            {
                result = true
                break
            }
        }
        return result
    }

    private fun createPosterUploadTask(posterSrc: String): Observable<UploadTaskResult>
    {
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(application, posterSrc, "public", false, null)
    }

    private fun createVideoUploadTask(videoSrc: String, id: Int): Observable<UploadTaskResult>
    {
        // Passes true where the poster upload passes false. The callback sends the percentage to
        // the page under the video's id, e.g. 512 of 2048 bytes gives 25, on the main thread and
        // only while the upload is pending: one that failed or ended keeps its mark.
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(application, videoSrc, "public", true) { current, total, isUploadSuccess ->
            // 通知 wabview 更新进度
            val videoBean = EditorVideoBean()
            videoBean.id = id
            videoBean.progress = (current.toFloat() / total * 100).toInt()
            mainHandler.post {
                if (pendingUploads.get(id) != null) mRootView.videoProgressReceiver(Gson().toJson(videoBean))
            }
        }
    }

    private fun getImageDir():String{
        // The non-null assertion throws if external storage is unavailable.
        val dir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val dirPath = dir.absolutePath + "/Zhiyi/Image/"
        val dirFile = File(dirPath)
        dirFile.mkdirs()
        return dirPath
    }

    private fun joinSrcAndPoster(src: String, poster: String): String
    {
        return src + separator + poster
    }

    private fun splitSrcAndPoster(str: String): List<String>
    {
        // Gives back [video, poster] only if neither path contains the separator.
        // reUploadFailVideo reads indices 0 and 1.
        return str.split(separator)
    }


    /**
     * 添加一个记录，表示传了一个文件
     */
    private fun addMediaRecord()
    {
        // Ids start at 1 and go up once per insert. They are never reused for the life of this
        // presenter, so they can key every SparseArray here.
        recordId++

        val mediaRecord = EditorMediaRecordBean()
        mediaRecord.id = recordId
        // num counts how many copies of this media are in the editor. reinsert and remove change
        // it.
        mediaRecord.num = 1

        mediaRecords.put(mediaRecord.id, mediaRecord)
    }

    private fun startUpload(doUpLoadImageTask: Observable<UploadTaskResult>, doUpLoadVideTask: Observable<UploadTaskResult>, id: Int, posterSrc: String, videoSrc: String)
    {
        // Marked pending before subscribing so a back press during upload is blocked. Poster and
        // video are stored together so a retry can rebuild both tasks.
        pendingUploads.put(id, joinSrcAndPoster(videoSrc, posterSrc))
        addSubscription(
                Observable.zip(doUpLoadImageTask, doUpLoadVideTask)
                { posterTask, videoTask ->
                    val result = ArrayList<String?>()
                    // The order poster uri, poster node, video uri, video node must match the
                    // indices read in the success handler below.
                    result.add(posterTask.uri)
                    result.add(posterTask.node)
                    result.add(videoTask.uri)
                    result.add(videoTask.node)
                    result
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            pendingUploads.remove(id)

                            val videoBean = EditorVideoBean()
                            videoBean.id = id
                            videoBean.poster = ConvertUtils.escapeJavaScriptFunctionParameter(it[0])
                            videoBean.posterNode = ConvertUtils.escapeJavaScriptFunctionParameter(it[1])
                            videoBean.url = ConvertUtils.escapeJavaScriptFunctionParameter(it[2])
                            videoBean.urlNode = ConvertUtils.escapeJavaScriptFunctionParameter(it[3])
                            mRootView.videoUrlReceiver(Gson().toJson(videoBean))
                        }, { throwable ->
                            throwable.printStackTrace()
                            val videoBean = EditorVideoBean()
                            videoBean.id = id
                            videoBean.error = application.getString(R.string.err_net_not_work)

                            // Stored before removing from pending, so the item is always in one of
                            // the two maps and back-navigation stays blocked.
                            failedUploads.put(id, joinSrcAndPoster(videoSrc, posterSrc))
                            pendingUploads.remove(id)
                            mRootView.videoFailedReceiver(Gson().toJson(videoBean))
                        })
        )
    }

    private fun uploadImages(upLoadPics: ArrayList<Observable<UploadTaskResult>>, editorImages: ArrayList<EditorImageBean>)
    {
        // Index i matches upLoadPics to editorImages, so both lists must be built in the same
        // order.
        for (i in upLoadPics.indices)
        {
            // The second observeOn overrides the first, so the callbacks run on the main thread.
            addSubscription(upLoadPics[i].observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscribeForV2<UploadTaskResult>()
                    {
                        override fun onSuccess(data: UploadTaskResult)
                        {
                            val imageBean = EditorImageBean()
                            imageBean.id = editorImages[i].id
                            imageBean.url = ConvertUtils.escapeJavaScriptFunctionParameter(data.uri)
                            imageBean.node = ConvertUtils.escapeJavaScriptFunctionParameter(data.node)

                            pendingUploads.remove(editorImages[i].id)
                            mRootView.imageUrlReceiver(Gson().toJson(imageBean))
                        }

                        override fun onFailure(message: String, code: Int)
                        {
                            super.onFailure(message, code)

                            val imageBean = EditorImageBean()
                            imageBean.id = editorImages[i].id
                            imageBean.error = ConvertUtils.escapeJavaScriptFunctionParameter(message)

                            // The raw path is stored so reUploadFailImage can retry the same file.
                            failedUploads.put(editorImages[i].id, editorImages[i].url)
                            pendingUploads.remove(editorImages[i].id)
                            // HTML escaping is turned off so the escaped message reaches the page
                            // unchanged. The other paths use default Gson.
                            mRootView.imageFailedReceiver(GsonBuilder().disableHtmlEscaping().create().toJson(imageBean))
                        }

                        override fun onException(throwable: Throwable)
                        {
                            val imageBean = EditorImageBean()
                            imageBean.id = editorImages[i].id
                            imageBean.error = application.getString(R.string.err_net_not_work)

                            failedUploads.put(editorImages[i].id, editorImages[i].url)
                            pendingUploads.remove(editorImages[i].id)
                            mRootView.imageFailedReceiver(Gson().toJson(imageBean))
                        }
                    }))
        }
    }

    override fun handleImageData(photoList: List<ImageBean>)
    {
        val upLoadPics = ArrayList<Observable<UploadTaskResult>>()
        addSubscription(Observable.just(photoList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { imgList ->

                    try
                    {
                        // Compresses the chosen images into the app's picture folder. Files under
                        // 300 are ignored, and GIFs are filtered out so animation is kept. Any
                        // failure is rethrown, which ends the stream in the error handler, so
                        // nothing is inserted.
                        ImageCompress.with(application)
                                .load(imgList)
                                .ignoreBy(300)
                                .setTargetDir(getImageDir())
                                .filter { s -> s.toLowerCase(Locale.ROOT).endsWith(".gif").not() }
                                .setRenameListener { path ->
                                    // 以原路径的 MD5 作为压缩后的文件名
                                    try
                                    {
                                        // The MD5 of the source path gives a stable name, so the
                                        // same source compresses to the same file. toString(32)
                                        // shortens the hex form.
                                        val md5 = MessageDigest.getInstance("MD5")
                                        md5.update(path.toByteArray(Charsets.UTF_8))
                                        return@setRenameListener BigInteger(1, md5.digest()).toString(32)
                                    }
                                    catch (e: NoSuchAlgorithmException)
                                    {
                                        e.printStackTrace()
                                    }
                                    ""
                                }
                                .get()
                    }
                    catch (e: Exception)
                    {
                        throw IllegalArgumentException(e)
                    }

                    val images = ArrayList<EditorImageBean>()

                    // 开启图片上传任务

                    for (imageBean in imgList)
                    {
                        val bean = EditorImageBean()
                        // addMediaRecord increments recordId, so it must run before bean.id reads
                        // it.
                        addMediaRecord()
                        bean.id = recordId
                        bean.url = filePrefix + imageBean.imgUrl

                        val pWHbyFile = DrawableProvider.getPicsWHByFile(imageBean.imgUrl)
                        bean.width = pWHbyFile.outWidth
                        bean.height = pWHbyFile.outHeight

                        images.add(bean)

                        // Recorded as pending before the upload task exists, so handleResultData
                        // sees it straight away.
                        pendingUploads.put(bean.id, imageBean.imgUrl)
                        val doUpLoadImageTask = mUpLoadRepository.doUpLoadImageTaskWithCompress(application, imageBean.imgUrl, "public", false) { current, total, isUploadSuccess ->
                            // 通知 wabview 更新进度
                            val editorImageBean = EditorImageBean()
                            editorImageBean.id = bean.id
                            editorImageBean.progress = (current.toFloat() / total * 100).toInt()
                            mRootView.imageProgressReceiver(Gson().toJson(editorImageBean))
                        }
                        upLoadPics.add(doUpLoadImageTask)
                    }



                    images
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imgList ->
                    val previewData = Gson().toJson(imgList)
                    mRootView.imagePreviewReceiver(previewData)
                    // The uploads start once the preview is on the page, so their progress, url
                    // and failed answers always find its element.
                    uploadImages(upLoadPics, imgList)
                }, Throwable::printStackTrace))
    }

    override fun handleResultData(data: String?)
    {
        if (data == null)
        {
            mRootView.goBackWithResult()
        }
        else
        {
            try
            {
                val resultDataBean = Gson().fromJson(data, EditorResultDataBean::class.java)
                // The non-null assertion throws a NullPointerException when the JSON has no empty
                // field. Only JsonSyntaxException is caught below.
                if (resultDataBean.empty!!)
                {
                    mRootView.goBackWithResult(null)
                }
                else if (
                        (resultDataBean.pendingImages != null && !resultDataBean.pendingImages.isEmpty())
                        ||
                        (resultDataBean.pendingVideos != null && !resultDataBean.pendingVideos.isEmpty())
                        )
                {
                    // Uploading is checked before failure, so the "uploading" warning takes
                    // priority over the "failed" one.
                    val hasUploading = hasUploadingItems(resultDataBean.pendingImages!!, resultDataBean.pendingVideos!!)
                    val hasFiled = hasFailedItems(resultDataBean.pendingImages, resultDataBean.pendingVideos)
                    if (hasUploading)
                    {
                        mRootView.showSnackWarningMessage(application.getString(R.string.has_file_uploading))
                    }
                    else if (hasFiled)
                    {
                        mRootView.showSnackWarningMessage(application.getString(R.string.has_file_upload_fail))
                    }
                    else
                    {
                        // Reached only when no pending id is still in the editor with an
                        // unfinished or failed upload.
                        mRootView.goBackWithResult(resultDataBean.html)
                    }
                }
                else
                {
                    mRootView.goBackWithResult(resultDataBean.html)
                }
            }
            catch (e: JsonSyntaxException)
            {
                e.printStackTrace()
                LogUtils.e("editor back data error")
                mRootView.showSnackErrorMessage(application.getString(R.string.editor_back_data_fromat_error))
            }

        }
    }

    override fun handleVideoData(videoInfo: VideoInfo)
    {

        val media = MediaMetadataRetriever()

        media.setDataSource(videoInfo.getPath())
        var bitmap: Bitmap?
        try
        {
            // Tries the default frame first. If that gives null or throws, it falls back to the
            // nearest sync frame at 1 µs.
            bitmap = media.frameAtTime
            if (bitmap == null)
            {
                bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        }

        videoInfo.setCover(FileUtils.saveBitmapToFile(application, bitmap, videoInfo.name + "video_cover.jpg"))

        val width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        media.release()

        val videoBean = EditorVideoBean()
        // parseInt throws if the width or height metadata is missing.
        videoBean.height = Integer.parseInt(height)
        videoBean.width = Integer.parseInt(width)
        videoBean.poster = filePrefix + videoInfo.cover
        videoBean.url = filePrefix + videoInfo.path

        // 增加一次记录
        addMediaRecord()

        videoBean.id = recordId

        mRootView.videoPreviewReceiver(Gson().toJson(videoBean))

        // 压缩视频
        var needCompressVideo = FileUtils.getFileMSize(videoInfo.getPath()) > 150
        needCompressVideo = needCompressVideo and !videoInfo.getPath().endsWith("zhiyi_compress.mp4")

        if (needCompressVideo)
        {
            val outPath = FileUtils.getPath(AppApplication.getContext(), "Zhiyi/Video/", videoInfo.name + "zhiyi_compress.mp4")
            // Marked pending during compression too, so leaving the editor is blocked until the
            // upload ends.
            pendingUploads.put(videoBean.id, joinSrcAndPoster(videoInfo.getPath(), videoInfo.getCover()))
            // The task is kept by id so removeVideo and onDestroy can cancel it.
            compressTasks.put(
                    videoBean.id,
                    VideoCompress.compressVideo(videoInfo.getPath(), outPath, object : VideoCompress.CompressListener
                    {
                        override fun onStart()
                        {
                            compressProgress = -1
                        }

                        override fun onSuccess()
                        {
                            // Switches to the compressed file so that both the upload and any
                            // later retry use it.
                            videoInfo.setPath(outPath)
                            startUpload(createPosterUploadTask(videoInfo.cover),
                                    createVideoUploadTask(videoInfo.getPath(), videoBean.id),
                                    videoBean.id, videoInfo.cover, videoInfo.getPath()
                            )
                        }

                        override fun onProgress(percent: Float)
                        {
                            LogUtils.d("${videoBean.id} compress: $compressProgress ")
                            // compressProgress is shared by all videos and only whole-percent
                            // changes are sent. Two videos compressing at once interleave on this
                            // one field.
                            if (compressProgress != percent.toInt())
                            {
                                compressProgress = percent.toInt()
                                mRootView.videoCompressProgressReceiver(videoBean.id, compressProgress)
                            }
                        }

                        override fun onFailure()
                        {
                            val failedBean = EditorVideoBean()
                            failedBean.id = videoBean.id
                            failedUploads.put(videoBean.id, joinSrcAndPoster(videoInfo.getPath(), videoInfo.getCover()))
                            pendingUploads.remove(videoBean.id)
                            mRootView.videoFailedReceiver(Gson().toJson(failedBean))
                        }
                    }))


        }
        else
        {
            startUpload(createPosterUploadTask(videoInfo.cover), createVideoUploadTask(videoInfo.getPath(), videoBean.id), videoBean.id, videoInfo.cover, videoInfo.getPath())
        }
    }

    override fun onDestroy()
    {
        // Cancels unfinished compressions so they do not call back into a destroyed view.
        val compressTaskCount = compressTasks.size()
        if (compressTaskCount > 0)
        {
            for (i in 0 until compressTaskCount)
            {
                val task = compressTasks.valueAt(i)
                task?.cancel(true)
            }
        }
        compressTasks.clear()
        super.onDestroy()
    }

    override fun reUploadFailImage(imageId: String?)
    {
        if (imageId == null)
        {
            mRootView.showSnackErrorMessage("image id not be null !!!")
        }
        else
        {
            try
            {
                // An id not (or no longer) in failedUploads, e.g. a second tap, has nothing to retry.
                var imageUrl = failedUploads.get(Integer.valueOf(imageId)) ?: return
                pendingUploads.put(Integer.valueOf(imageId), imageUrl.replace(filePrefix, ""))
                imageUrl = imageUrl.replace(filePrefix, "")
                failedUploads.remove(Integer.valueOf(imageId))

                addSubscription(
                        mUpLoadRepository.doUpLoadImageTaskWithCompress(application, imageUrl, "public", false) { current, total, isUploadSuccess ->
                            // 通知 wabview 更新进度
                            val editorImageBean = EditorImageBean()
                            editorImageBean.id = Integer.valueOf(imageId)
                            editorImageBean.progress = (current.toFloat() / total * 100).toInt()
                            mRootView.imageProgressReceiver(Gson().toJson(editorImageBean))
                        }
                                .subscribe(object : BaseSubscribeForV2<UploadTaskResult>()
                                {
                                    override fun onSuccess(data: UploadTaskResult?)
                                    {
                                        val imageBean = EditorImageBean()
                                        imageBean.id = Integer.valueOf(imageId)
                                        imageBean.url = ConvertUtils.escapeJavaScriptFunctionParameter(data!!.uri)
                                        imageBean.node = ConvertUtils.escapeJavaScriptFunctionParameter(data.node)

                                        pendingUploads.remove(Integer.valueOf(imageId))
                                        mRootView.imageUrlReceiver(Gson().toJson(imageBean))
                                    }

                                    override fun onFailure(message: String?, code: Int)
                                    {
                                        super.onFailure(message, code)

                                        val imageBean = EditorImageBean()
                                        imageBean.id = Integer.valueOf(imageId)
                                        imageBean.error = ConvertUtils.escapeJavaScriptFunctionParameter(message)

                                        failedUploads.put(Integer.valueOf(imageId), imageUrl)
                                        pendingUploads.remove(Integer.valueOf(imageId))
                                        mRootView.imageFailedReceiver(Gson().toJson(imageBean))
                                    }

                                    override fun onException(throwable: Throwable)
                                    {

                                        val imageBean = EditorImageBean()
                                        imageBean.id = Integer.valueOf(imageId)
                                        imageBean.error = application.getString(R.string.err_net_not_work)

                                        failedUploads.put(Integer.valueOf(imageId), imageUrl)
                                        pendingUploads.remove(Integer.valueOf(imageId))
                                        mRootView.imageFailedReceiver(Gson().toJson(imageBean))
                                    }
                                }))
            }
            catch (e: NumberFormatException)
            {
                e.printStackTrace()
                mRootView.showSnackErrorMessage("image id should be int !!!")
            }

        }
    }

    override fun reUploadFailVideo(videoId: String?)
    {
        if (videoId == null)
        {
            mRootView.showSnackErrorMessage("video id not be null !!!")
        }
        else
        {
            // Same map as for images. The video entry holds "src|TS|poster", split below back into
            // video and poster paths; an id not in it, e.g. after a second tap, has nothing to retry.
            val failedUploadInfo = failedUploads.get(videoId.toInt()) ?: return
            failedUploads.remove(videoId.toInt())
            val list = splitSrcAndPoster(failedUploadInfo)
            val videoSrc = list[0]
            val posterSrc = list[1]
            startUpload(createPosterUploadTask(posterSrc), createVideoUploadTask(videoSrc, videoId.toInt()), videoId.toInt(), posterSrc, videoSrc)
        }
    }

    override fun reinsertImage(data: EditorImageBean?)
    {
        if (data != null)
        {
            try
            {
                // Reinserting an existing id adds another copy. An unknown id starts at 1 and
                // reuses the page's id rather than recordId.
                if (mediaRecords.get(data.id) != null)
                {
                    mediaRecords.get(data.id).num = mediaRecords.get(data.id).num + 1
                }
                else
                {
                    val editorMediaRecordBean = EditorMediaRecordBean()
                    editorMediaRecordBean.id = data.id
                    editorMediaRecordBean.num = 1
                    mediaRecords.put(editorMediaRecordBean.id, editorMediaRecordBean)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }

        }
    }

    override fun reinsertVideo(data: EditorVideoBean?)
    {
        if (data != null)
        {
            try
            {
                if (mediaRecords.get(data.id) != null)
                {
                    mediaRecords.get(data.id).num = mediaRecords.get(data.id).num + 1
                }
                else
                {
                    val editorMediaRecordBean = EditorMediaRecordBean()
                    editorMediaRecordBean.id = data.id
                    editorMediaRecordBean.num = 1
                    mediaRecords.put(editorMediaRecordBean.id, editorMediaRecordBean)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }

        }
    }

    override fun removeImage(data: EditorImageBean?)
    {
        if (data != null && mediaRecords.get(data.id) != null)
        {
            // Can drop to 0, but not below, only if calls are balanced. At 0 the media no longer
            // blocks or warns on exit.
            mediaRecords.get(data.id).num = mediaRecords.get(data.id).num - 1
        }
    }

    override fun removeVideo(data: EditorVideoBean?)
    {
        if (data != null && mediaRecords.get(data.id) != null)
        {
            mediaRecords.get(data.id).num = mediaRecords.get(data.id).num - 1
        }

        if (data != null)
        {
            // Deleting a video from the editor also stops its compression, so no upload starts for
            // something that is no longer shown.
            val indexOfKey = compressTasks.indexOfKey(data.id)
            if (indexOfKey != -1)
            {
                LogUtils.d("removeVideo " + " indexOfKey:" + indexOfKey + " id:" + data.id + " controller path: " + VideoController.getInstance().path)
                val task = compressTasks.get(data.id)
                task?.cancel(true)
                compressTasks.removeAt(indexOfKey)
            }
        }
    }
}
