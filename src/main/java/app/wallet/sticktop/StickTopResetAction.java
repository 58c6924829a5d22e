package app.wallet.sticktop;

import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopPresenter;

import rx.functions.Func0;

/**
 * Stateless, so one shared instance serves every reset; always emits null.
 */
public final class StickTopResetAction implements Func0 {

    public static final StickTopResetAction INSTANCE = new StickTopResetAction();

    @Override
    public final Object call(){
        StickTopPresenter.resetStickTop();
        return null;
    }
}
