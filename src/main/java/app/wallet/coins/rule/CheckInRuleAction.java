package app.wallet.coins.rule;

import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRulePresenter;

import rx.functions.Func1;

/**
 * Merges another emitted check-in into the bean captured here and emits that captured bean, not
 * the input.
 */
public final class CheckInRuleAction implements Func1{

    public final CheckInBean checkInBean;
    public CheckInRuleAction(CheckInBean checkInBean){
        this.checkInBean = checkInBean;
    }

    @Override
    public final Object call(Object other){
        CoinsObtainRulePresenter.mergeCheckIn(checkInBean, (CheckInBean) other);
        return checkInBean;
    }
}
