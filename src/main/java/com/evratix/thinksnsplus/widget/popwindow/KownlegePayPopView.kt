package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContanerContract
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.pop_kownledge_pay.view.*

class KownlegePayPopView(
        context: Context,
        val mKownledgeBean: KownledgeBean,
        val onPayClickListener: OnPayClickLisenler? = null,
        var mPresenter: KownledgeDetailContanerContract.Presenter
) : BottomPopupView(context) {

    var activeCodeConfirm: ((String) -> Unit)? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // 激活码类型的内容只展示激活码输入
        val isActiveType = "code" == mKownledgeBean.type

        // Active-code content hides the payment area and shows only the code input; every other
        // type shows the reverse.
        findViewById<ConstraintLayout>(R.id.ll_bottom_container).visibility = if (isActiveType) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.group_input_active_code).visibility = if (isActiveType) View.VISIBLE else View.GONE

        iv_close.setOnClickListener {
            dismiss()
        }
        ImageUtils.loadImageDefault(iv_cover, mKownledgeBean.cover?.url)
        tv_title.text = mKownledgeBean.title
        tv_des.text = mKownledgeBean.subtitle
        val currencyName = SystemRepository.getCurrencyName(context)
        // 用户拥有货币
        val haveCurrency = AppApplication.getCurrentLoginAuth().user.currency.sum
        // 价格显示
        tv_kown_price.text = if (mKownledgeBean.score == 0L) resources.getString(R.string.kown_free) else {
            SpannableStringBuilder(mKownledgeBean.score.toString()).append(" $currencyName")
                    .apply {
                        // Only the number part is enlarged to 18sp; the currency name after it
                        // keeps the default size.
                        setSpan(AbsoluteSizeSpan(18, true), 0, mKownledgeBean.score.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
        }
        // 付费内容，展示货币提示
        if (mKownledgeBean.score > 0) {
            tv_kown_tips.visibility = View.VISIBLE
            // 用户货币不足 tip
            if (mKownledgeBean.score > haveCurrency) {

                // The shortfall, score minus what the user holds, is converted to fen and shown as
                // a price for topping up.
                tv_kown_tips.text = context.getString(R.string.kown_pay_score_not_enough,
                        currencyName,
                        haveCurrency,
                        ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mKownledgeBean.score - haveCurrency)))
            } else {
                tv_kown_tips.text = context.getString(R.string.kown_pay_score_enough_new,
                        currencyName,
                        haveCurrency)
            }
        } else {
            tv_kown_tips.visibility = View.GONE
        }

        // throttleFirst drops taps within 300 ms of the last accepted one, so a double tap cannot
        // start two payments.
        RxView.clicks(tv_kown_buy)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    onPayClickListener?.onPayClicked()
                }

        RxView.clicks(tv_active_code_confirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Surrounding whitespace is trimmed; a blank code is ignored and the callback
                    // is not invoked.
                    val activeCode = et_active_code.text.trim().toString()
                    if (TextUtils.isEmpty(activeCode)) return@subscribe
                    activeCodeConfirm?.invoke(activeCode)
                }
    }

    fun setErrorInfo(errorInfo: String?) {
        // Safe-call because this can be called before the popup content has been inflated.
        tv_active_code_error_info?.text = errorInfo
    }

    interface OnPayClickLisenler {
        fun onPayClicked()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_kownledge_pay
}
