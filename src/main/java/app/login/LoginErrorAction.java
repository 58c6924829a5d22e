package app.login;

import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import rx.functions.Func1;

/**
 * Stateless shared instance; reports the error through a static handler and always emits null.
 */
public final class LoginErrorAction implements Func1{

    public final static LoginErrorAction INSTANCE = new LoginErrorAction();

    @Override
    public final Object call(Object throwable){
        LoginPresenter.handleError((Throwable) throwable);
        return null;
    }
}
