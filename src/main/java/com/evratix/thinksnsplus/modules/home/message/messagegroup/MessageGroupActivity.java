package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class MessageGroupActivity extends TSActivity<MessageGroupPresenter, MessageGroupListFragment> {

    @Override
    public MessageGroupListFragment getFragment() {
      return new MessageGroupListFragment();
    }

    @Override
    public void componentInject() {
        // mContanierFragment is passed as the presenter's view, so it must already be set when
        // componentInject runs.
        DaggerMessageGroupComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageGroupPresenterModule(new MessageGroupPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
