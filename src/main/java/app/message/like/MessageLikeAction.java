package app.message.like;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikePresenter;

import rx.functions.Func1;

/**
 * Gives a notice container to the like presenter and emits it unchanged for later steps.
 */
public final class MessageLikeAction implements Func1{

    public final MessageLikePresenter presenter;
    public MessageLikeAction(MessageLikePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object bean){
        presenter.handleNoticeContainer((UserNoticeContainerBean) bean);
        return bean;
    }
}
