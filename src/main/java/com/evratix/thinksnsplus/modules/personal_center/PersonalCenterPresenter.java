package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user of a personal centre, whether they may publish goods and knowledge, and their
 * circles; follows them and joins their circles. The feed list has its own presenter.
 */
public class PersonalCenterPresenter extends AppBasePresenter<PersonalCenterFragment> implements PersonalCenterContract.Presenter {

    private final ServiceManager mServiceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();

    PersonalCenterPresenter(PersonalCenterFragment rootView) {
        super(rootView);
        mContext = AppApplication.getContext();
    }

    /**
     * Requests run on the io scheduler. Results come on the main thread, where the callbacks touch
     * views.
     */
    private <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void requestUserInfo(long userId) {
        ShopClient shop = mServiceManager.getShopClient();
        // The user first, then both publish checks zipped. All three arrive as one array in the
        // order user, goods, knowledge, as onSuccess reads them. A failure of any one fails the
        // whole load.
        addSubscrebe(onMain(mServiceManager.getUserInfoClient().getUserInfo(userId).flatMap(user ->
                Observable.zip(shop.checkUserCanSendGoods(userId), shop.checkUserCanSendKown(userId),
                        (goods, kown) -> new Object[]{user, goods.getCan_publish(), kown.getCan_publish()})))
                .subscribe(new BaseSubscribeForV2<Object[]>() {
                    @Override
                    protected void onSuccess(Object[] data) {
                        mRootView.onUserLoaded((UserInfoBean) data[0], (Boolean) data[1], (Boolean) data[2]);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Only a 404 counts as a deleted user. Any other failure lets the user try
                        // again.
                        mRootView.onUserLoadFailed(code == 404);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onUserLoadFailed(false);
                    }
                }));
        // Started beside the user request, not after it, so the circles may arrive first.
        requestCircles(userId);
    }

    /**
     * The circles the user joined, with their count.
     */
    private void requestCircles(long userId) {
        addSubscrebe(onMain(mServiceManager.getCircleClient().getUserCircles(userId))
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.onCirclesLoaded(data);
                    }
                }));
    }

    @Override
    public void handleUserFollow(UserInfoBean user) {
        // Nothing is sent when handleTouristControl returns true.
        if (handleTouristControl()) {
            return;
        }
        addSubscrebe(new BaseCircleRepository(mServiceManager).handleUserFollow(user).subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.onUserFollowChanged(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void handleCircleJoin(CircleListBean circle) {
        if (handleTouristControl()) {
            return;
        }
        // The reply is not used. The circles are reloaded whole to show the new joined state.
        addSubscrebe(onMain(circle.getJoined() ? mServiceManager.getCircleClient().exitCircle(circle.getId())
                : mServiceManager.getCircleClient().joinCircle(circle.getId()))
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        // getSourceId is the centre's user, not the signed-in one, so the centre's
                        // own circles are reloaded.
                        requestCircles(mRootView.getSourceId());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }
}
