package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Refreshes the captured auth from the emitted list through a static helper and emits the auth
 * bean, not the list.
 */
public final class LoginAuthRefreshAction implements Func1{

    public final AuthBean authBean;
    public LoginAuthRefreshAction(AuthBean authBean){
        this.authBean = authBean;
    }

    @Override
    public final Object call(Object list){
        LoginPresenter.refreshAuth(authBean, (List) list);
        return authBean;
    }
}
