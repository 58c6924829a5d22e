package app.dynamic.send;

import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands each emitted list to the send presenter, then passes that same list on unchanged.
 */
public final class DynamicSendAction implements Func1{

    public final SendDynamicPresenter presenter;
    public DynamicSendAction(SendDynamicPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object list){
        presenter.handleSendList((List) list);
        return list;
    }
}
