package com.evratix.thinksnsplus.modules.heze_video.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

/**
 * Depends on AppComponent for shared app-wide services; the presenter comes from
 * PublishVideoPresenterModule.
 */
@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PublishVideoPresenterModule::class))
interface PublishVideoComponent : InjectComponent<PublishVideoActivity>
