package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Saves the captured auth as a bound login with the emitted list through the presenter, then emits
 * the auth bean.
 */
public final class LoginAuthBindSaveAction implements Func1{

    public final LoginPresenter presenter;
    public final AuthBean authBean;

    public LoginAuthBindSaveAction(LoginPresenter presenter, AuthBean authBean){
        this.presenter = presenter;
        this.authBean = authBean;
    }

    @Override
    public final Object call(Object list){
        presenter.saveBoundAuth(authBean, (List) list);
        return authBean;
    }
}
