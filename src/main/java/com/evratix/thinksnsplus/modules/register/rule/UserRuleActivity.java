package com.evratix.thinksnsplus.modules.register.rule;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Shows a rule or agreement text the server keeps under a key.
 */
public class UserRuleActivity extends TSActivity<IBasePresenter, UserRuleFragment> {

    /**
     * ruleKey picks the text the server returns. It travels in the extras to the fragment's
     * arguments.
     */
    public static void startUserRuleActivity(Context context, String ruleKey) {
        Intent intent = new Intent(context, UserRuleActivity.class);
        intent.putExtra(UserRuleFragment.BUNDLE_RULE_KEY, ruleKey);
        context.startActivity(intent);
    }

    @Override
    protected UserRuleFragment getFragment() {
        return UserRuleFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The fragment fetches its one text by itself.
     */
    @Override
    protected void componentInject() {
        // no presenter: the fragment only reads one text
    }
}
