package com.evratix.thinksnsplus.modules.editor

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Built once per TSEditorActivity. The view comes from TSEditorPresenterModule and the app-wide
 * services come from AppComponent.
 */
@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TSEditorPresenterModule::class))
interface TSEditorPresenterComponent : InjectComponent<TSEditorActivity>
