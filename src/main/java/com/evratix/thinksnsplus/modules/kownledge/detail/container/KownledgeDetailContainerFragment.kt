package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.popwindow.KownlegePayPopView
import kotlinx.android.synthetic.main.fragment_kownledge_detail.*
import org.simple.eventbus.Subscriber

/**
 * Shows a knowledge item; its author may edit it, anyone else buy it through the pay popup.
 */
class KownledgeDetailContainerFragment : TSFragment<KownledgeDetailContanerContract.Presenter>(), KownledgeDetailContanerContract.View {

    private var mKownledge: KownledgeBean? = null
    private var mPayPopView: KownlegePayPopView? = null

    override fun getBodyLayoutId() = R.layout.fragment_kownledge_detail

    override fun setCenterTitle(): String = getString(R.string.kownledge)

    override fun useEventBus() = true

    override fun initData() {
        // The item from the extras shows at once, and the server copy replaces it once it arrives.
        mKownledge = arguments?.getParcelable(KownledgeDetailActivity.BUNDLE_KOWNLEDGE)
        mKownledge?.let { showKownledge(it) }
        loadKownledge()
        tv_buy.setOnClickListener { showPayPop() }
    }

    private fun loadKownledge() {
        // Without an item extra, the id extra must be present and numeric, or this throws.
        mPresenter.loadKownledge(mKownledge?.id ?: arguments?.getString(KownledgeDetailActivity.BUNDLE_KOWNLEDGE_ID)!!.toLong())
    }

    override fun showKownledge(kownledge: KownledgeBean) {
        // The position in the list the item came from passes to every newer copy, 0 when there was
        // none.
        kownledge.pos = mKownledge?.pos ?: 0
        mKownledge = kownledge
        ImageUtils.loadImageDefault(iv_cover, kownledge.cover?.url)
        tv_title.text = kownledge.title
        tv_subtitle.text = kownledge.subtitle
        tv_category.text = kownledge.category?.name
        // Activation-code items show no price, and a score of 0 shows as free. Otherwise the score
        // appears with the currency name, e.g. 30 and that name.
        tv_price.text = when {
            kownledge.type == "code" -> getString(R.string.kownledge_activation_code)
            kownledge.score == 0L -> getString(R.string.kown_free)
            else -> getString(R.string.kown_price_score, kownledge.score, SystemRepository.getCurrencyName(mActivity))
        }
        tv_intro.text = kownledge.intro
        // The author edits instead of buying: the buy button is gone and the right toolbar text
        // reads edit.
        val isAuthor = kownledge.author_id == AppApplication.getCurrentUserId()
        mToolbarRight.text = if (isAuthor) getString(R.string.edit) else ""
        tv_buy.visibility = if (isAuthor) View.GONE else View.VISIBLE
        // A bought item keeps a visible button, disabled and relabelled.
        tv_buy.isEnabled = !kownledge.paid
        tv_buy.setText(if (kownledge.paid) R.string.kown_bought else R.string.kown_buy)
    }

    private fun showPayPop() {
        val kownledge = mKownledge ?: return
        // Guests are turned away before any popup is built.
        if (mPresenter.handleTouristControl()) return
        mPayPopView = KownlegePayPopView(mActivity, kownledge, object : KownlegePayPopView.OnPayClickLisenler {
            override fun onPayClicked() = mPresenter.buyKownledge(kownledge)
        }, mPresenter).apply {
            // A code entered in the popup activates the item instead of paying for it.
            activeCodeConfirm = { mPresenter.activeKownledge(kownledge, it) }
            show()
        }
    }

    override fun setRightClick() {
        // Tapping the toolbar opens the editor only for the author.
        mKownledge?.takeIf { it.author_id == AppApplication.getCurrentUserId() }?.let { CreateKownledgeActivity.startActivity(mActivity, it) }
    }

    override fun buySuccess() {
        mPayPopView?.dismiss()
        // Reloads, so the paid state comes from the server.
        loadKownledge()
    }

    override fun showActiveCodeError(message: String?) {
        mPayPopView?.setErrorInfo(message)
    }

    /**
     * Any post under this tag reloads; the string payload is ignored.
     */
    @Subscriber(tag = "event_update_kownledge_detail")
    fun onKownledgeEdited(empty: String) {
        loadKownledge()
    }
}
