package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import java.util.List;

import app.userinfo.edit.UserInfoUpdateAction;
import app.userinfo.edit.UserInfoUploadAction;
import rx.Observable;

/**
 * Edits the signed-in user: a changed field or a new avatar goes to the server, then into the
 * stored user. Lists handed in hold users (UserInfoBean).
 */
public class UserInfoPresenter {

    private final ServiceManager mServiceManager;

    public UserInfoPresenter(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Sends the changed fields; emits the server's answer once the stored user has them.
     */
    @SuppressWarnings("unchecked")
    public Observable<Object> updateUserInfo(UpdateUserInfoTaskParams params) {
        return mServiceManager.getUserInfoClient().updateUserInfo(params).map(new UserInfoUpdateAction(this, params));
    }

    /**
     * Uploads the picture at path and makes it the user's avatar.
     */
    @SuppressWarnings("unchecked")
    public Observable<Object> changeAvatar(String path) {
        Observable<UploadTaskResult> upload = new UpLoadRepository(mServiceManager)
                .doUpLoadImageTaskWithCompress(AppApplication.getContext(), path, "public", false, null)
                .map(new UserInfoUploadAction(this, path));
        return upload.flatMap(result -> {
            UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
            params.setAvatar(result.getNode());
            return updateUserInfo(params);
        });
    }

    /**
     * The signed-in user's row among the users becomes the stored user.
     */
    public void handleInfoList(List users) {
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        if (auth != null) {
            LoginPresenter.syncAuth(auth, users);
        }
    }

    /**
     * The update is done on the server: the stored user takes the fields it set.
     */
    public void handleUpdateResult(UpdateUserInfoTaskParams params, Object result) {
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        UserInfoBean user = auth.getUser();
        if (params.getName() != null) {
            user.setName(params.getName());
        }
        if (params.getAvatar() != null) {
            user.setAvatar(params.getAvatar());
        }
        LoginPresenter.applyUserInfo(auth, user);
    }

    /**
     * The picture must have reached the server under a node.
     */
    public void handleUploadResult(String path, UploadTaskResult result) {
        if (result.getNode() == null) {
            throw new IllegalStateException("the server kept no file for " + path);
        }
    }
}
