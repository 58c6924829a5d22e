package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Saves the captured auth together with the emitted list through the presenter, then emits the
 * auth bean.
 */
public final class LoginAuthSaveAction implements Func1{

    public final LoginPresenter presenter;
    public final AuthBean authBean;
    public LoginAuthSaveAction(LoginPresenter presenter, AuthBean authBean){
        this.presenter = presenter;
        this.authBean = authBean;
    }

    @Override
    public final Object call(Object list){
        presenter.saveAuth(authBean, (List) list);
        return authBean;
    }
}
