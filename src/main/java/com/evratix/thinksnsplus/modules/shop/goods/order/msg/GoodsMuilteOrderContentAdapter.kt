package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * Renders one goods line of an order list. When changeOrder is true the header shows the
 * shopkeeper, otherwise the buying user; showTime allows the time row on the first item only.
 */
class GoodsMuilteOrderContentAdapter(isChangeOrder: Boolean = true, private val showTime: Boolean = true) : ItemViewDelegate<GoodsOrderBean?> {
    private val changeOrder: Boolean = isChangeOrder

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_goods_order_content
    }

    override fun isForViewType(item: GoodsOrderBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: GoodsOrderBean?, lastT: GoodsOrderBean?, position: Int, itemCounts: Int) {
        val context = holder.convertView.context
        if (data != null) {
            //商户信息显示
            if (changeOrder) {
                // A row that follows another row for the same shopkeeper hides the avatar, name
                // and time, so consecutive goods from one shop read as a single group.
                if (lastT != null && lastT.shopkeeper_id == data.shopkeeper_id) {
                    //为同一个用户时不显示
                    holder.setVisible(R.id.iv_headpic, View.GONE)
                    holder.setVisible(R.id.tv_name, View.GONE)
                    holder.setVisible(R.id.tv_time, View.GONE)

                } else {
                    holder.setVisible(R.id.iv_headpic, View.VISIBLE)
                    holder.setVisible(R.id.tv_name, View.VISIBLE)
                    ImageUtils.loadUserHead(data.shopkeeper, holder.getView<UserAvatarView>(R.id.iv_headpic), false)
                    holder.setText(R.id.tv_name, (data.shopkeeper?.name) ?: "")
                    // throttleFirst drops repeat taps within one second so a double tap does not
                    // open the profile twice.
                    RxView.clicks(holder.getView<View>(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe { PersonalCenterFragment.startToPersonalCenter(context, data.shopkeeper) }

                    RxView.clicks(holder.getView<View>(R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe { PersonalCenterFragment.startToPersonalCenter(context, data.shopkeeper) }

                }
            }else{//用户信息显示
                // Same grouping, keyed on user_id, for the user view.
                if (lastT != null && lastT.user_id == data.user_id) {
                    //为同一个用户时不显示
                    holder.setVisible(R.id.iv_headpic, View.GONE)
                    holder.setVisible(R.id.tv_name, View.GONE)
                    holder.setVisible(R.id.tv_time, View.GONE)

                } else {
                    holder.setVisible(R.id.iv_headpic, View.VISIBLE)
                    holder.setVisible(R.id.tv_name, View.VISIBLE)
                    ImageUtils.loadUserHead(data.user, holder.getView<UserAvatarView>(R.id.iv_headpic), false)
                    holder.setText(R.id.tv_name, (data.user?.name) ?: "")
                    RxView.clicks(holder.getView<View>(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe { PersonalCenterFragment.startToPersonalCenter(context, data.user) }

                    RxView.clicks(holder.getView<View>(R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe { PersonalCenterFragment.startToPersonalCenter(context, data.user) }

                }
            }

            // Only position 0 can show the time. Every other row hides it, which also clears a
            // visible state left over from a recycled holder.
            if (position == 0 && showTime) {
                holder.setVisible(R.id.tv_time, View.VISIBLE)
                // A pay_status of 0 shows the expiry time (converted from UTC to local), and any
                // other status shows when the order was created.
                if (data.pay_status == IShopRepository.PAY_STATUS_UNPAY.toInt()) {
                    holder.setText(R.id.tv_time, holder.convertView.resources
                            .getString(R.string.order_time_out_format, TimeUtils.getStandardTimeWithHour(TimeUtils.utc2LocalLong(data.expired_at))))
                } else {
                    holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
                }
            } else {
                holder.setVisible(R.id.tv_time, View.GONE)
            }

            // An order whose commodity has no photos loads no url, which clears a recycled row's
            // picture.
            try {
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), data.commodity.photos?.firstOrNull()?.image?.url)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.setText(R.id.tv_goods_name, data.commodity.title)
            holder.setText(R.id.tv_goods_num, "x ${data.quantity}")

            // A null or empty option hides the option text, and it is made visible again
            // otherwise, because holders are reused.
            if (data.commodity_option == null || data.commodity_option.length == 0) {
                holder.setVisible(R.id.tv_goods_option, View.GONE)
            } else {
                holder.setText(R.id.tv_goods_option, data.commodity_option)
                holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
            }

            // Shows the unit price: the totals are divided by quantity, so a total_amount of 300
            // with a quantity of 3 shows 100. Integer division truncates, and a quantity of 0
            // would throw.
            val price = ShopUtils.convertDisplayPriceWithColorForOrder(context = holder.convertView.context,
                    normalPrice = data.total_amount.div(data.quantity),
                    goldPrice = data.total_score.div(data.quantity),
                    payScore = SystemRepository.getCurrencyName(context.applicationContext),
                    goldIconResid = R.color.colorW3,
                    priceColroResid = R.color.important_for_content)

            holder.setText(R.id.tv_goods_price, price)

            RxView.clicks(holder.getView<View>(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe { GoodsDetailActivity.startGoodsDetailActivity(context, data.commodity) }
        }
    }
}
