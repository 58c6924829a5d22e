package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.common.net.listener.ProgressRequestBody
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean
import com.evratix.thinksnsplus.data.beans.video.VideoTokenBean


import rx.Observable

/**
 * @Describe 视频相关model层接口
 */
interface IVideoRepository {
    /**
     * list 获取视频列表
     *
     * @param type 类型
     * @param search 搜索
     * @param after 数据key
     * @param userId 用户id
     */
    fun getVideoList(type: String, userId: Long? = null, search: String? = null, after: Long): Observable<MutableList<DynamicDetailBean>>

    /**
     * 获取视频分类
     */
    fun getVideoCategories(): Observable<MutableList<FeedTypeBean>>

    /**
     * 获取专区 or 话题 列表
     */
    fun getVideoListByCategory(categoryId: String, order: String, offset: Int): Observable<MutableList<DynamicDetailBean>>

    /**
     * 搜索视频列表
     */
    fun getVideoListBySearch(keyword: String): Observable<MutableList<DynamicDetailBean>>

    /**
     * 获取相关视频列表
     */
    fun getRelevantVideoList(id: String, categoryId: String, after: Long): Observable<MutableList<DynamicDetailBean>>

    /**
     * 获取推荐视频列表
     */
    fun getRecommendVideoList(recommendType: String, offset: Int): Observable<MutableList<DynamicDetailBean>>

    /**
     * 处理推荐视频
     *
     * @param feedId
     */
    fun handleRecommendVideo(feedId: Long, puts: MutableList<String>, deletes: MutableList<String>): Observable<Unit>

    /**
     * 获取上传视频 token
     * @param title 标题
     * @param fileName 文件
     * @param cover 封面
     */
    fun getUploadVideoToken(title: String, fileName: String, cover: String): Observable<VideoTokenBean>

    /**
     * 上传视频
     * @param url 上传地址
     * @param videoPath 本地视频地址
     * @param progressListener 上传监听
     */
    fun uploadVideo(url: String, videoPath: String, progressListener: ProgressRequestBody.ProgressRequestListener): Observable<Unit>

    /**
     * 发布视频
     */
    fun publishVideo(sendVideoBean: SendVideoBean): Observable<DynamicDetailBean>
}
