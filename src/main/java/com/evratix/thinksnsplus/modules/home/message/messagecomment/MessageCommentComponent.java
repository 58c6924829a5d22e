package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Built by MessageCommentFragment in onCreate. The fragment itself is the view, passed in through
 * MessageCommentPresenterModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageCommentPresenterModule.class)
public interface MessageCommentComponent extends InjectComponent<MessageCommentFragment> {
}
