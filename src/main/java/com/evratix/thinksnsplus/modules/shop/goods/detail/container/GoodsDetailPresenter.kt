package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.Observable

/**
 * The goods from the server, its collection, and adding it to the cart (with the cart's new count).
 */
class GoodsDetailPresenter(rootView: GoodsDetailContainerFragment) : AppBasePresenter<GoodsDetailContainerFragment>(rootView) {

    private val mRepository = ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())

    /**
     * Not injected, so the context and setup that the injected presenters receive are supplied
     * here.
     */
    init {
        mContext = AppApplication.getContext()
        setup()
    }

    /**
     * The fresh goods replaces the one shown; showGoods adds media and comments only the first
     * time.
     */
    fun getGoods(id: Long) = call(mRepository.getGoodsById(id.toString())) { mRootView.showGoods(it) }

    fun handleCollect(goods: GoodsBean) {
        // Guests are stopped before any request is sent.
        if (handleTouristControl()) return
        val id = goods.id.toString()
        // The flag flips only after the server accepts, so the label never shows a state the
        // server refused.
        call(if (goods.isLiked) mRepository.uncollectGoods(id) else mRepository.collectGoods(id)) {
            goods.isLiked = !goods.isLiked
            mRootView.showGoods(goods)
        }
    }

    fun addToShoppingCart(goods: GoodsBean) {
        if (handleTouristControl()) return
        // Adds one unit, then reads the cart count back from the server instead of counting
        // locally.
        call(mRepository.addToShoppingCartNum(goods.id.toInt(), 1)) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.shopping_cart_added))
            getShoppingCartCount()
        }
    }

    fun getShoppingCartCount() {
        // Only a logged-in user has a cart, so guests send no request.
        if (AppApplication.getCurrentLoginAuth() != null) {
            call(mRepository.getShoppingCartCount()) { mRootView.updateShoppingCartCount(it.count) }
        }
    }

    /**
     * Every request here reports errors the same way: the server's message on failure, a
     * network-error message on an exception.
     */
    private fun <T> call(request: Observable<T>, onSuccess: (T) -> Unit) {
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<T>() {
            override fun onSuccess(data: T) = onSuccess(data)

            override fun onFailure(message: String?, code: Int) = mRootView.showSnackErrorMessage(message)

            override fun onException(throwable: Throwable?) = mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
        }))
    }
}
