package com.evratix.thinksnsplus.data.source.remote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds one instance of each remote client, handed in by injection. The fields are set only in the
 * constructor and are read through getters.
 */
@Singleton
public class ServiceManager {

    private CommonClient mCommonClient;
    private UserInfoClient mUserInfoClient;
    private PasswordClient mPasswordClient;
    private FollowFansClient mFollowFansClient;
    private DynamicClient mDynamicClient;
    private WalletClient mWalletClient;
    private EasemobClient mEasemobClient;
    private CircleClient mCircleClient;
    private ShopClient mShopClient;
    private KownledgeClient mKownledgeClient;
    private InfoClient mInfoClient;
    private ActivitiesClient mActivitiesClient;
    private VideoClient mVideoClient;

    /**
     * The parameter order is not the field order: passwordClient comes before userInfoClient.
     * ServiceManager_Factory.newInstance passes arguments by position, so it must follow this
     * list.
     */
    @Inject
    public ServiceManager(CommonClient commonClient, PasswordClient passwordClient, UserInfoClient userInfoClient,
                          FollowFansClient followFansClient, DynamicClient mDynamicClient,
                          WalletClient walletClient, EasemobClient easemobClient, CircleClient circleClient, ShopClient shopClient, KownledgeClient kownledgeClient,
                          InfoClient infoClient,ActivitiesClient activitiesClient,
                          VideoClient videoClient) {
        mCommonClient = commonClient;
        mUserInfoClient = userInfoClient;
        mPasswordClient = passwordClient;
        mFollowFansClient = followFansClient;
        // this. is required because the parameter has the same name as the field. Without it the
        // parameter is assigned to itself and the field stays null.
        this.mDynamicClient = mDynamicClient;
        mWalletClient = walletClient;
        mEasemobClient = easemobClient;
        mCircleClient = circleClient;
        mShopClient = shopClient;
        mKownledgeClient = kownledgeClient;
        mInfoClient = infoClient;
        mActivitiesClient = activitiesClient;
        mVideoClient = videoClient;
    }
    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }
    public CircleClient getCircleClient() {
        return mCircleClient;
    }
    public CommonClient getCommonClient() {
        return mCommonClient;
    }
    public DynamicClient getDynamicClient() {
        return mDynamicClient;
    }
    public EasemobClient getEasemobClient() {
        return mEasemobClient;
    }
    public FollowFansClient getFollowFansClient() {
        return mFollowFansClient;
    }
    public InfoClient getInfoClient() {
        return mInfoClient;
    }
    public KownledgeClient getKownledgeClient() {
        return mKownledgeClient;
    }
    public PasswordClient getPasswordClient() {
        return mPasswordClient;
    }
    public ShopClient getShopClient() {
        return mShopClient;
    }
    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }
    public VideoClient getVideoClient() {
        return mVideoClient;
    }
    public WalletClient getWalletClient() {
        return mWalletClient;
    }




}
