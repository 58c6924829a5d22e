package com.evratix.thinksnsplus.modules.home.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.vip.VipCardBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.beans.vip.VipCostBean
import com.evratix.thinksnsplus.data.beans.vip.VipPrivilegeBean
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity
import com.evratix.thinksnsplus.utils.VipUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlinx.android.synthetic.main.fragment_vip.*

import java.util.concurrent.TimeUnit

class VipFragment : TSFragment<VipContract.Presenter>(), VipContract.View {
    companion object {
        fun newInstance(args: Bundle?): VipFragment {
            val fragment = VipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 卡片列表
    private lateinit var cardAdapter: CommonAdapter<VipCardBean>

    // 特权列表
    private lateinit var privilegeAdapter: CommonAdapter<VipPrivilegeBean>

    // 购买列表
    private lateinit var costAdapter: CommonAdapter<VipCostBean>
    private var protrolCheck = false
    private var slectPosition = 0
    private var oldSelectPosition = 0
    private var mVipBean: VipConfigBean? = null
    private var payActionPopupWindow: ActionPopupWindow? = null
    private var upgradeActionPopupWindow: ActionPopupWindow? = null
    private var hasLowVipPrivateChat = false
    private var hasMiddleVipPrivateChat = false
    // 卡片数据
    private val vipCardList: ArrayList<VipCardBean> = ArrayList()
    // 特权数据
    private val vipPrivilegeList: ArrayList<VipPrivilegeBean> = ArrayList()
    // 可选VIP选项
    private val vipCostList: ArrayList<VipCostBean> = ArrayList()
    private var selectCostLevel: String = "low"
    private var selectCostDuration: Int = VipCostBean.COST_MONTH

    private fun initView() {
        val params = rv_vip_card.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            0,
            resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(context),
            0,
            0
        )
        val paramsTitle = fl_vip_toolbar.layoutParams as RelativeLayout.LayoutParams
        paramsTitle.setMargins(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        // 返回
        RxView.clicks(iv_vip_back)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                mActivity.finish()
            }
        // 协议勾选按钮
        RxView.clicks(ll_vip_protrol)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                changeProtrolShow()
            }
        // 协议
        RxView.clicks(tv_vip_protrol)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                UserRuleActivity.startUserRuleActivity(mActivity, "vip_protrol")
            }
        // 购买
        RxView.clicks(tv_vip_pay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (mPresenter.getSystemConfigBean()?.isVipSwitch == true) {
                    if (protrolCheck) {
                        if ((isVipLevel("middle") && selectCostLevel == "low")) {
                            showSnackWarningMessage(
                                getString(
                                    R.string.vip_pay_low_tip_format,
                                    mVipBean!!.config.middle.name,
                                    mVipBean!!.config.low.name
                                )
                            )
                        } else {
                            showPayActionView()
                        }
                    } else {
                        showSnackErrorMessage(getString(R.string.read_and_agree_protrol))
                    }
                }
            }
        initVipCardView()
        initVipPrivilegeView()
    }

    private fun initVipCardView() {
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv_vip_card)
        rv_vip_card.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // Work runs only when the snapped card changed, so a scroll that settles
                        // back on the same card rebuilds nothing.
                        if (oldSelectPosition != slectPosition) {
                            // findFirstCompletelyVisibleItemPosition can return -1 (NO_POSITION)
                            // mid-fling; ArrayList then throws IndexOutOfBoundsException, which the
                            // catch below covers.
                            selectCostLevel = vipCardList[slectPosition].level
                            // 切换卡片切换购买选项
                            oldSelectPosition = slectPosition
                            // Order matters: the privilege list must exist before
                            // refreshGiveAwayText writes into it by index, updateCostView must
                            // replace costAdapter before refreshCostList notifies it, and the buy
                            // button shows the term that refreshCostList keeps.
                            refreshPrivilegeUI()
                            updateCostView()
                            refreshCostList()
                            refresBuyButton()
                            refreshGiveAwayText()
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Recorded on every scroll step; the scroll listener above acts on it only
                    // once scrolling is idle.
                    slectPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
        })
        // 设置第一个子项与第二个子项左边的间距
        val edgeMargin = ConvertUtils.dp2px(context, 18f)
        val cardSpacing = ConvertUtils.dp2px(context, 8f)
        // Each card is the screen width minus 18dp on both sides, e.g. 1080px wide at 3x density
        // gives 1080 - 108 = 972px.
        val layoutWidth = DeviceUtils.getScreenWidth(
            context
        ) - (ConvertUtils.dp2px(
            context,
            18f
        ) * 2)
        rv_vip_card.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        cardAdapter = object : CommonAdapter<VipCardBean>(context, R.layout.item_vip_card, vipCardList) {
            override fun convert(holder: ViewHolder, vipCardBean: VipCardBean, position: Int) {
                val cardContainer = holder.getView<View>(R.id.cl_card)
                cardContainer.layoutParams.width = layoutWidth
                holder.setText(R.id.tv_vip_title, getString(R.string.vip_and_en, vipCardBean.name))
                when (vipCardBean.level) {
                    "low" -> {
                        cardContainer.setBackgroundResource(R.mipmap.goldcard)
                        holder.setTextColor(
                            R.id.tv_vip_title,
                            ContextCompat.getColor(context!!, R.color.vip_color)
                        )
                        holder.setTextColor(
                            R.id.tv_vip_des,
                            ContextCompat.getColor(context!!, R.color.vip_color)
                        )
                    }
                    "middle" -> {
                        cardContainer.setBackgroundResource(R.mipmap.blackcard)
                        holder.setTextColor(
                            R.id.tv_vip_title,
                            ContextCompat.getColor(context!!, R.color.vip_card_text_corlor)
                        )
                        holder.setTextColor(
                            R.id.tv_vip_des,
                            ContextCompat.getColor(context!!, R.color.vip_card_text_corlor)
                        )
                    }
                }
                if (isVipLevel(vipCardBean.level)) {
                    holder.setText(
                        R.id.tv_vip_des,
                        getString(
                            R.string.had_vip_time_last_format,
                            vipCardBean.name,
                            currentVipTimeEnd
                        )
                    )
                } else {
                    holder.setText(
                        R.id.tv_vip_des,
                        getString(R.string.vip_can_save_money_tip)
                    )
                }
                // 生成最低价文案
                var lowMoney = 0.0f
                // Takes the first enabled price in setting order, not the smallest one; it is the
                // lowest only if settings are ordered by price.
                for (cost in vipCardBean.setting) {
                    if (cost.enable) {
                        lowMoney = cost.price
                        break
                    }
                }
                // A zero or negative price, or no enabled option, hides the price with INVISIBLE
                // so the card keeps its height.
                if (lowMoney > 0) {
                    holder.setVisible(R.id.tv_vip_money, View.VISIBLE)
                    holder.setText(
                        R.id.tv_vip_money, getString(
                            R.string.vip_min_price_format,
                            ConvertUtils.getPrettyNumber(lowMoney.toString())
                        )
                    )
                } else {
                    holder.setVisible(R.id.tv_vip_money, View.INVISIBLE)
                }
                // The first card gets the wider 18dp start margin and later cards 8dp; the last
                // card gets an 18dp end margin so it can snap clear of the screen edge.
                if (position == 0) {
                    (cardContainer.layoutParams as RecyclerView.LayoutParams).marginStart =
                        edgeMargin
                } else {
                    (cardContainer.layoutParams as RecyclerView.LayoutParams).marginStart = cardSpacing
                }
                if (position == vipCardList.size - 1) {
                    (cardContainer.layoutParams as RecyclerView.LayoutParams).marginEnd =
                        edgeMargin
                } else {
                    (cardContainer.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
                }
            }
        }
        rv_vip_card.adapter = cardAdapter
    }

    /**
     * 初始化特权列表
     */
    private fun initVipPrivilegeView() {
        // The grid has four columns.
        rv_vip_card_privilege.layoutManager = GridLayoutManager(context, 4)
        privilegeAdapter = object : CommonAdapter<VipPrivilegeBean>(context, R.layout.item_vip_privilege, vipPrivilegeList) {
            override fun convert(holder: ViewHolder, vipPrivilegeBean: VipPrivilegeBean, position: Int) {
                holder.setImageResource(R.id.iv_item_icon, vipPrivilegeBean.resId)
                holder.setText(R.id.tv_item_title, vipPrivilegeBean.title)
            }
        }
        rv_vip_card_privilege.adapter = privilegeAdapter
    }

    /**
     * 更新购买列表
     */
    private fun refreshCostList() {
        // Clears and refills the same list instance that costAdapter holds, so notifying it is
        // enough.
        vipCostList.clear()
        when (selectCostLevel) {
            "low" -> {
                if (isLowOpen) {
                    for (item in mVipBean!!.config.low.setting) {
                        if (item.enable) {
                            vipCostList.add(item)
                        }
                    }
                }
            }
            "middle" -> {
                if (isMiddleOpen) {
                    for (item in mVipBean!!.config.middle.setting) {
                        if (item.enable) {
                            vipCostList.add(item)
                        }
                    }
                }
            }
        }
        // A default is picked only when nothing in the new list is already chosen, so a prior
        // choice on the shared VipCostBean objects survives switching cards back.
        if (!vipCostList.any { it.choosed } && vipCostList.isNotEmpty()) {
            vipCostList[0].choosed = true
            selectCostDuration = vipCostList[0].duration
        }
        // The kept choice is the term the buy button and the order use.
        vipCostList.find { it.choosed }?.let { selectCostDuration = it.duration }
        // costAdapter is only built once a level has had an option to show.
        if (::costAdapter.isInitialized) {
            costAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新购买选项列表的列数与适配器
     */
    private fun updateCostView() {
        // The column count equals the number of enabled options for the level, so all options sit
        // in one row; zero hides the section and leaves costAdapter unchanged.
        val spanCount = when (selectCostLevel) {
            "low" -> {
                if (isLowOpen) {
                    tv_vip_privilege_cost.text =
                        getString(R.string.vip_cost_top_tip_format, mVipBean?.config?.low?.name)
                    mVipBean!!.config.low.setting.count { it.enable }
                } else 0
            }
            "middle" -> {
                if (isMiddleOpen) {
                    tv_vip_privilege_cost.text = getString(
                        R.string.vip_cost_top_tip_format,
                        mVipBean!!.config.middle.name
                    )
                    mVipBean!!.config.middle.setting.count { it.enable }
                } else 0
            }
            else -> 0
        }
        if (spanCount < 1) {
            rv_vip_cost.visibility = View.GONE
            tv_vip_privilege_cost.visibility = View.GONE
            return
        } else {
            rv_vip_cost.visibility = View.VISIBLE
            tv_vip_privilege_cost.visibility = View.VISIBLE
        }
        // Width is shared after spanCount + 1 gaps, one before each column and one after the last,
        // e.g. 3 columns on 1080px with 12px spacing gives (1080 - 48) / 3 = 344px.
        val itemWidth =
            (DeviceUtils.getScreenWidth(context) - (spanCount + 1) * resources.getDimensionPixelOffset(
                R.dimen.vip_cost_card_sapcing
            )) / spanCount
        rv_vip_cost.layoutManager = GridLayoutManager(context, spanCount)
        // A new adapter is built each time because itemWidth and the column count are captured at
        // creation.
        costAdapter = object : CommonAdapter<VipCostBean>(context, R.layout.item_vip_cost, vipCostList) {
            override fun convert(holder: ViewHolder, vipCostBean: VipCostBean, position: Int) {
                holder.getView<View>(R.id.cl_cost_container).layoutParams.width = itemWidth
                holder.setBackgroundRes(R.id.cl_cost_container, if (vipCostBean.choosed) R.drawable.bg_vip_cost_choosed else R.drawable.bg_vip_cost_choose)
                holder.setText(R.id.tv_cost, ConvertUtils.getPrettyNumber(vipCostBean.price.toString()))
                when (vipCostBean.duration) {
                    VipCostBean.COST_MONTH -> {
                        holder.setText(
                            R.id.tv_cost_type, getString(
                                R.string.month_card
                            )
                        )
                        holder.setText(
                            R.id.tv_cost_tip, getString(
                                R.string.vip_cost_tip_format,
                                ConvertUtils.getPrettyNumber(vipCostBean.price.toString())
                            )
                        )
                    }
                    VipCostBean.COST_SEASON -> {
                        holder.setText(
                            R.id.tv_cost_type, getString(
                                R.string.season_card
                            )
                        )
                        holder.setText(
                            R.id.tv_cost_tip, getString(
                                R.string.vip_cost_tip_format,
                                ConvertUtils.getPrettyNumber((vipCostBean.price / 3).toString())
                            )
                        )
                    }
                    VipCostBean.COST_YEAR -> {
                        holder.setText(
                            R.id.tv_cost_type,
                            getString(R.string.year_card)
                        )
                        holder.setText(
                            R.id.tv_cost_tip, getString(
                                R.string.vip_cost_tip_format,
                                ConvertUtils.getPrettyNumber((vipCostBean.price / 12).toString())
                            )
                        )
                    }
                }
                holder.setOnClickListener(R.id.cl_cost_container) {
                    // 选中监听
                    if (vipCostBean.choosed) {
                        return@setOnClickListener
                    }
                    for (item in vipCostList) {
                        item.choosed = false
                    }
                    // position is the one captured at bind time; the whole list is rebound after
                    // each change, which keeps it current.
                    vipCostList[position].choosed = true
                    selectCostDuration = vipCostList[position].duration
                    costAdapter.notifyDataSetChanged()
                    refresBuyButton()
                    refreshGiveAwayText()
                }
            }
        }
        rv_vip_cost.adapter = costAdapter
    }

    /**
     * 更新特权列表
     */
    private fun refreshPrivilegeUI() {
        vipPrivilegeList.clear()
        // 默认第一个元素
        var lowPrivilegeCount = 3
        var middlePrivilegeCount = 7
        var privilege = VipPrivilegeBean()
        privilege.title = getString(R.string.vip_tip1)
        privilege.resId = R.mipmap.privilege1
        vipPrivilegeList.add(privilege)
        if (selectCostLevel == "low") {
            // 判断普通会员是否可以创建私密话题
            if (mVipBean!!.config.low.createPrivateTopic) {
                val privilege2 = VipPrivilegeBean()
                privilege2.title = getString(R.string.vip_tip2, mVipBean!!.config.low.topic_num)
                privilege2.resId = R.mipmap.privilege2
                vipPrivilegeList.add(privilege2)
                // This flag is only ever set to true, never reset, so later index choices in
                // refreshGiveAwayText keep treating the low list as having the private-topic
                // entry.
                hasLowVipPrivateChat = true
                lowPrivilegeCount = 4
            }
        } else if (selectCostLevel == "middle") {
            // 判断黑金会员是否可以创建私密话题
            if (mVipBean!!.config.middle.createPrivateTopic) {
                val privilege2 = VipPrivilegeBean()
                privilege2.title = getString(R.string.vip_tip2, mVipBean!!.config.middle.topic_num)
                privilege2.resId = R.mipmap.privilege2
                vipPrivilegeList.add(privilege2)
                // Like the low flag, this is never reset once set.
                hasMiddleVipPrivateChat = true
                middlePrivilegeCount = 8
            }
        }
        val privilege3 = VipPrivilegeBean()
        privilege3.title = getString(R.string.vip_tip3)
        privilege3.resId = R.mipmap.privilege3
        vipPrivilegeList.add(privilege3)
        val privilege4 = VipPrivilegeBean()
        privilege4.title = getString(R.string.vip_tip4)
        privilege4.resId = R.mipmap.privilege4
        vipPrivilegeList.add(privilege4)
        // Any level other than "low" gets the four extra entries and the middle name in the title.
        if (selectCostLevel != "low") {
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text = getString(
                    R.string.vip_card_privilege_top_tip,
                    mVipBean!!.config.middle.name,
                    middlePrivilegeCount
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            privilege = VipPrivilegeBean()
            privilege.title = getString(R.string.fast_verify)
            privilege.resId = R.mipmap.privilege5
            vipPrivilegeList.add(privilege)
            val privilege5 = VipPrivilegeBean()
            privilege5.title = getString(R.string.privite_vip_activity)
            privilege5.resId = R.mipmap.privilege6
            vipPrivilegeList.add(privilege5)
            val privilege6 = VipPrivilegeBean()
            privilege6.title = getString(R.string.private_vip_kown)
            privilege6.resId = R.mipmap.privilege7
            vipPrivilegeList.add(privilege6)
            val privilege7 = VipPrivilegeBean()
            privilege7.title = getString(R.string.vip_hot_dynamic)
            privilege7.resId = R.mipmap.privilege8
            vipPrivilegeList.add(privilege7)
        } else {
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text = getString(
                    R.string.vip_card_privilege_top_tip,
                    mVipBean!!.config.low.name,
                    lowPrivilegeCount
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        privilegeAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新赠送文案
     */
    private fun refreshGiveAwayText() {
        when (selectCostLevel) {
            "low" -> {
                for (item in mVipBean!!.config.low.setting) {
                    if (item.duration == selectCostDuration) {
                        // Index 2 is the fixed third entry of the list built by
                        // refreshPrivilegeUI; it becomes 3 when the private-topic entry was
                        // inserted before it. This relies on refreshPrivilegeUI having run first
                        // for the same level.
                        vipPrivilegeList[if (hasLowVipPrivateChat) 3 else 2].title =
                            getString(R.string.give_away) + item.currency + mPresenter.getGoldName()
                    }
                }
            }
            "middle" -> {
                for (item in mVipBean!!.config.middle.setting) {
                    if (item.duration == selectCostDuration) {
                        // Same indexing rule as the low branch: the private-topic entry, when
                        // present, shifts the target entry from 2 to 3.
                        vipPrivilegeList[if (hasMiddleVipPrivateChat) 3 else 2].title =
                            getString(R.string.give_away) + item.currency + mPresenter.getGoldName()
                    }
                }
            }
        }
        privilegeAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新购买按钮
     */
    private fun refresBuyButton() {
        setPayTextColor(R.color.vip_gold_corlor)
        when (selectCostLevel) {
            "low" -> {
                // If no setting matches the chosen duration, the button text is left as it was.
                for (item in mVipBean!!.config.low.setting) {
                    if (item.duration == selectCostDuration) {
                        setPayTv(
                            getString(
                                if (isVipLevel("low")) {
                                    R.string.buy_member_renew_format
                                } else {
                                    R.string.buy_member_format
                                }, ConvertUtils.getPrettyNumber(item.price.toString())
                            )
                        )
                    }
                }
                if (isVipLevel("middle")) {
                    // Holding "middle" while viewing "low" greys out the button; the pay click
                    // separately refuses this case with a warning.
                    setPayTextColor(R.color.vip_gold_corlor_disable)
                }
            }
            "middle" -> {
                for (item in mVipBean!!.config.middle.setting) {
                    if (item.duration == selectCostDuration) {
                        setPayTv(
                            getString(
                                if (isVipLevel("middle")) {
                                    R.string.buy_member_renew_format
                                } else {
                                    R.string.buy_member_format
                                }, ConvertUtils.getPrettyNumber(item.price.toString())
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setPayTv(price: String) {
        val isOpen = mPresenter.getSystemConfigBean()?.isVipSwitch == true
        // With the VIP switch off, the price text is replaced and the disabled background set;
        // nothing restores the normal background when it turns back on.
        tv_vip_pay.text = if (isOpen) price else getString(R.string.vip_closed_button_tip)
        if (!isOpen) {
            tv_vip_pay.setBackgroundResource(R.drawable.bg_vip_pay_button_disable)
        }
    }

    private fun setPayTextColor(@ColorRes colorRes: Int) {
        val isOpen = mPresenter.getSystemConfigBean()?.isVipSwitch == true
        tv_vip_pay.setTextColor(
            ContextCompat.getColor(
                context!!,
                if (isOpen) colorRes else R.color.vip_gold_corlor
            )
        )
    }

    /**
     * 改变协议选中状态
     */
    private fun changeProtrolShow() {
        protrolCheck = !protrolCheck
        iv_vip_protrol.setImageResource(if (protrolCheck) R.mipmap.vip_choose else R.mipmap.vip_circle_line)
    }

    /**
     * 显示付款选择框
     */
    private fun showPayActionView() {
        // The pay popup is built once and reused on later taps; the upgrade popup below is rebuilt
        // on every call.
        payActionPopupWindow?.let { payActionPopupWindow?.show() } ?: run {
            payActionPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.alipay))
                .item2Str(getString(R.string.wxpay))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item1ClickListener {
                    payActionPopupWindow!!.hide()
                    // 去支付宝支付
                    mPresenter.goPayWithAlipay(selectCostLevel, selectCostDuration)

                }
                .item2ClickListener {
                    payActionPopupWindow!!.hide()
                    // 去微信支付
                    mPresenter.goPayWithWechat(selectCostLevel, selectCostDuration)
                }
                .bottomClickListener {
                    payActionPopupWindow!!.hide()
                }
                .build()
            payActionPopupWindow!!.show()
        }
    }

    /**
     * 显示升级选择框
     */
    private fun showUpgradeActionView() {
        upgradeActionPopupWindow = ActionPopupWindow.builder()
            .desStr(getString(R.string.vip_exchange_tip))
            .item2Str(getString(R.string.determine))
            .bottomStr(getString(R.string.cancel))
            .isOutsideTouch(true)
            .isFocus(true)
            .with(activity)
            .item2ClickListener {
                upgradeActionPopupWindow?.hide()
                mPresenter.upgradeVip()
            }
            .bottomClickListener { upgradeActionPopupWindow?.hide() }
            .build()
        upgradeActionPopupWindow?.show()
    }

    /**
     * 根据当前VIP等级是否可升级
     */
    private fun canUpgrade(): Boolean {
        // True only for a current "low" member viewing the "middle" card.
        return isVip && isVipLevel("low") && selectCostLevel == "middle"
    }

    /**
     * 当前VIP等级
     */
    private fun isVipLevel(level: String): Boolean {
        // Compares against the signed-in user's stored level; non-members never match any level.
        return isVip && AppApplication.getCurrentLoginAuth().user.vip.level == level
    }

    /**
     * 会员到期时间展示
     */
    private val currentVipTimeEnd: String
        get() = if (isVip) {
            VipUtils.getVipEndTimeDisplay(AppApplication.getCurrentLoginAuth().user.vip.end_time)
        } else {
            ""
        }

    /**
     * VIP兑换适用时间
     */
    private val exchangeVipTime: String
        get() = if (isVip) {
            // For members this reads mVipBean!!, so it needs the config to be loaded first.
            TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(mVipBean!!.exchange))
        } else {
            TimeUtils.getYeayMonthDay(System.currentTimeMillis())
        }

    /**
     * 是否为vip
     */
    private val isVip: Boolean
        get() = AppApplication.getCurrentLoginAuth().user != null && VipUtils.checkIsMember(
            AppApplication.getCurrentLoginAuth().user.vip
        )

    /**
     * 普通会员是否开启
     */
    private val isLowOpen: Boolean
        get() = mVipBean!!.config.low.enable

    /**
     * 黑金会员是否开启
     */
    private val isMiddleOpen: Boolean
        get() = mVipBean!!.config.middle.enable

    /**
     * Clears vipCardList first: initData can call it twice (cached config, then the presenter).
     */
    override fun getVipConfigSuccess(data: VipConfigBean) {
        mVipBean = data
        vipCardList.clear()
        if (isLowOpen) {
            vipCardList.add(data.config.low)
        }
        if (isMiddleOpen) {
            vipCardList.add(data.config.middle)
        }
        cardAdapter.notifyDataSetChanged()
        // "low" wins when both levels are enabled, matching the card order added above.
        if (isLowOpen) {
            selectCostLevel = "low"
        } else if (isMiddleOpen) {
            selectCostLevel = "middle"
        }
        refreshPrivilegeUI()
        updateCostView()
        refreshCostList()
        refresBuyButton()
        // Runs after the default refresh so that a "middle" member's jump to the second card
        // overrides the low defaults.
        initDefaultSelect()
        refreshGiveAwayText()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun initView(rootView: View) {
        initView()
    }

    /**
     * 用户已是vip时,默认选中选项
     */
    private fun initDefaultSelect() {
        if (isVip) {
            protrolCheck = true
            iv_vip_protrol.setImageResource(R.mipmap.vip_choose)
            // Jumps to the second card only when there are two and the user holds "middle"; it
            // assumes the middle card is at index 1.
            if (vipCardList.size > 1 && isVipLevel("middle")) {
                try {
                    rv_vip_card.scrollToPosition(1)
                    selectCostLevel = vipCardList[1].level
                    slectPosition = 1
                    // Setting both positions to 1 keeps the scroll listener from re-running the
                    // refresh when the jump settles.
                    oldSelectPosition = 1
                    refreshPrivilegeUI()
                    updateCostView()
                    refreshCostList()
                    refresBuyButton()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun initData() {
        // Cached config is shown at once, then a fresh copy is requested from the presenter.
        mVipBean = AppConfigDataHandler.getInstance().config
        mVipBean?.let {
            getVipConfigSuccess(it)
        }
        mPresenter.getVipConfig()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Popups are dismissed before the base view is torn down so they do not outlive the window
        // they were attached to.
        dismissPop(payActionPopupWindow)
        dismissPop(upgradeActionPopupWindow)
        super.onDestroyView()
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        // The activity closes only after a success prompt times out.
        if (Prompt.SUCCESS === prompt) {
            mActivity.finish()
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.vip)
    }
}
