package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.thinksnsplus.data.beans.CheckInBean;

/**
 * The rules for obtaining coins, with the signed-in user's check-in.
 */
public class CoinsObtainRulePresenter {

    /**
     * Two readings of the same check-in become one: checked in if either says so, the longer run
     * of days.
     */
    public static void mergeCheckIn(CheckInBean target, CheckInBean other) {
        // A null other leaves target as it is; target itself must not be null.
        if (other == null) {
            return;
        }
        target.setChecked_in(target.isChecked_in() || other.isChecked_in());
        // e.g. runs of 3 and 5 days merge to 5.
        target.setCheckin_count(Math.max(target.getCheckin_count(), other.getCheckin_count()));
    }
}
