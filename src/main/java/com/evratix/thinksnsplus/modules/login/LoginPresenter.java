package com.evratix.thinksnsplus.modules.login;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

import java.util.List;

import app.login.LoginAuthAction;
import app.login.LoginErrorAction;
import app.login.LoginUserInfoAction;
import rx.Observable;

/**
 * Signs in and keeps the login the app runs under in the auth store: its token and its user. The
 * lists handed in hold users (UserInfoBean) as the server sends them.
 */
public class LoginPresenter {

    private final ServiceManager mServiceManager;

    public LoginPresenter(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Signs the account of that name in and stores its login with its user; emits the login, or
     * null when the sign-in failed.
     */
    @SuppressWarnings("unchecked")
    public Observable<AuthBean> login(String name) {
        UserInfoClient client = mServiceManager.getUserInfoClient();
        // flatMap asks for the user only once the login has arrived. An error in either step ends
        // in LoginErrorAction's value.
        Observable<AuthBean> auth = client.login(name).map(new LoginAuthAction(this));
        return auth.flatMap(bean -> (Observable<AuthBean>) client.getCurrentLoginUserInfo().map(new LoginUserInfoAction(bean)))
                .onErrorReturn(LoginErrorAction.INSTANCE);
    }

    /**
     * The login becomes the current one, so the following requests are made under its token.
     */
    public void handleAuth(AuthBean authBean) {
        // Replaces whatever login was stored before.
        store().saveAuthBean(authBean);
    }

    public void saveAuth(AuthBean authBean, List users) {
        // The user is set before storing, so the stored login already carries it.
        refreshAuth(authBean, users);
        handleAuth(authBean);
    }

    /**
     * Binds the login to its user, who must be among the users.
     */
    public void bindAuth(AuthBean authBean, List users) {
        // Unlike saveAuth, a user missing from the list is an error here.
        if (userOf(authBean, users) == null) {
            throw new IllegalStateException("user " + authBean.getUser_id() + " is not among the users");
        }
        refreshAuth(authBean, users);
    }

    public void saveBoundAuth(AuthBean authBean, List users) {
        bindAuth(authBean, users);
        handleAuth(authBean);
    }

    /**
     * The login takes its user's row from the users, when they hold it.
     */
    public static void refreshAuth(AuthBean authBean, List users) {
        UserInfoBean user = userOf(authBean, users);
        // A user missing from the list leaves the login's user as it was.
        if (user != null) {
            authBean.setUser(user);
        }
    }

    /**
     * Refreshes the login from the users and, when it is the current one, stores it.
     */
    public static void syncAuth(AuthBean authBean, List users) {
        refreshAuth(authBean, users);
        keepIfCurrent(authBean);
    }

    /**
     * The login gets the user; when it is the current one, the stored user becomes that user.
     */
    public static void applyUserInfo(AuthBean authBean, UserInfoBean user) {
        authBean.setUser(user);
        keepIfCurrent(authBean);
    }

    /**
     * A sign-in that failed: a login stored without its user is dropped, an earlier full one stays.
     */
    public static void handleError(Throwable throwable) {
        AuthBean current = store().getAuthBean();
        // Only a stored login still lacking its user is cleared.
        if (current != null && current.getUser() == null) {
            store().clearAuthBean();
        }
    }

    private static UserInfoBean userOf(AuthBean authBean, List users) {
        for (Object user : users) {
            // The first match wins. Each element must be a UserInfoBean, or the cast throws.
            if (((UserInfoBean) user).getUser_id() == authBean.getUser_id()) {
                return (UserInfoBean) user;
            }
        }
        return null;
    }

    private static void keepIfCurrent(AuthBean authBean) {
        AuthBean current = store().getAuthBean();
        // Logins are matched by token, and the stored one must not be null. A login with another
        // token is not stored.
        if (current != null && current.getToken().equals(authBean.getToken())) {
            store().saveAuthBean(authBean);
        }
    }

    private static AuthRepository store() {
        return AppApplication.getContext().getAuthRepository();
    }
}
