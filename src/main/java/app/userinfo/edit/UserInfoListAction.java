package app.userinfo.edit;

import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoPresenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Gives each emitted list to the user info presenter and passes the same list downstream.
 */
public final class UserInfoListAction implements Func1{

    public final UserInfoPresenter presenter;
    public UserInfoListAction(UserInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object list){
        presenter.handleInfoList((List) list);
        return list;
    }
}
