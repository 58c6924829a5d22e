package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SubGoodsOrder
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsMuilteOrderContentAdapter
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartAdapter
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.concurrent.TimeUnit

/**
 * Builds and fills the header of the order detail list: address, goods rows, price breakdown and
 * order info.
 */
@SuppressLint("SetTextI18n")
class OrderDetailHeader {

    private val fragment: OrderDetailFragment
    private val headerView: View
    private val tvAddress: TextView
    private val tvAddressName: TextView
    private val rvGoodsOrder: RecyclerView
    /**
     * 多个物品的订单 单独显示价格信息的父布局
     */
    private val rlPriceDetail: ViewGroup
    private val tvScoreUsefulTitle: TextView
    private val tvMemberSaveTitle: TextView
    private val tvGoodsExpressTitle: TextView
    private val tvGoodsPrice: TextView
    private val tvScoreUseful: TextView
    private val tvMemberSave: TextView
    private val tvGoodsExpress: TextView
    private val tvFinalPrice: TextView
    private val txtTotalPrice: TextView
    private val llOrderInfo: RelativeLayout
    private val txtOrderNum: TextView
    private val txtOrderTime: TextView
    private val txtOrderMark: TextView
    private val txtWaitSalerSend: TextView
    private val txtOrderMarkTitle: TextView
    private val llRePay: ViewGroup
    private val txtFrom: TextView

    private var goodsOrder: GoodsOrderBean? = null

    /**
     * true 卖家端
     * false 买家端
     */
    private val isSaleOrder: Boolean

    constructor(fragment: OrderDetailFragment,
        isSaleOrder: Boolean) {
        this.fragment = fragment
        // Inflated with a null parent, so layout params are set by hand below or the header would
        // not fill the width.
        headerView = LayoutInflater.from(fragment.context)
                .inflate(R.layout.view_order_detail_header, null)
        headerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        this.isSaleOrder = isSaleOrder
        tvAddress = headerView.findViewById(R.id.tv_address)
        tvAddressName = headerView.findViewById(R.id.tv_address_name)
        rvGoodsOrder = headerView.findViewById(R.id.rv_goods_order)
        rlPriceDetail = headerView.findViewById(R.id.rl_price_detail)
        tvScoreUsefulTitle = headerView.findViewById(R.id.tv_score_useful_title)
        tvMemberSaveTitle = headerView.findViewById(R.id.tv_member_save_title)
        tvGoodsExpressTitle = headerView.findViewById(R.id.tv_goods_express_title)
        tvGoodsPrice = headerView.findViewById(R.id.tv_goods_price)
        tvScoreUseful = headerView.findViewById(R.id.tv_score_useful)
        tvMemberSave = headerView.findViewById(R.id.tv_member_save)
        tvGoodsExpress = headerView.findViewById(R.id.tv_goods_express)
        tvFinalPrice = headerView.findViewById(R.id.tv_final_price)
        txtTotalPrice = headerView.findViewById(R.id.txt_total_price)
        llOrderInfo = headerView.findViewById(R.id.ll_order_info)
        txtOrderNum = headerView.findViewById(R.id.txt_order_num)
        txtOrderTime = headerView.findViewById(R.id.txt_order_time)
        txtOrderMark = headerView.findViewById(R.id.txt_order_mark)
        txtWaitSalerSend = headerView.findViewById(R.id.txt_wait_saler_send)
        txtOrderMarkTitle = headerView.findViewById(R.id.txt_order_mark_title)
        llRePay = headerView.findViewById(R.id.ll_re_pay)
        txtFrom = headerView.findViewById(R.id.txt_from)
        val ivAddress = headerView.findViewById<ImageView>(R.id.iv_addres)
        val ivPhone = headerView.findViewById<ImageView>(R.id.iv_phone)
        // Icons are tinted only while the fragment is attached; with a null context they keep the
        // layout's drawables.
        fragment.context?.let {
            ivAddress.setImageDrawable(UIUtils.getCompoundDrawables(it, R.mipmap.ico_title_address,
                    ContextCompat.getColor(it, R.color.white)))
            ivPhone.setImageDrawable(UIUtils.getCompoundDrawables(it, R.mipmap.ico_phonenumber,
                    ContextCompat.getColor(it, R.color.white)))
        }
        bindClickListeners()
    }

    /**
     * 表头的地址信息
     * @param goodOrder
     */
    private fun setAddressInfo(goodOrder: GoodsOrderBean) {
        // Null address parts become empty text instead of "null"; parts are joined with no
        // separator.
        tvAddress.text = (goodOrder.address.province ?: "") +
                (goodOrder.address.city ?: "") +
                (goodOrder.address.county ?: "") +
                (goodOrder.address.detail ?: "")
        // Name and phone are concatenated directly, so a null value shows as "null".
        tvAddressName.text = goodOrder.address.name + " " + goodOrder.address.phone
    }

    /**
     * 多个商品原总价
     */
    private fun calculateGoodsTotal(goodOrder: GoodsOrderBean): Long {
        // Sums (market price + member price) times quantity over every goods line, excluding
        // freight. A parent order is flattened across all its sub-orders first. Lines without a
        // commodity add nothing.
        var totalPrices = 0L
        val goodsOrderBeans = ArrayList<GoodsOrderBean>()
        if (goodOrder.parentOrder) {
            for (subOrder in goodOrder.sub_orders) {
                goodsOrderBeans.addAll(subOrder)
            }
        } else {
            goodsOrderBeans.add(goodOrder)
        }
        for (item in goodsOrderBeans) {
            if (item.commodity != null) {
                val singleTotal = (item.commodity!!.market_price +
                        ShoppingCartAdapter.getGoodsMemberPrice(item))
                // Example: market 100 plus member price 20 at quantity 3 adds 360.
                totalPrices += singleTotal * item.quantity
            }


        }
        return totalPrices
    }

    private fun bindClickListeners() {
        // 1 秒内只响应第一次点击
        RxView.clicks(headerView.findViewById<View>(R.id.tv_change_address))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    fragment.changeAddress()
                }
        RxView.clicks(headerView.findViewById<View>(R.id.tv_cancel_order))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    fragment.cancelOrder()
                }
        RxView.clicks(headerView.findViewById<View>(R.id.tv_repay))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    fragment.repay()
                }
    }

    /**
     * 绑定价格明细信息， 多个物品的订单 的价格详情
     * @param goodOrder
     */
    private fun bindPriceDetail(goodOrder: GoodsOrderBean, context: Context) {
        // Switches from the single total line to the itemised breakdown; the else branch of
        // bindOrder switches back.
        txtTotalPrice.visibility = View.GONE
        rlPriceDetail.visibility = View.VISIBLE

        // 运费信息
        if (goodOrder.freight == 0L) {
            tvGoodsExpressTitle.visibility = View.GONE
            tvGoodsExpress.visibility = View.GONE
        } else {
            tvGoodsExpressTitle.visibility = View.VISIBLE
            tvGoodsExpress.visibility = View.VISIBLE
            tvGoodsExpress.text = context.resources.getString(R.string.yuan_foramt, ShopUtils.convertPriceToStr(context, goodOrder.freight))
        }

        val freight = goodOrder.freight
        // 订单应付是两个份额之和
        val orderMustPayPriceTemp =
                goodOrder.pay_amount + goodOrder.pay_balance
        // 商品原总价 不包含运费
        val totalGoodsPrices = calculateGoodsTotal(goodOrder)

        // 节省 = 原总价 - 实际需付(已付)
        val diffValue = (totalGoodsPrices + freight) - orderMustPayPriceTemp
        // 专属价
        val memberCanPay = totalGoodsPrices - diffValue
        // 商品总额
        tvGoodsPrice.text = context.resources.getString(R.string.yuan_foramt, ShopUtils.convertPriceToStr(context, totalGoodsPrices))
        // A zero or negative difference hides both discount rows.
        if (diffValue > 0) {
            // 存在优惠的情况才需要显示
            tvScoreUsefulTitle.visibility = View.VISIBLE
            tvScoreUseful.visibility = View.VISIBLE
            tvMemberSaveTitle.visibility = View.VISIBLE
            tvMemberSave.visibility = View.VISIBLE
            tvScoreUsefulTitle.text = context.getString(
                    R.string.member_exclusive_price_tip,
                    context.getString(R.string.vip)
            )
            tvMemberSaveTitle.text = context.getString(
                    R.string.member_save_tip,
                    context.getString(R.string.vip)
            )

            // 专属价：totalGoodsPrices - diffValue
            tvScoreUseful.text = context.getString(R.string.yuan_foramt, ShopUtils.convertPriceToStr(context, memberCanPay))
            // 节省
            tvMemberSave.text = context.getString(R.string.goods_order_member_save_forat, ShopUtils.convertPriceToStr(context, diffValue))
        } else {
            tvScoreUsefulTitle.visibility = View.GONE
            tvScoreUseful.visibility = View.GONE

            tvMemberSaveTitle.visibility = View.GONE
            tvMemberSave.visibility = View.GONE
        }
        // 订单实付： memberCanPay + freight
        tvFinalPrice.text = tvGoodsExpress.resources.getString(
                R.string.goods_price_str,
                ShopUtils.convertPriceToStr(
                        tvGoodsExpress.context,
                        orderMustPayPriceTemp
                )
        )
    }

    fun getHeaderView(): View {
        return headerView
    }

    fun isShopkeeperOrder(goodsOrderBean: GoodsOrderBean): Boolean {
        // True when the current user is this order's shopkeeper; decides whether the
        // waiting-for-shipment hint applies.
        return goodsOrderBean.shopkeeper_id == AppApplication.getCurrentUserId()
    }

    /**
     * 画面外部传递订单数据
     * @param goodsOrderBean
     */
    fun bindOrder(goodsOrderBean: GoodsOrderBean) {
        // Stored before the branches below because they read goodsOrder with !!.
        this.goodsOrder = goodsOrderBean
        setAddressInfo(goodsOrderBean)
        val goodsOrders = SubGoodsOrder()
        // sub_orders is checked for null here but not in calculateGoodsTotal, which a parent order
        // also reaches.
        if (goodsOrderBean.parentOrder && goodsOrderBean.sub_orders != null) {
            // 合并订单中的子订单
            for (subOrder in goodsOrderBean.sub_orders) {
                goodsOrders.addAll(subOrder)
            }
        } else {
            goodsOrders.add(goodsOrderBean)
        }

        val context = tvGoodsExpress.context
        // 默认等卖家发货的样式
        txtWaitSalerSend.setTextColor(ContextCompat.getColor(context, R.color.themeColor))
        txtWaitSalerSend.text = context.getString(R.string.wait_for_saller_send_goods)
        // 0 means unpaid with repay controls, 3 timed out, 4 cancelled; 0, 3 and 4 get the
        // itemised price breakdown, every other status gets the single total line.
        when (goodsOrderBean.pay_status) {
            IShopRepository.PAY_STATUS_UNPAY.toInt() -> {
                headerView.findViewById<View>(R.id.ll_wait_pay).visibility = View.VISIBLE
                txtWaitSalerSend.visibility = View.GONE
                bindPriceDetail(goodsOrderBean, context)
            }
            IShopRepository.PAY_STATUS_TIMEOUT.toInt() -> {
                txtWaitSalerSend.visibility = View.VISIBLE
                headerView.findViewById<View>(R.id.ll_wait_pay).visibility = View.GONE
                bindPriceDetail(goodsOrderBean, context)
                txtWaitSalerSend.setTextColor(ContextCompat.getColor(context, R.color.colorW3))
                txtWaitSalerSend.text = context.getString(R.string.is_time_out)
            }
            IShopRepository.PAY_STATUS_CANCELED.toInt() -> {
                txtWaitSalerSend.visibility = View.VISIBLE
                headerView.findViewById<View>(R.id.ll_wait_pay).visibility = View.GONE
                bindPriceDetail(goodsOrderBean, context)
                txtWaitSalerSend.setTextColor(ContextCompat.getColor(context, R.color.colorW3))
                txtWaitSalerSend.text = context.getString(R.string.cancled_order)
            }
            else -> {
                headerView.findViewById<View>(R.id.ll_wait_pay).visibility = View.GONE
                txtTotalPrice.visibility = View.VISIBLE
                rlPriceDetail.visibility = View.GONE
                txtTotalPrice.text = ShopUtils.convertDisplayPriceWithColorForOrder(
                        fragment.context,
                        goodsOrderBean.total_amount,
                        goodsOrderBean.total_score, SystemRepository.getCurrencyName(fragment.context),
                        R.color.colorW3,
                        R.color.important_for_content
                )
                // The waiting-for-seller hint is shown only to a buyer, and only while no express
                // record exists.
                if (!isShopkeeperOrder(goodsOrderBean)) {//买家查看已支付的订单
                    //卖家没有发货的情况下
                    if (goodsOrder!!.expresses_count == 0L) {
                        txtWaitSalerSend.visibility = View.VISIBLE
                    } else {
                        txtWaitSalerSend.visibility = View.GONE
                    }
                } else {
                    txtWaitSalerSend.visibility = View.GONE
                }
            }
        }

        // The adapter is rebuilt on every bind, so repeated binds replace the rows instead of
        // appending.
        rvGoodsOrder.layoutManager = LinearLayoutManager(rvGoodsOrder.context)
        val adapter = MultiItemTypeAdapter<GoodsOrderBean>(rvGoodsOrder.context, goodsOrders)
        // Goods rows are laid out for the buyer when this is not a seller order.
        adapter.addItemViewDelegate(GoodsMuilteOrderContentAdapter(!isSaleOrder, false))
        rvGoodsOrder.adapter = adapter

        // 設置訂單信息
        txtOrderNum.text = String.format(fragment.getString(R.string.order_number_format),
                TimeUtils.getStandardTimeWithNum(TimeUtils.utc2LocalLong(goodsOrderBean.created_at)),
                goodsOrderBean.id)
        txtOrderTime.text = TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(goodsOrderBean.created_at))
        // Only a null remark hides the remark rows; an empty remark still shows them.
        if (goodsOrderBean.user_remark != null) {
            txtOrderMarkTitle.visibility = View.VISIBLE
            txtOrderMark.visibility = View.VISIBLE
            txtOrderMark.text = goodsOrderBean.user_remark
        } else {
            txtOrderMarkTitle.visibility = View.GONE
            txtOrderMark.visibility = View.GONE

        }
        // 订单来源
        if (goodsOrderBean.parentOrder) {
            txtFrom.setText(R.string.member_shop)
        } else {
            when (goodsOrder!!.commodity.type) {
                "member" -> txtFrom.setText(R.string.member_shop)
                else -> txtFrom.setText(R.string.scrore_exchange)
            }
        }
    }

    /**
     * Replaces the order and refreshes only the address text; a null argument is ignored.
     */
    fun setGoodsOrder(data: GoodsOrderBean?) {
        if (data != null) {
            this.goodsOrder = data
            setAddressInfo(data)
        }

    }

    /**
     * Toggles the repay button only; the 1 second throttle on its clicks still applies.
     */
    fun setRepayEnabled(enable: Boolean) {
        headerView.findViewById<TextView>(R.id.tv_repay).run {
            isEnabled = enable
        }
    }
}
