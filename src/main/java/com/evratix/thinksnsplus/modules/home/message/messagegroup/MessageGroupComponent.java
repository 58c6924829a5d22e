package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects MessageGroupActivity. The presenter's view comes from MessageGroupPresenterModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageGroupPresenterModule.class)
public interface MessageGroupComponent extends InjectComponent<MessageGroupActivity> {
}
