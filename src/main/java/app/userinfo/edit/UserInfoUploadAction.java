package app.userinfo.edit;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoPresenter;

import rx.functions.Func1;

/**
 * Reports an upload result to the presenter together with the path fixed at construction, then
 * passes the result on.
 */
public final class UserInfoUploadAction implements Func1{

    public final UserInfoPresenter presenter;
    public final String path;
    /**
     * One instance per upload, since the path is bound here.
     */
    public UserInfoUploadAction(UserInfoPresenter presenter, String path){
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public final Object call(Object result){
        presenter.handleUploadResult(path, (UploadTaskResult) result);
        return result;
    }
}
