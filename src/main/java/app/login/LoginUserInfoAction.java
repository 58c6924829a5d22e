package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import rx.functions.Func1;

/**
 * Applies emitted user info to the captured auth bean, then emits that bean in place of the user
 * info.
 */
public final class LoginUserInfoAction implements Func1{

    public final AuthBean authBean;
    public LoginUserInfoAction(AuthBean authBean){
        this.authBean = authBean;
    }

    @Override
    public final Object call(Object userInfo){
        LoginPresenter.applyUserInfo(authBean, (UserInfoBean) userInfo);
        return authBean;
    }
}
