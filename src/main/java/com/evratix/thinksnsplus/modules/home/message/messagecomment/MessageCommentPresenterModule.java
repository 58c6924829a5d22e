package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MessageCommentFragment, as the view, to the presenter's constructor.
 */
@Module
public class MessageCommentPresenterModule {

    private final MessageCommentContract.View mView;

    public MessageCommentPresenterModule(MessageCommentContract.View view) {
        mView = view;
    }

    @Provides
    MessageCommentContract.View provideMessageCommentContractView() {
        return mView;
    }
}
