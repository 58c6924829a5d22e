package app.userinfo.edit;

import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoPresenter;

import rx.functions.Func1;

/**
 * Passes an update result to the presenter with the params captured at construction, so the
 * handler knows which update finished.
 */
public final class UserInfoUpdateAction implements Func1{

    public final UserInfoPresenter presenter;
    public final UpdateUserInfoTaskParams params;
    public UserInfoUpdateAction(UserInfoPresenter presenter, UpdateUserInfoTaskParams params){
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public final Object call(Object result){
        presenter.handleUpdateResult(params, result);
        return result;
    }
}
