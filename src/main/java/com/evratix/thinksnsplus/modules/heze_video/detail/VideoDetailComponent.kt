package com.evratix.thinksnsplus.modules.heze_video.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Only VideoDetailFragment is injected here. Scoped objects live as long as one fragment's
 * component.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [VideoDetailPresenterModule::class])
interface VideoDetailComponent : InjectComponent<VideoDetailFragment>
