package com.evratix.thinksnsplus.modules.wallet.sticktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.data.beans.CheckInBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.wallet.coins.rule.CheckInRuleAction;
import app.wallet.sticktop.StickTopErrorAction;
import app.wallet.sticktop.StickTopResetAction;
import rx.Observable;

@RunWith(AppTestRunner.class)
public class StickTopPresenterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aResetClearsTheStickTopState() {
        // onErrorReturn hands the error to StickTopErrorAction, which keeps its message where
        // getErrorMessage reads it. toBlocking().first() runs the chain before the check.
        Observable.error(new IllegalStateException("Not enough coins"))
                .onErrorReturn(new StickTopErrorAction(new StickTopPresenter())).toBlocking().first();
        assertEquals("Not enough coins", StickTopPresenter.getErrorMessage());

        // The message is kept outside any presenter instance, so only a reset clears it.
        StickTopResetAction.INSTANCE.call();
        assertNull(StickTopPresenter.getErrorMessage());
    }

    @Test
    public void aMergedCheckInKeepsTheCheckAndTheLongerRun() {
        CheckInBean rule = new CheckInBean();
        rule.setCheckin_count(5);
        CheckInBean today = new CheckInBean();
        today.setChecked_in(true);
        today.setCheckin_count(2);

        // Rule count 5 and today's count 2 give 5, and today's check stays set.
        CheckInBean merged = (CheckInBean) new CheckInRuleAction(rule).call(today);
        assertEquals(true, merged.isChecked_in());
        assertEquals(5, merged.getCheckin_count());
    }
}
