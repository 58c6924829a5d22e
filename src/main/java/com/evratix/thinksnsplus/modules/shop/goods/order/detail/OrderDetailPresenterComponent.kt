package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * App-wide objects come from AppComponent; the view comes from OrderDetailPresenterModule.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [OrderDetailPresenterModule::class])
interface OrderDetailPresenterComponent : InjectComponent<OrderDetailActivity>
