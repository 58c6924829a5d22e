package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * The signed-in user's shopping cart.
 */
class ShoppingCartActivity : TSActivity<ShoppingCartPresenter, ShoppingCartFragment>() {

    override fun getFragment() = ShoppingCartFragment()

    override fun componentInject() {}

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
    }
}

class ShoppingCartFragment : TSListFragmentForDownload<ShoppingCartPresenter, ShoppingCartOrderBean>() {

    override fun setCenterTitle(): String = getString(R.string.shopping_cart)

    /**
     * Load-more is off: the whole cart comes in one load.
     */
    override fun isLoadingMoreEnable() = false

    override fun initView(rootView: View) {
        ShoppingCartPresenter(this)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = ShoppingCartAdapter(mActivity, mListDatas,
            { line, quantity -> mPresenter.updateQuantity(line, quantity) }, { mPresenter.delete(it) })
}

/**
 * The cart's lines from the server (all on one page); quantity changes and deletions go to the
 * server, then show.
 */
class ShoppingCartPresenter(rootView: ShoppingCartFragment) : AppListPresenter<ShoppingCartFragment, ShoppingCartOrderBean>(rootView) {

    private val mRepository = ShopRepository(mServiceManager)

    /**
     * Delivered on the main thread, because the list callbacks touch views.
     */
    override fun load(maxId: Long): Observable<out List<ShoppingCartOrderBean>> =
            mRepository.getShoppingCartList().observeOn(AndroidSchedulers.mainThread())

    fun updateQuantity(line: ShoppingCartOrderBean, quantity: Int) = call(mRepository.updateShoppingCartNum(line.id, ShoppingCartUpdateRequestBean(quantity))) {
        // The line's quantity changes only after the server accepts, so a refused change keeps the
        // old number.
        line.quantity = quantity
    }

    /**
     * The line is dropped from the view's own list after the server deletes it; refreshData then
     * redraws.
     */
    fun delete(line: ShoppingCartOrderBean) = call(mRepository.deleteShoppingCart(line.id)) { mRootView.listDatas.remove(line) }

    private fun call(request: Observable<Any>, onSuccess: () -> Unit) {
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                onSuccess()
                mRootView.refreshData()
            }

            // On refusal only a message is shown, and the line keeps its state.
            override fun onFailure(message: String?, code: Int) = mRootView.showSnackErrorMessage(message)
        }))
    }
}
