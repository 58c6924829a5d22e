package com.evratix.thinksnsplus.modules.heze_video.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Scoped to one fragment. The presenter's graph comes from the app component plus the view that
 * the module supplies.
 */
@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(HezeVideoListPresenterModule::class)])
interface HezeVideoListComponent : InjectComponent<HezeVideoListFragment>
