package com.evratix.thinksnsplus.modules.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatMessageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A group conversation: its messages, sender and text.
 */
public class ChatFragment extends TSListFragment<ChatContract.Presenter, ChatMessageBean> implements ChatContract.View {

    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        // A missing type reads as 0 and shows the plain chat title.
        return getString(getArguments().getInt(ChatActivity.BUNDLE_CHAT_TYPE) == ChatActivity.CHATTYPE_GROUP ? R.string.chat_group : R.string.chat);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<ChatMessageBean>(getContext(), R.layout.item_message_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, ChatMessageBean message, int position) {
                // A message without a user shows a blank sender rather than throwing.
                holder.setText(R.id.tv_name, message.getUser() == null ? "" : message.getUser().getName());
                holder.setText(R.id.tv_content, message.getBody());
                // The comment item layout is reused; its subject line has no use for a message.
                holder.setVisible(R.id.tv_subject, View.GONE);
            }
        };
    }
}
