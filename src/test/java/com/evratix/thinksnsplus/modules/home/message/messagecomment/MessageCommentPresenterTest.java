package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikePresenter;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter;

import org.junit.Test;

import java.util.Arrays;

import java.util.List;

import app.message.comment.MessageCommentListAction;
import app.message.conversation.MessageConversationListAction;
import app.message.like.MessageLikeAction;

public class MessageCommentPresenterTest {

    @Test
    public void aContainerReceivesEveryListInOrder() {
        UserNoticeContainerBean container = new UserNoticeContainerBean();
        // Each call appends the list to the container's data and returns that same container, so
        // lists accumulate in call order and never replace one another.
        MessageCommentListAction action = new MessageCommentListAction(container);

        action.call(Arrays.asList("a", "b"));
        assertEquals(container, action.call(Arrays.asList("c")));
        assertEquals(Arrays.asList("a", "b", "c"), container.getData());
    }

    @Test
    public void likesAndConversationsKeepTheLatestTheScreensShow() {
        MessageLikePresenter likes = new MessageLikePresenter();
        UserNoticeContainerBean container = new UserNoticeContainerBean();
        new MessageLikeAction(likes).call(container);
        List conversations = Arrays.asList("group 1", "group 2");
        // INSTANCE is a singleton and getConversationList is static, so this list stays in place
        // for later tests in the same run.
        MessageConversationListAction.INSTANCE.call(conversations);

        assertEquals(container, likes.getNoticeContainer());
        assertEquals(conversations, MessageConversationPresenter.getConversationList());
    }
}
