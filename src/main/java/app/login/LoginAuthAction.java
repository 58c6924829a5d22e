package app.login;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import rx.functions.Func1;

/**
 * Gives an auth bean to the login presenter, then emits the same bean so later steps can use it.
 */
public final class LoginAuthAction implements Func1{

    public final LoginPresenter presenter;
    public LoginAuthAction(LoginPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object authBean){
        presenter.handleAuth((AuthBean) authBean);
        return authBean;
    }
}
