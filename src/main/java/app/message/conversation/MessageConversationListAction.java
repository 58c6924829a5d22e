package app.message.conversation;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless shared instance; hands each conversation list to a static handler and emits the same
 * list.
 */
public final class MessageConversationListAction implements Func1{

    public static final MessageConversationListAction INSTANCE = new MessageConversationListAction();

    @Override
    public final Object call(Object list){
        MessageConversationPresenter.handleConversationList((List) list);
        return list;
    }
}
