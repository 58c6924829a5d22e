package app.message.comment;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Fills the captured container from the emitted list and emits the container, not the list.
 */
public final class MessageCommentListAction implements Func1{

    public final UserNoticeContainerBean containerBean;

    /**
     * One instance per container, since that container receives every list this action gets.
     */
    public MessageCommentListAction(UserNoticeContainerBean containerBean){
        this.containerBean = containerBean;
    }

    @Override
    public final Object call(Object list){
        MessageCommentPresenter.fillNoticeList(containerBean, (List) list);
        return containerBean;
    }
}
