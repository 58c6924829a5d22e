package app.wallet.sticktop;

import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopPresenter;

import rx.functions.Func1;

/**
 * Passes an error to the presenter and emits null, so downstream gets no value.
 */
public final class StickTopErrorAction implements Func1{

    public final StickTopPresenter presenter;
    public StickTopErrorAction(StickTopPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object throwable){
        presenter.handleError((Throwable) throwable);
        return null;
    }
}
