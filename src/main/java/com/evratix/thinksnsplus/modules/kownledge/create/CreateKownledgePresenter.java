package com.evratix.thinksnsplus.modules.kownledge.create;

import android.text.TextUtils;
import android.util.Log;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Validates the knowledge form, derives price, score and type, then creates or edits the record,
 * uploading the cover first when it is a new local image.
 */
public class CreateKownledgePresenter extends AppBasePresenter<CreateKownledgeContract.View> implements CreateKownledgeContract.Presenter {

    @Inject
    public KownledgeCategoriesBeanGreenDaoImpl categoriesBeanDao;
    @Inject
    public UpLoadRepository upLoadRepository;
    @Inject
    public KownledgeRepository kownledgeRepository;

    @Inject
    public CreateKownledgePresenter(CreateKownledgeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createOrModifyKownledge(String title, String subtitle, String desc, String price, String score, int categoryId, String cover, Boolean isNeedUpload, int pubState, String type) {
        // A non-null knowledge from the view means edit mode; cover and category are only required
        // when creating.
        final KownledgeBean modifyKownledge = mRootView.getModifyKownledge();
        boolean isModify = modifyKownledge != null;
        // 如果是创建操作，就需要检查是否有封面，分类
        if (!isModify)  {
            if (TextUtils.isEmpty(cover)) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_cover_not_empty));
                return;
            }
            if (categoryId == 0) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_category_not_empty));
                return;
            }
        }
        if (TextUtils.isEmpty(title)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_title_not_empty));
            return;
        }
        if (TextUtils.isEmpty(subtitle)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_subtitle_not_empty));
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_desc_not_empty));
            return;
        }

        // For activation-code items price and score are blanked, so both parse to 0 below and type
        // stays "code".
        if ("code".equals(type)) {
            price = "";
            score ="";
        }

        // 检查积分和金额是否合法
        int priceInt;
        int scoreInt;
        try {
            // Price is entered in yuan and sent in fen, e.g. "12.5" becomes 1250; an empty or
            // unparsable value counts as free (0).
            priceInt = ConvertUtils.yuan2fen(Float.parseFloat(price));
        } catch (NullPointerException | NumberFormatException e) {
            priceInt = 0;
        }
        try {
            // A non-integer score such as "3.5" throws and is treated as 0.
            scoreInt = Integer.parseInt(score);
        } catch (NullPointerException | NumberFormatException e) {
            scoreInt = 0;
        }

        // Under the "both" policy an item with a price needs a score above the minimum for that
        // price; the message shows minScore + 1 as the lowest accepted value. An item with no price
        // has no minimum. type must not be null here.
        if (type.equals("pay") && "both".equals(TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy())) {
            float minScore = TSUerPerMissonUtil.getInstance().getPublishKonwledgeMinScore(priceInt);
            if (priceInt > 0 && scoreInt <= minScore) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_publish_min_score, getGoldName(), (int) minScore + 1));
                return;
            }
        }
        if (!"code".equals(type)) {
            // Any non-code item with no score is sent as "free", even if type was "pay" or a price
            // was entered.
            type = scoreInt > 0 ? type : "free";
        }

        // 请求网络
        SendKownledgeBean sendKownledgeBean = new SendKownledgeBean();
        // The current user id is narrowed to int; ids beyond int range would wrap.
        sendKownledgeBean.setAuthor_id((int) AppApplication.getCurrentUserId());
        sendKownledgeBean.setCategory_id(categoryId);
        sendKownledgeBean.setTitle(title);
        sendKownledgeBean.setPrice(priceInt);
        sendKownledgeBean.setScore(scoreInt);
        sendKownledgeBean.setSubtitle(subtitle);
        sendKownledgeBean.setIntro(desc);
        boolean isChapterEnable = true;
        // Edits keep chapters disabled if the existing item had them off; new items always enable
        // chapters.
        if (isModify && !mRootView.getModifyKownledge().isChapters_enabled()) {
            isChapterEnable = false;
        }
        sendKownledgeBean.setChapters_enabled(isChapterEnable);
        sendKownledgeBean.setStatus(pubState);
        sendKownledgeBean.setType(type);

        Subscription subscribe = null;
        // The upload result's node, not the local path, becomes the cover before the save request
        // is built.
        if (isNeedUpload) {
            subscribe = upLoadRepository.doUpLoadImageTaskWithCompress(mContext, cover, "public", false, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(uploadTaskResult -> saveKownledgeWithUploadedCover(sendKownledgeBean, isModify, uploadTaskResult))
                    .doOnSubscribe(() -> showPublishingMessage(pubState, isModify))
                    .subscribe(new BaseSubscribeForV2<KownledgeBean>() {
                        @Override
                        public void onSuccess(KownledgeBean data) {
                            if (CreateKownledgeFragment.PUBLISH_STATE_PUBLISH == pubState) {
                                EventBus.getDefault().post("knowledge", "event_publish_repostable");
                            }
                            // Draft saves (pubState 0) show the saved text; otherwise edit or
                            // publish success depends on mode.
                            mRootView.showSnackSuccessMessage(mContext.getString(pubState == CreateKownledgeFragment.PUBLISH_STATE_SAVE ? R.string.save_kownledge_sus : isModify ? R.string.edit_success : R.string.publish_success));
                            // 打开发布界面
                            mRootView.createOrEditSuccess(isModify, data);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            if (throwable instanceof UnknownHostException) {
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            } else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });
        } else {
            // No upload needed: the cover is reused as is, and only edits are expected to reach
            // this branch with an existing cover value.
            subscribe = Observable.just(cover)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(coverUrl -> saveKownledgeWithCover(sendKownledgeBean, cover, isModify, coverUrl))
                    .doOnSubscribe(() -> showSavePicMessage(pubState))
                    .subscribe(new BaseSubscribeForV2<KownledgeBean>() {
                        @Override
                        public void onSuccess(KownledgeBean data) {
                            if (CreateKownledgeFragment.PUBLISH_STATE_PUBLISH == pubState) {
                                // Only a real publish (state 1), on either branch, notifies other
                                // screens that there is new content to refresh.
                                EventBus.getDefault().post("knowledge", "event_publish_repostable");
                            }

                            // Unlike the upload branch, this message does not distinguish editing
                            // from publishing.
                            mRootView.showSnackSuccessMessage(mContext.getString(pubState == CreateKownledgeFragment.PUBLISH_STATE_SAVE ? R.string.save_kownledge_sus : R.string.publish_success));
                            // 打开发布界面
                            mRootView.createOrEditSuccess(isModify, data);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            if (throwable instanceof UnknownHostException) {
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            } else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });
        }
        // Registered so the request is unsubscribed when the presenter is torn down.
        addSubscrebe(subscribe);
    }

    /**
     * The knowledge configs of the server, kept, then their price policy applied (the kept one when
     * they cannot be had).
     */
    @Override
    public void getKownledgeConfigs() {
        addSubscrebe(kownledgeRepository.getKownledgeModuleConfigs()
                .doOnNext(AppConfigDataHandler.getInstance()::saveKownledgeConfig)
                .subscribe(config -> mRootView.setPricePolicy(), error -> mRootView.setPricePolicy()));
    }

    @Override
    public void getCategories() {
        // On success the local category table is replaced wholesale, so the cache holds only the
        // latest server list.
        Subscription subscribe = kownledgeRepository.getKnowledgeCategories()
                .subscribe(new BaseSubscribeForV2<List<KownCategorysBean>>() {
                    @Override
                    public void onSuccess(List<KownCategorysBean> data) {
                        categoriesBeanDao.clearTable();
                        categoriesBeanDao.saveMultiData(data);
                        mRootView.showCategoriesView(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                });

        addSubscrebe(subscribe);
    }

    /**
     * The coverUrl argument is not used; the cover passed in is what is sent.
     */
    private Observable saveKownledgeWithCover(final SendKownledgeBean sendKownledgeBean, String cover, final boolean isModify, String coverUrl) {
        sendKownledgeBean.setCover(cover);
        // Edits target the id from the view, appended to an empty string to make the path segment.
        return (isModify ? kownledgeRepository.editKownledge(mRootView.getKownledgeId() + "", sendKownledgeBean) : kownledgeRepository.addKownledge(sendKownledgeBean));
    }

    private Observable saveKownledgeWithUploadedCover(SendKownledgeBean sendKownledgeBean, final boolean isModify, UploadTaskResult uploadTaskResult) {
        sendKownledgeBean.setCover(uploadTaskResult.getNode());
        return (isModify ? kownledgeRepository.editKownledge(mRootView.getKownledgeId() + "", sendKownledgeBean) : kownledgeRepository.addKownledge(sendKownledgeBean));
    }

    // 创建分类
    @Override
    public void createKownledgeCategory(String name, int sort) {
        // The sort argument is ignored and 1 is always sent; the result is neither added to the
        // subscriptions nor shown to the view.
        kownledgeRepository.addKownledgeCategoty(name, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscribeForV2<KownCategorysBean>() {
                @Override
                public void onSuccess(KownCategorysBean data) {
                    Log.e(TAG, "onSuccess: ");

                }
            });
    }

    /**
     * @param pubState   当前保存/发布操作，用于提示
     */
    private void showSavePicMessage(int pubState) {
        // Loading text for the no-upload path: a draft save shows the saving text, anything else
        // shows publishing.
        mRootView.showSnackLoadingMessage(mContext.getString(pubState == CreateKownledgeFragment.PUBLISH_STATE_SAVE ? R.string.save_pic_ing : R.string.publishing));
    }

    private void showPublishingMessage(int pubState, boolean isModify) {
        // Loading text for the upload path, chosen from draft, update or new publish.
        mRootView.showSnackLoadingMessage(mContext.getString(pubState == CreateKownledgeFragment.PUBLISH_STATE_SAVE ? R.string.save : isModify ? R.string.updating : R.string.publishing));
    }

    @Override
    public void updateLocalKownledge(KownledgeBean kownledgeBean) {

    }
}
