package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Syncs the captured auth with the emitted list through a static helper, then emits the auth bean.
 */
public final class LoginAuthSyncAction implements Func1{

    public final AuthBean authBean;
    public LoginAuthSyncAction(AuthBean authBean){
        this.authBean = authBean;
    }

    @Override
    public final Object call(Object list){
        LoginPresenter.syncAuth(authBean, (List) list);
        return authBean;
    }
}
