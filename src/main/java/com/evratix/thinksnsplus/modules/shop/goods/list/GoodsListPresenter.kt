package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class GoodsListPresenter(rootView: GoodsListContract.View) :
        AppListPresenter<GoodsListContract.View, GoodsBean>(rootView), GoodsListContract.Presenter {

    private val mRepository = ShopRepository(mServiceManager)
    private val mRelease = PublishSubject.create<Unit>()

    override fun load(maxId: Long): Observable<out List<GoodsBean>> {
        // Captured when the request starts and compared when its page arrives.
        val tab = mRootView.getCurrentTabType()
        // the recommend entry (id 0) lists goods of every category
        return mRepository.getGoodsList(mRootView.userId, mRootView.getCurrenCategoryId()?.takeIf { it > 0 }, null, mRootView.keyword,
                null, maxId.toInt(), TSListFragment.DEFAULT_PAGE_SIZE, null, null, null, null, null, null, null, mRootView.getBrandId(), null)
                .filter { tab == mRootView.getCurrentTabType() }
                .takeUntil(mRelease)
    }

    override fun releaseRequst() = mRelease.onNext(Unit)

    override fun getShopTopAdvert() {
        addSubscrebe(mServiceManager.commonClient.getAdverts(ADVERT_SPACE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mRootView.showTopAdvert(it.firstOrNull()) }, { mRootView.showTopAdvert(null) }))
    }

    override fun getGoodsCategories() {
        addSubscrebe(mRepository.getGoodsCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mRootView.updateGoodsCategories(it) }, { it.printStackTrace() }))
    }

    override fun getGoodsBrands() {
        // Limited to what the home grid shows before its "more" cell.
        addSubscrebe(mRepository.getBrandList(limit = BRAND_GRID_SIZE)
                .subscribe({ mRootView.updateGoodsBrands(it.toMutableList()) }, { it.printStackTrace() }))
    }

    override fun getShoppingCartCount() {
        // Guests have no cart, so nothing is requested.
        if (AppApplication.getCurrentLoginAuth() == null) return
        addSubscrebe(mRepository.getShoppingCartCount()
                .subscribe({ mRootView.updateShoppingCartCount(it) }, { it.printStackTrace() }))
    }

    companion object {
        const val ADVERT_SPACE = "mall_top"

        /**
         * Brands the home grid shows before its "more" cell.
         */
        const val BRAND_GRID_SIZE = 17
    }
}
