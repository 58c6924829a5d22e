package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import dagger.Module
import dagger.Provides

@Module
class OrderDetailPresenterModule(private val mView: OrderDetailContract.View) {

    /**
     * The view is passed into the module when it is built, so the presenter can be injected with
     * it.
     */
    @Provides
    fun provideView(): OrderDetailContract.View = mView
}
