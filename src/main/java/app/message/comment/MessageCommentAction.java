package app.message.comment;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentPresenter;

import rx.functions.Func1;

/**
 * Passes a notice container to the comment presenter, then emits the same bean so the chain can go
 * on.
 */
public final class MessageCommentAction implements Func1{

    public final MessageCommentPresenter presenter;

    public MessageCommentAction(MessageCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object bean){
        presenter.handleNoticeContainer((UserNoticeContainerBean) bean);
        return bean;
    }
}
