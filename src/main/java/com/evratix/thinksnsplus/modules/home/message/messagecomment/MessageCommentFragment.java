package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The comments others left on my content: who, what, and on which feed.
 */
public class MessageCommentFragment extends TSListFragment<MessageCommentContract.Presenter, CommentedBean>
        implements MessageCommentContract.View {

    public static MessageCommentFragment newInstance(Bundle bundle) {
        MessageCommentFragment fragment = new MessageCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment builds its own component right after super.onCreate, rather than being
        // injected by its host.
        DaggerMessageCommentComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageCommentPresenterModule(new MessageCommentPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows are bound straight to mListDatas, so the adapter reads whatever the list base puts
        // there.
        return new CommonAdapter<CommentedBean>(getContext(), R.layout.item_message_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, CommentedBean comment, int position) {
                // A comment with no user shows an empty name rather than failing.
                holder.setText(R.id.tv_name, comment.getUser() == null ? "" : comment.getUser().getName());
                holder.setText(R.id.tv_content, comment.getBody());
                // A comment with no feed gets an empty subject. Otherwise message_comment_on is
                // filled with the feed's text.
                holder.setText(R.id.tv_subject, comment.getCommentable() == null ? ""
                        : getString(R.string.message_comment_on, comment.getCommentable().getFeed_content()));
            }
        };
    }
}
