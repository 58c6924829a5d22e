package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The signed-in user's chat groups; a group opens its conversation.
 */
public class MessageGroupListFragment extends TSListFragment<MessageGroupContract.Presenter, ChatGroupBean>
        implements MessageGroupContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_group);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // All groups arrive in one request, so there is never a next page to load.
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Reuses the comment row layout. The subject line is hidden, since a group has only a name
        // and a member count.
        CommonAdapter<ChatGroupBean> adapter = new CommonAdapter<ChatGroupBean>(getContext(), R.layout.item_message_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, ChatGroupBean group, int position) {
                holder.setText(R.id.tv_name, group.getName());
                // message_group_members is filled with the group's affiliations_count.
                holder.setText(R.id.tv_content, getString(R.string.message_group_members, group.getAffiliations_count()));
                holder.setVisible(R.id.tv_subject, View.GONE);
            }
        };
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Adapter positions include the header rows, so they are subtracted to index mListDatas.
        // Example: with one header, position 1 is mListDatas item 0.
        ChatGroupBean group = mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount());
        ChatActivity.startChatActivity(mActivity, group.getId(), ChatActivity.CHATTYPE_GROUP);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
