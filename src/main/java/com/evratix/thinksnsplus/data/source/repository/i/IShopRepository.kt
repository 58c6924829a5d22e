package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

import rx.Observable

/**
 * @描述 网络商城接口方法类
 */
interface IShopRepository {

    /***
     * @param category_id 商品分类id
     * @param trashed 是否强制软删除 user_id = null -> without; user_id = 自己商品id -> with; only
     * @param liked 商品是否点赞 only 仅点赞，check 全部
     * @param offset 最大id
     * @param limit 本次获取数量
     * @param order 查询排序方式
     * @param min_price 最小金额
     * @param max_price 最大金额
     * @param min_score 最小评分
     * @param max_score 最大评分
     * @param has_freight 是否包邮
     * @param with 关联其他资源
     * @param brand_id 品牌id
     */
    fun getGoodsList(
        user_id: Long? = null,
        category_id: Long? = null,
        trashed: String? = null,
        keyword: String? = null,
        liked: String? = GOODS_LIKE_TYPE_CHECK,
        offset: Int? = null,
        limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
        order: String? = "topped_at desc, updated_at desc",
        min_price: Int? = null,
        max_price: Int? = null,
        min_score: Int? = null,
        max_score: Int? = null,
        has_freight: Int? = null,
        with: String? = "brands",
        brand_id: Int? = null,
        type: String? = SendGoodsDataBean.GOODS_TYPE_MEMBER
    ): Observable<MutableList<GoodsBean>>

    /**
     * 根据商品id获取信息
     *
     * @param commodity_id 商品id
     */
    fun getGoodsById(commodity_id: String): Observable<GoodsBean>


    /***
     * 获取订单列表
     */
    fun getMyOrderList(
        role: String = ROLE_USER,
        user_id: Long? = null,
        shopkeeper_id: String? = null,
        user_trashed: String? = USER_TRASHED_WITHOUT,
        shop_trashed: String? = USER_TRASHED_WITHOUT,
        pay_status: String? = PAY_STATUS_SUCCESS,
        commented: Int? = null,
        start_date: String? = null,
        end_date: String? = null,
        date_key: String? = DATE_KEY_CREATED_AT,
        after: Long?,
        limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
        with: String? = null// 需要关联的其他字段 用逗号分隔（goods,address)
    ): Observable<MutableList<GoodsOrderBean>>

    /**
     * 创建商品订单订单
     *
     * @param creatOrderRequestBean
     */
    fun createGoodsOrder(creatOrderRequestBean: CreatOrderRequestBean?): Observable<GoodsOrderBean>

    /**
     * 获取订单详情
     *
     * @param orderId
     */
    fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean>

    /**
     * 删除商品订单
     *
     * @param orderId
     */
    fun deleteGoddsOrderById(
        orderId: Long?,
        user_remark: String? = null,
        shop_remark: String? = null,
        user_deleted: Int? = null,
        shop_deleted: Int? = null,
        addressId: Int? = null
    ): Observable<Any>

    /**
     * 获取订单物流信息
     *
     * @param orderId
     */
    fun getExpressList(orderId: Long): Observable<MutableList<ExpressInfoBean>>

    /**
     * 获取单条物流信息
     *
     * @param expressId
     */
    fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean>

    /**
     * 获取所有物流信息
     *
     * @param is_popular
     * @param keyword
     * @param offset
     * @param limit
     * @param order
     * @param page
     */
    fun getExpressCompanies(
        is_popular: Int? = null,
        keyword: String? = null,
        offset: Long? = null,
        limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
        order: String? = null,
        page: String? = null
    ): Observable<MutableList<ExpressCompany>>

    /**
     * 获取单个物流信息
     *
     * @param companyId
     */
    fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany>

    /**
     * 添加订单物流单号
     *
     * @param sendExpressBean
     */
    fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean>

    /**
     * 修改订单物流单号
     *
     * @param expressId
     * @param companyId
     * @param number
     * @param remark
     */
    fun updExpress(
        expressId: Long?,
        companyId: Long? = null,
        number: String? = null,
        remark: String? = null
    ): Observable<ExpressInfoBean>

    /**
     * 删除订单物流单号
     *
     * @param expressId
     */
    fun delExpress(expressId: Long?): Observable<Any>

    /**
     * 获取商品分类
     */
    fun getGoodsCategories(): Observable<MutableList<GoodsCategoriesBean>>

    /**
     * [get 获取多个]根据订单或商品id获取订单副标题
     */
    fun getGoodsOrderSubtitles(goodsId: Long): Observable<MutableList<UserInfoBean>>

    /**
     * 根据id删除商品
     *
     * @param commodity_id 商品id
     */
    fun deleteGoodsById(commodity_id: String): Observable<Any>

    /**
     * 更新商品
     *
     * @param sendGoodsDataBean 商品数据
     */
    fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>

    /**
     * 创建商品
     *
     * @param sendGoodsDataBean 商品数据
     */
    fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>

    /***
     * 收藏商品
     *
     * @param id
     */
    fun collectGoods(id: String): Observable<Any>

    /***
     * 取消收藏商品
     *
     * @param id
     */
    fun uncollectGoods(id: String): Observable<Any>

    /**
     * These values are part of the request contract shared with the interface defaults above, so
     * renaming or changing one changes what the default calls send.
     */
    companion object {

        /**
         * 点赞
         */
        const val GOODS_LIKE_TYPE_ONLY: String = "only"
        // Default for the liked parameter of getGoodsList; GOODS_LIKE_TYPE_ONLY narrows the list
        // to liked goods only.
        const val GOODS_LIKE_TYPE_CHECK: String = "check"

        /**
         * TS+ 软删除参数
         */
        const val USER_TRASHED_WITHOUT: String = "without" // 只获取未被软删除的,默认
        // Passing this for user_trashed or shop_trashed widens the order list to include
        // soft-deleted rows; the default for both is USER_TRASHED_WITHOUT.
        const val USER_TRASHED_WITH: String = "with" // 获取所有,包括软删除的
        // USER_TRASHED_ONLY and GOODS_LIKE_TYPE_ONLY share the value "only" but belong to
        // different parameters; keep each constant with its own parameter rather than reusing one
        // for the other.
        const val USER_TRASHED_ONLY: String = "only" // 只获取被软删除的


        /**
         * 订单支付状态
         */
        const val PAY_STATUS_WAIT: String = "1"
        // Pay-status codes go to the server as strings, so compare against these constants, never
        // against integer literals; the numbers are not in workflow order, since unpaid is "0" and
        // waiting is "1".
        const val PAY_STATUS_UNPAY: String = "0" // 0未支付
        // Default pay_status filter for getMyOrderList, so by default the order list shows only
        // orders in this status unless the caller passes another code or null.
        const val PAY_STATUS_SUCCESS: String = "2"
        const val PAY_STATUS_TIMEOUT: String = "3"
        const val PAY_STATUS_CANCELED: String = "4"

        /**
         * 是否评价 1已评价， 其他值为未评价
         */
        const val COMMENTED_OK: Int = 1
        // Any value other than COMMENTED_OK counts as not commented, so 0 is just one of several
        // values that mean the same thing.
        const val COMMENTED_NULL: Int = 0

        /**
         * 订单权限
         */
        const val ROLE_ADMIN: String = "admin"
        const val ROLE_SHOPKEEPER: String = "shopkeeper"
        // Default role of getMyOrderList; the role string is sent as given, so it must be one of
        // these three constants.
        const val ROLE_USER: String = "user"


        /**
         * [关键字类型]createdAt使用created_at进行时间过滤，updatedAt使用 updated_at进行时间过滤，paidAt使用 paid_at进行时间过滤，
         */
        const val DATE_KEY_CREATED_AT: String = "created_at"
        // date_key picks which timestamp start_date and end_date filter on; the default is
        // created_at, so a range query for payment time must pass DATE_KEY_PAID_AT explicitly.
        const val DATE_KEY_UPDATED_AT: String = "updated_at"
        const val DATE_KEY_PAID_AT: String = "paid_at"
    }
}
