package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A conversation; a group's (CHATTYPE_GROUP) shows that group's messages. The chat service is not
 * rebuilt: a conversation with a user opens empty.
 */
public class ChatActivity extends TSActivity<ChatContract.Presenter, ChatFragment> {

    public static final String BUNDLE_CHAT_ID = "bundle_chat_id";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";
    /**
     * Only this type carries a group id to the presenter; any other type opens an empty chat.
     */
    public static final int CHATTYPE_GROUP = 2;

    /**
     * type is the chat type, e.g. CHATTYPE_GROUP (2) for a group's messages.
     */
    public static void startChatActivity(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_ID, id);
        intent.putExtra(BUNDLE_CHAT_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected ChatFragment getFragment() {
        return ChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // A missing type reads as 0, not a group, so the presenter gets a null group id and loads
        // nothing.
        mPresenter = new ChatPresenter(mContanierFragment,
                AppApplication.AppComponentHolder.getAppComponent().serviceManager(),
                getIntent().getIntExtra(BUNDLE_CHAT_TYPE, 0) == CHATTYPE_GROUP ? getIntent().getStringExtra(BUNDLE_CHAT_ID) : null);
        ((ChatPresenter) mPresenter).setup();
    }
}
