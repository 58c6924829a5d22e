package app.wallet.reward;

import com.evratix.thinksnsplus.modules.wallet.reward.RewardPresenter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Reports the result to the presenter, then emits the captured observable in place of the result.
 */
public final class RewardAction implements Func1{

    public final Observable observable;

    public RewardAction(Observable observable){
        this.observable = observable;
    }

    @Override
    public final Object call(Object result){
        RewardPresenter.handleRewardResult(observable, result);
        return observable;
    }
}
