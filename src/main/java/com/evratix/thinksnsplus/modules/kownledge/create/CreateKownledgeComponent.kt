package com.evratix.thinksnsplus.modules.kownledge.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(CreateKownledgePresenterModule::class))
interface CreateKownledgeComponent : InjectComponent<CreateKownledgeActivity>
