package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Stand-in until the personal-centre issue brings its screen: a user's name, nothing more.
 */
public class PersonalCenterFragment extends TSFragment<IBasePresenter> {

    private static final String BUNDLE_USER = "personal_center_data";

    public static void startToPersonalCenter(Context context, UserInfoBean user) {
        context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra(BUNDLE_USER, user));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initView(View rootView) {
        UserInfoBean user = (UserInfoBean) mActivity.getIntent().getSerializableExtra(BUNDLE_USER);
        ((TextView) rootView.findViewById(R.id.tv_user_name)).setText(user.getName());
    }

    public static class PersonalCenterActivity extends TSActivity<IBasePresenter, PersonalCenterFragment> {

        @Override
        protected PersonalCenterFragment getFragment() {
            return new PersonalCenterFragment();
        }

        @Override
        protected void componentInject() {
        }
    }
}
