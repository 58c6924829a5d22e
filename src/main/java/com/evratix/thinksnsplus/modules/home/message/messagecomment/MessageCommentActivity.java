package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Hosts the comment and received-answer tabs; the pages load their own data.
 */
public class MessageCommentActivity extends TSActivity<IBasePresenter, MessagegeCommentViewPagerFragment> {

    @Override
    protected MessagegeCommentViewPagerFragment getFragment() {
        // The launch extras become the pager fragment's arguments. They are null when the intent
        // carried none.
        return MessagegeCommentViewPagerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
