package com.evratix.thinksnsplus.modules.dynamic.list.video

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Injects DynamicVideoListActivity. It needs AppComponent and the module holding the view.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [DynamicVideoListPresenterModule::class])
interface DynamicVideoListPresenterComponent : InjectComponent<DynamicVideoListActivity>
