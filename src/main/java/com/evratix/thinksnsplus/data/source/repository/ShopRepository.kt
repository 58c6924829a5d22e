package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.WXPayInfo
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every other call here passes straight to the ShopClient taken from ServiceManager, with the
 * request on the io scheduler and results on the Android main thread, unless a method says
 * otherwise.
 */
class ShopRepository @Inject constructor(
        serviceManager: ServiceManager) : IShopRepository {
    private val shopClient: ShopClient = serviceManager.shopClient

    override fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean> {
        return shopClient.addExpress(sendExpressBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    override fun collectGoods(id: String): Observable<Any> {
        return shopClient.collectGoods(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> {
        // Score goods carry no extra data, so extra is cleared before sending; this changes the
        // caller's bean in place, and the caller sees extra as null afterwards.
        if (sendGoodsDataBean.type == SendGoodsDataBean.GOODS_TYPE_SCORE) {
            sendGoodsDataBean.extra = null

        }
        return shopClient.createGoods(sendGoodsDataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * commodityOption defaults to null for goods with no option.
     */
    fun addToShoppingCartNum(commodityId: Int, quantity: Int,commodityOption:String? = null): Observable<Any> {
        return shopClient.addToShoppingCartNum(commodityId, quantity,commodityOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calls the client's canceledOrder; the repository adds no check on the order state.
     */
    fun cancelOrder(orderId: Long): Observable<Any> {
        return shopClient.canceledOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createGoodsOrder(creatOrderRequestBean: CreatOrderRequestBean?): Observable<GoodsOrderBean> {
        return shopClient.createGoodsOrder(creatOrderRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun checkMerchantInfo(): Observable<MerchantInfoCheckBean> {
        return shopClient.checkMerchantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun delExpress(expressId: Long?): Observable<Any> {
        return shopClient.delExpress(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Deletion is done through the order update call: the user_deleted or shop_deleted flag marks
     * the order as removed, and the other fields go along with it unchanged.
     */
    override fun deleteGoddsOrderById(orderId: Long?, user_remark: String?, shop_remark: String?, user_deleted: Int?, shop_deleted: Int?, addressId: Int?): Observable<Any> {
        return shopClient.updateGoddsOrderById(orderId, user_remark, shop_remark, user_deleted, shop_deleted, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> {
        // Same rule as createGoods: for score goods extra is nulled on the caller's own bean
        // before the request.
        if (sendGoodsDataBean.type == SendGoodsDataBean.GOODS_TYPE_SCORE) {
            sendGoodsDataBean.extra = null
        }
        // empty texts are sent as a single space
        if (sendGoodsDataBean.buying_read.isNullOrEmpty()) {
            sendGoodsDataBean.buying_read = " "
        }

        if (sendGoodsDataBean.bottom_text.isNullOrEmpty()) {
            sendGoodsDataBean.bottom_text = " "
        }

        if (sendGoodsDataBean.top_text.isNullOrEmpty()) {
            sendGoodsDataBean.top_text = " "
        }
        // The path id is taken from goodsId and the same bean is also sent as the body, so goodsId
        // must be set before calling; a null goodsId becomes the text "null" in the path.
        return shopClient.updateGoods(sendGoodsDataBean.goodsId.toString(), sendGoodsDataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteGoodsById(commodity_id: String): Observable<Any> {
        return shopClient.deleteGoodsById(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }


    override fun getExpressCompanies(is_popular: Int?, keyword: String?, offset: Long?, limit: Int?, order: String?, page: String?): Observable<MutableList<ExpressCompany>> {
        return shopClient.getExpressCompnies(is_popular, keyword, offset, limit, order, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExpressList(orderId: Long): Observable<MutableList<ExpressInfoBean>> {
        return shopClient.getExpressList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean> {
        return shopClient.getGoddsOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getGoodsById(commodity_id: String): Observable<GoodsBean> {
        return shopClient.getGoodsById(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Only the subscription moves to the io scheduler; results arrive on an io thread, so
     * subscribers that touch views must add observeOn themselves.
     */
    override fun getGoodsCategories(): Observable<MutableList<GoodsCategoriesBean>> {
        return shopClient.getGoodsCategories()
                .subscribeOn(Schedulers.io())

    }


    override fun getGoodsList(user_id: Long?, category_id: Long?, trashed: String?, keyword: String?, liked: String?, offset: Int?, limit: Int?, order: String?, min_price: Int?, max_price: Int?, min_score: Int?, max_score: Int?, has_freight: Int?, with: String?, brand_id: Int?, type: String?): Observable<MutableList<GoodsBean>> {
        return shopClient.getGoodsList(user_id, category_id, trashed, keyword, liked, offset, limit, order, min_price, max_price, min_score, max_score, has_freight, with, brand_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun createShoppingCartOrderByAlipay(shoppingCartRequestBean: ShoppingCartRequestBean): Observable<GoodsOrderBean> {
        return shopClient.createShoppingCartOrderByAlipay(shoppingCartRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun createShoppingCartOrderByWechat(shoppingCartRequestBean: ShoppingCartRequestBean): Observable<WXPayInfo> {
        return shopClient.createShoppingCartOrderByWechat(shoppingCartRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteShoppingCart(shoppingCartId: Int): Observable<Any> {
        return shopClient.deleteShoppingCart(shoppingCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied here; the request runs on whatever thread subscribes, and the
     * caller chooses both threads.
     */
    override fun getGoodsOrderSubtitles(goodsId: Long): Observable<MutableList<UserInfoBean>> {
        return shopClient.getGoodsOrderSubtitles(goodsId)
    }

    override fun getMyOrderList(role: String, user_id: Long?, shopkeeper_id: String?, user_trashed: String?, shop_trashed: String?, pay_status: String?, commented: Int?, start_date: String?, end_date: String?, date_key: String?, after: Long?, limit: Int?, with: String?): Observable<MutableList<GoodsOrderBean>> {
        return shopClient.getMyOrderList(role, user_id, shopkeeper_id, user_trashed, shop_trashed, pay_status, commented, start_date, end_date, date_key, after, limit, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getMerchantInfo(): Observable<MerchantInfoBean> {
        return shopClient.getMerchantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getShoppingCartCount(): Observable<ShoppingCartCountBean> {
        return shopClient.getShoppingCartCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like getGoodsCategories, no observeOn is applied, so items are emitted off the main thread.
     */
    fun getShoppingCartList(): Observable<List<ShoppingCartOrderBean>> {
        return shopClient.getShoppingCartList()
                .subscribeOn(Schedulers.io())
    }

    fun orderConfirm(id: Long): Observable<Any> {
        return shopClient.orderConfirm(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun rePayOrder(orderId: Long, appType: String?): Observable<GoodsOrderBean> {
        return shopClient.rePayOrder(orderId, appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun updateMerchantInfo(data: MerchantInfoRequestBean): Observable<Any> {
        return shopClient.updateMerchantInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateShoppingCartNum(shoppingCartId: Int, shoppingCartUpdateRequestBean: ShoppingCartUpdateRequestBean): Observable<Any> {
        return shopClient.updateShoppingCartNum(shoppingCartId, shoppingCartUpdateRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun uncollectGoods(id: String): Observable<Any> {
        return shopClient.uncollectGoods(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    override fun updExpress(expressId: Long?, companyId: Long?, number: String?, remark: String?): Observable<ExpressInfoBean> {
        return shopClient.updExpress(expressId, companyId, number, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteShoppingCartMultiple(shoppingCartDeleteMultipleRequestBean: ShoppingCartDeleteMultipleRequestBean): Observable<Any> {
        return shopClient.deleteShoppingCartMultiple(shoppingCartDeleteMultipleRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Paging defaults to offset 0 and one page of TSListFragment.DEFAULT_PAGE_SIZE items; the
     * other filters are left out when null.
     */
    fun getBrandList(keyword:String?=null,recommend:Boolean?=null,category_id:Int?=null,user_id:Long?=null,order:String?=null,offset:Int=0,limit:Int=TSListFragment.DEFAULT_PAGE_SIZE):Observable<List<BrandBean>>{
        return  shopClient.getBrandList(keyword,recommend,category_id,user_id,order,offset,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean> {
        return shopClient.getSingleExpress(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany> {
        return shopClient.getSingleExpressCompany(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
