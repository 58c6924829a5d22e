package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsOrKownPermissionBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 商品
 */

public interface ShopClient {

    /**
     * Interface constants are implicitly public static final. The values 1 and 0 fit the Integer
     * has_freight query of getGoodsList. Passing null there sends no freight filter at all.
     */
    int  GOODS_LIST_FREIGHT_HAS =1 ;

    int  GOODS_LIST_FREIGHT_NO =0 ;

    /**
     * All three values are form fields. A null commodity_option is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/v2/mall/shopping-carts")
    Observable<Object> addToShoppingCartNum
            (
            @Field("commodity_id") Integer commodity_id,
            @Field("quantity") Integer quantity,
            @Field("commodity_option") String commodity_option

    );

    @GET("api/v2/mall/orders/{id}/expresses")
    Observable<List<ExpressInfoBean>> getExpressList(@Path("id") Long idd

    );

    @POST("api/v2/mall/expresses")
    Observable<ExpressInfoBean> addExpress(@Body SendExpressBean sendExpressBean

    );

    @GET("api/v2/mall/expresses/{id}")
    Observable<ExpressInfoBean> getSingleExpress(@Path("id") Long idd

    );

    @DELETE("api/v2/mall/expresses/{id}")
    Observable<Object> delExpress(@Path("id") Long idd

    );

    /**
     * The path is under kd100, outside the mall prefix used by the other express calls.
     */
    @GET("api/v2/kd100/companies/{id}")
    Observable<ExpressCompany> getSingleExpressCompany(@Path("id") Long idd

    );

    /**
     * Null fields are left out of the form, so only the given values are sent.
     */
    @FormUrlEncoded
    @PATCH("api/v2/mall/expresses/{id}")
    Observable<ExpressInfoBean> updExpress(
            @Path("id") Long idd, @Field("company_id") Long company_id,
            @Field("number") String number,
            @Field("remark") String remark

    );

    @PATCH("api/v2/mall/shopping-carts/{id}")
    Observable<Object> updateShoppingCartNum(
            @Path("id") Integer id,
            @Body ShoppingCartUpdateRequestBean shoppingCartUpdateRequestBean

    );


    /**
     * Same URL and body as createShoppingCartOrderByWechat; only the response type differs. The
     * reply is parsed as GoodsOrderBean here and as WXPayInfo there.
     */
    @POST("api/v2/mall/multipleOrders")
    Observable<GoodsOrderBean> createShoppingCartOrderByAlipay(
            @Body ShoppingCartRequestBean shoppingCartRequestBean
    );

    @POST("api/v2/mall/multipleOrders")
    Observable<WXPayInfo> createShoppingCartOrderByWechat(
            @Body ShoppingCartRequestBean shoppingCartRequestBean
    );

    @GET("api/v2/mall/shopping-carts")
    Observable<List<ShoppingCartOrderBean>> getShoppingCartList(
    );

    @GET("api/v2/mall/shopping-carts-count")
    Observable<ShoppingCartCountBean> getShoppingCartCount(
    );

    @DELETE("api/v2/mall/shopping-carts/{id}")
    Observable<Object> deleteShoppingCart(
            @Path("id") Integer id
    );

    /**
     * Bulk delete is a POST that carries a body, not a DELETE.
     */
    @POST("api/v2/mall/shopping-carts/multiple-destroy")
    Observable<Object> deleteShoppingCartMultiple(
            @Body ShoppingCartDeleteMultipleRequestBean shoppingCartDeleteMultipleRequestBean
    );

    @DELETE("api/v2/mall/commodities/{commodity_id}")
    Observable<Object> deleteGoodsById(
            @Path("commodity_id") String commodity_id
    );

    /**
     * Goods likes use PUT, while knowledge likes use PATCH. A DELETE on the same URL removes the
     * like.
     */
    @PUT("api/v2/mall/commodities/{id}/like")
    Observable<Object> collectGoods(
            @Path("id") String commodity_id
    );

    @DELETE("api/v2/mall/commodities/{id}/like")
    Observable<Object> uncollectGoods(
            @Path("id") String commodity_id
    );

    /**
     * The String body is encoded by the configured converter, not sent as a form field.
     */
    @POST("api/v2/mall/commodities/{id}/report")
    Observable<ReportResultBean> reportGoods(
            @Path("id") String commodity_id,
            @Body String senReportTaskBean
    );

    /**
     * Annotation order does not matter to Retrofit. pay_method is sent as a form field.
     */
    @PUT("api/v2/mall/orders/{id}")
    @FormUrlEncoded
    Observable<GoodsOrderBean> rePayOrder(
            @Path("id") Long id,
            @Field("pay_method") String pay_method

    );
    /**
     * A PUT with no parameters, so Retrofit sends an empty body.
     */
    @PUT("api/v2/mall/orders/{id}/cancel")
    Observable<Object> canceledOrder(
            @Path("id") Long id
    );

    /**
     * Confirms receipt of the order; like cancel, a PUT with no parameters.
     */
    @PUT("api/v2/mall/orders/{id}/confirm")
    Observable<Object> orderConfirm(
            @Path("id") Long id
    );

    @FormUrlEncoded
    @PATCH("api/v2/mall/orders/{id}")
    Observable<Object> updateGoddsOrderById(@Path("id") Long id,
                                            @Field("user_remark") String user_remark,
                                            @Field("shop_remark") String shop_remark,
                                            @Field("user_deleted") Integer user_deleted,
                                            @Field("shop_deleted") Integer shop_deleted,
                                            @Field("address_id") Integer address_id

    );

    /**
     * Pages by offset, unlike getMyKownOrderList, which pages with an after cursor.
     */
    @GET("api/v2/mall/orders")
    Observable<List<GoodsOrderBean>> getMyOrderList(
            @Query("role") String role,
            @Query("user_id") Long user_id,
            @Query("shopkeeper_id") String shopkeeper_id,
            @Query("user_trashed") String user_trashed,
            @Query("shop_trashed") String shop_trashed,
            @Query("pay_status") String pay_status,
            @Query("commented") Integer commented,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date,
            @Query("date_key") String date_key,
            @Query("offset") Long offset,
            @Query("limit") Integer limit,
            @Query("with") String with
    );

    @GET("api/v2/mall-brands")
    Observable<List<BrandBean>> getBrandList(
            @Query("keyword") String keyword,
            @Query("recommend") Boolean recommend,
            @Query("category_id") Integer category_id,
            @Query("user_id") Long user_id,
            @Query("order") String order,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    @GET("api/v2/mall/commodities/{commodity_id}")
    Observable<GoodsBean> getGoodsById(
            @Path("commodity_id") String commodity_id
    );

    @PATCH("api/v2/mall/commodities/{id}")
    Observable<GoodsBean> updateGoods(
            @Path("id") String commodity_id,
            @Body SendGoodsDataBean goodsDataBean
    );

    /**
     * Every filter is optional. Null values are left out of the query string, so a call with all
     * nulls lists goods with no filters.
     */
    @GET("api/v2/mall/commodities")
    Observable<List<GoodsBean>> getGoodsList(
            @Query("user_id") Long userId,
            @Query("category_id") Long category_id,
            @Query("trashed") String trashed,
            @Query("keyword") String keyword,
            @Query("liked") String liked,
            @Query("offset") Integer offset,//Use limit and offset to paging
            @Query("limit") Integer limit,
            @Query("order") String order,
            @Query("min_price") Integer min_price,
            @Query("max_price") Integer max_price,
            @Query("min_score") Integer min_score,
            @Query("max_score") Integer max_score,
            @Query("has_freight") Integer has_freight,
            @Query("with") String with,
            /****************************************here are param for shop*********************************************/
            @Query("brand_id") Integer brand_id,//品牌id
            @Query("type") String type
    );

    @POST("api/v2/mall/orders")
    Observable<GoodsOrderBean> createGoodsOrder(@Body CreatOrderRequestBean orderRequestBean);

    @GET("api/v2/mall/orders/{id}")
    Observable<GoodsOrderBean> getGoddsOrderById(@Path("id") Long id);

    @GET("api/v2/mall/categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    @POST("api/v2/mall/commodities")
    Observable<GoodsBean> createGoods(@Body SendGoodsDataBean goodsDataBean);


    @GET("api/v2/mall/commodity/can-publish")
    Observable<SendGoodsOrKownPermissionBean> checkUserCanSendGoods(@Query("user_id") Long user_id);

    /**
     * Same URL as KownledgeClient.getCanPublish, but parsed into SendGoodsOrKownPermissionBean and
     * taking a Long user_id.
     */
    @GET("api/v2/knowledge/can-publish")
    Observable<SendGoodsOrKownPermissionBean> checkUserCanSendKown(@Query("user_id") Long user_id);

    /**
     * Both offset and page are sent whenever they are non-null.
     */
    @GET("api/v2/kd100/companies")
    Observable<List<ExpressCompany>> getExpressCompnies(@Query("is_popular") Integer is_popular,
                                                        @Query("keyword") String keyword,
                                                        @Query("offset") Long offset,
                                                        @Query("limit") Integer limit,
                                                        @Query("order") String order,
                                                        @Query("page") String page
    );

    /**
     * 获取商品的订单字幕用户列表
     *
     * @param id 商品id
     * @return
     */
    @GET("api/v2/mall/commodities/{id}/orders-subtitles")
    Observable<List<UserInfoBean>> getGoodsOrderSubtitles(@Path("id") Long id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The other endpoints here are relative to the base URL.
     */
    @GET("/api/v2/mall/shop-info")
    Observable<MerchantInfoBean> getMerchantInfo();

    @POST("/api/v2/mall/shop-info")
    Observable<Object> updateMerchantInfo(@Body MerchantInfoRequestBean merchantInfoRequestBean);

    @GET("/api/v2/mall/shop-info-check")
    Observable<MerchantInfoCheckBean> checkMerchantInfo();

    /**
     * The signed-in user's delivery addresses.
     */
    @GET("api/v2/mall/addresses")
    Observable<List<GoodsAddressBean>> getGoodsAddressList();

}
