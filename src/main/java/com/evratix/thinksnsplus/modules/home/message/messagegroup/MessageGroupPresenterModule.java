package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the group list view to the presenter's constructor.
 */
@Module
public class MessageGroupPresenterModule {

    private final MessageGroupContract.View mView;

    public MessageGroupPresenterModule(MessageGroupContract.View view) {
        mView = view;
    }

    @Provides
    MessageGroupContract.View provideMessageGroupContractView() {
        return mView;
    }
}
