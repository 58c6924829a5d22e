package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.widget.EquidistantGridDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CreateKownledgeFragment extends TSFragment<CreateKownledgeContract.Presenter> implements CreateKownledgeContract.View, PhotoSelectorImpl.IPhotoBackListener {

    public static final String KOWNLEDGE_BUNDLE_KEY = "bundle_kownledge";
    public static final String POS_BUNDLE_KEY = "bundle_pos";

    public static final int PUBLISH_STATE_SAVE = 0;// 保存
    public static final int PUBLISH_STATE_PUBLISH = 1;// 发布

    @BindView(R.id.ol_scroll)
    public View mDvViewGroup;
    @BindView(R.id.iv_kownledge_cover)
    public ImageView mIvKownCover;
    @BindView(R.id.tv_kownledge_cover)
    public TextView mTvKownCover;
    @BindView(R.id.et_kownledge_title)
    public EditText mEtKownTitle;
    @BindView(R.id.et_kownledge_desc)
    public EditText mEtKownDesc;
    @BindView(R.id.v_transparent)
    public View mVTransparent;
    @BindView(R.id.tv_limit_tip)
    public TextView mTvLimitLip;
    @BindView(R.id.et_simple_intro)
    public EditText mEtSimpleIntro;
    @BindView(R.id.rv_kind_list)
    public RecyclerView mRvKindList;
    @BindView(R.id.ll_price_score)
    public LinearLayout mLlPriceScoreLayout;
    @BindView(R.id.tv_score_buy)
    public TextView mTvScoreBuyType;
    @BindView(R.id.tv_activation_code)
    public TextView mTvActivationCodeType;
    @BindView(R.id.et_take_gold)
    public EditText mEtTakeGold;
    @BindView(R.id.et_take_price)
    public EditText mEtTakePrice;
    @BindView(net.app.xiaoyantong.R.id.tv_publish)
    public TextView mTvPublish;
    @BindView(R.id.tv_change_rules)
    public TextView mTvChangeRules;
    @BindView(R.id.iv_price_add)
    public View mIvPriceAdd;

    private List<KownCategorysBean> categories = new ArrayList<>();
    private PhotoSelectorImpl photoSelectorImpl;
    private ActionPopupWindow photoPopWindow;
    private KownledgeBean modifyKownledgeBean;
    private Long kownledgeId;// 需要更新的知识
    private CommonAdapter kindAdapter;
    private ActionPopupWindow cancelPopWindow;
    private Subscription keyboardSubscription;
    private int pos = 0;
    private String payType = "pay";

    private void hidePhotoPop() {
        photoPopWindow.hide();
    }

    private void dismissCancelPop() {
        cancelPopWindow.dismiss();
    }

    private void hideCancelPop() {
        cancelPopWindow.hide();
    }

    private void exitPage() {
        mActivity.finish();
        cancelPopWindow.dismiss();
    }

    public static CreateKownledgeFragment newInstance(Bundle bundle) {
        CreateKownledgeFragment fragment = new CreateKownledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindKownledge(KownledgeBean modifyKownledgeBean) {
        Glide.with(mActivity).load(modifyKownledgeBean.getCover().getUrl()).into(mIvKownCover);
        setKownledgeId(modifyKownledgeBean.getId());
        if (mVTransparent.getVisibility() == View.GONE) {
            mVTransparent.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams textViewLp = (FrameLayout.LayoutParams) mTvKownCover.getLayoutParams();
            textViewLp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            textViewLp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
            textViewLp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_large);
            mTvKownCover.setText("");
            mTvKownCover.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        mEtKownTitle.setText(modifyKownledgeBean.getTitle());
        mEtKownTitle.setSelection(mEtKownTitle.getText().length());
        mEtKownDesc.setText(modifyKownledgeBean.getIntro());
        mTvLimitLip.setText(modifyKownledgeBean.getIntro().length() + "/" + getResources().getInteger(R.integer.kownledge_input_max_size));
        mEtSimpleIntro.setText(modifyKownledgeBean.getSubtitle());
        mEtTakePrice.setText("" + ConvertUtils.fen2yuan(modifyKownledgeBean.getPrice()));
        mEtTakeGold.setText(modifyKownledgeBean.getScore() + "");
        switchPayType(("code".equals(modifyKownledgeBean.getType())) ? "code" : "pay");
        mTvScoreBuyType.setEnabled(false);
        mTvActivationCodeType.setEnabled(false);
        refreshCategoryList();// 线刷新列表
    }

    private void submitKownledge(int publishState) {
        String cover = mTvKownCover.getTag() == null && getModifyKownledge() == null ? "" : mTvKownCover.getTag() != null ? (String) mTvKownCover.getTag() : getModifyKownledge().getCover().getNode();
        mPresenter.createOrModifyKownledge(mEtKownTitle.getText().toString().trim(),
                mEtSimpleIntro.getText().toString().trim(),
                mEtKownDesc.getText().toString().trim(),
                mEtTakePrice.getText().toString().trim(),
                mEtTakeGold.getText().toString().trim(),
                getChoosedCategoryId(),
                cover, mTvKownCover.getTag() != null, publishState,payType);
    }

    private void refreshCategoryList() {
        if (kindAdapter == null) {
            mRvKindList.setLayoutManager(createLayoutManager());
            mRvKindList.addItemDecoration(createItemDecoration());
            kindAdapter = createKindAdapter();
            mRvKindList.setAdapter(kindAdapter);
        } else {
            kindAdapter.notifyDataSetChanged();
        }
    }

    private void setupToolbar(KownledgeBean modifyKownledge) {
        setLeftTextColor(R.color.themeColor);
        mToolbarLeft.setText(getString(R.string.cancel));
        mToolbarRight.setText(modifyKownledge == null || modifyKownledge.getStatus() == 0 ?  getString(R.string.save) : "");
        mToolbarRight.setVisibility(modifyKownledge == null || modifyKownledge.getStatus() == 0 ? View.VISIBLE : View.GONE);
        setCenterText(getString(modifyKownledge == null ? R.string.pub_knowledge : R.string.edit_kownledge));
        mToolbarRight.setTypeface(null, Typeface.BOLD);
        mToolbarRight.invalidate();
        mToolbarLeft.setTypeface(null, Typeface.BOLD);
        mToolbarLeft.invalidate();
    }

    private void switchPayType(String type) {
        payType = type;
        if (type.equals("pay")) {
            mTvScoreBuyType.setSelected(true);
            mTvActivationCodeType.setSelected(false);
            mLlPriceScoreLayout.setVisibility(View.VISIBLE);
        } else {
            DeviceUtils.hideSoftKeyboard(mActivity, mEtTakeGold);
            mTvScoreBuyType.setSelected(false);
            mTvActivationCodeType.setSelected(true);
            mLlPriceScoreLayout.setVisibility(View.GONE);
        }
    }



    private int getChoosedCategoryId() {
        if (categories != null) {
            for (KownCategorysBean categorysBean : categories) {
                if (categorysBean.isChoosed()) {
                    return categorysBean.getId().intValue();
                }
            }
        }
        return 0;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_create_kownledge;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.pub_knowledge);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    private void initPhotoPopWindow() {
        photoSelectorImpl = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 2))
                .build().photoSelectorImpl();

        if (photoPopWindow != null) {
            return;
        }

        photoPopWindow = ActionPopupWindow.builder()
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item2Str(mActivity.getString(R.string.choose_from_camera))
                .bottomStr(mActivity.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item1ClickListener(() -> openPhotoAlbum())
                .item2ClickListener(() -> openCamera())
                .bottomClickListener(() -> hidePhotoPop())
                .build();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            modifyKownledgeBean = getArguments().getParcelable(KOWNLEDGE_BUNDLE_KEY);
            pos = getArguments().getInt(POS_BUNDLE_KEY);
            if (modifyKownledgeBean != null) {
                bindKownledge(modifyKownledgeBean);
            }
            setupToolbar(modifyKownledgeBean);
        }
        if (modifyKownledgeBean == null) {
            switchPayType(payType);
        }
        mPresenter.getCategories();
        // 监听键盘弹起，解决 editText 无法失去焦点
        keyboardSubscription = RxView.globalLayouts(mDvViewGroup)
                .flatMap(this::checkKeyboardVisible)
                .debounce(getResources().getInteger(android.R.integer.config_mediumAnimTime), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearFocusIfKeyboardHidden);
        // 简介限制字数
        RxTextView.textChanges(mEtKownDesc).compose(this.bindToLifecycle()).subscribe(this::updateDescCount);
        RxView.clicks(mTvPublish).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onPublishClick);
        RxView.clicks(mTvScoreBuyType).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onPayTypeClick);
        RxView.clicks(mTvActivationCodeType).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCodeTypeClick);
        mEtTakeGold.setHint(getString(R.string.knowledge_price_score_hint,mPresenter.getGoldName()));
        mPresenter.getKownledgeConfigs();
    }

    @Override
    public void setPricePolicy() {
        String policy = TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy();
        switch (policy) {
            case  "price":
                mTvChangeRules.setVisibility(View.GONE);
                mIvPriceAdd.setVisibility(View.GONE);
                mEtTakeGold.setVisibility(View.GONE);
                break;
            case  "both":
                mTvChangeRules.setVisibility(View.VISIBLE);
                mTvChangeRules.setText(String.format(getString(R.string.at_least_one_price),mPresenter.getGoldName()));
                break;
            case  "score":
                mTvChangeRules.setVisibility(View.GONE);
                mIvPriceAdd.setVisibility(View.GONE);
                mEtTakePrice.setVisibility(View.GONE);
                break;
        }
    }

    private Observable<Boolean> checkKeyboardVisible(Void v) {
        if (mDvViewGroup == null) {
            return Observable.just(false);
        }
        Rect r = new Rect();
        // 获取当前窗口实际的可见区域
        mDvViewGroup.getWindowVisibleDisplayFrame(r);
        int height = mDvViewGroup.getRootView().getHeight();
        int heightDifference = height - r.bottom;
        // 高度差超过窗口高度的三分之一视为键盘弹起
        boolean isKeyboardShowing = heightDifference > UIUtils.getWindowHeight(getContext()) * (1f / 3);
        return Observable.just(isKeyboardShowing);
    }

    private void clearFocusIfKeyboardHidden(Boolean isShown) {
        if (!isShown && mEtKownDesc != null && mEtKownTitle != null) {
            if (mEtKownDesc.hasFocus()) {
                mEtKownDesc.clearFocus();
            }
            if (mEtKownTitle.hasFocus()) {
                mEtKownTitle.clearFocus();
            }
        }
    }

    private void updateDescCount(CharSequence sequence) {
        mTvLimitLip.setText(sequence.length() + "/" + getResources().getInteger(R.integer.kownledge_input_max_size));
    }

    private void onPublishClick(Void view) {
        submitKownledge(PUBLISH_STATE_PUBLISH);
    }

    private void onPayTypeClick(Void view) {
        switchPayType("pay");
    }

    private void onCodeTypeClick(Void view) {
        switchPayType("code");
    }

    private void openPhotoAlbum() {
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = CreateKownledgeFragment.class.getSimpleName();
        photoSelectorImpl.getPhotoListFromSelector(1, null);
        photoPopWindow.hide();
    }

    private void openCamera() {
        photoSelectorImpl.getPhotoFromCamera(null);
        photoPopWindow.hide();
    }


    @Override
    public void initView(View rootView) {
        photoSelectorImpl = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 2))
                .build().photoSelectorImpl();
        mIvKownCover.getLayoutParams().height = DeviceUtils.getScreenWidth(getContext()) / 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoSelectorImpl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        if (getModifyKownledge() != null || !hasUnsavedContent()) {
            mActivity.finish();
            return true;
        }
        showCancelDialog();
        return true;
    }

    private boolean hasUnsavedContent() {
        return !TextUtils.isEmpty(mEtKownDesc.getText().toString().trim())
                || !TextUtils.isEmpty(mEtKownTitle.getText().toString().trim())
                || !TextUtils.isEmpty(mEtTakePrice.getText().toString().trim())
                || !TextUtils.isEmpty(mEtTakeGold.getText().toString().trim())
                || !TextUtils.isEmpty(mEtSimpleIntro.getText().toString().trim())
                || !TextUtils.isEmpty((String) mTvKownCover.getTag());
    }

    public void showCancelDialog() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (cancelPopWindow != null) {
            cancelPopWindow.show();
            return;
        }
        cancelPopWindow = ActionPopupWindow.builder()
                .desStr(getString(R.string.create_kownledge_cancle_tip))
                .item2Str(getString(R.string.create_kownledge_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener(() -> exitPage())
                .item3ClickListener(() -> dismissCancelPop())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .bottomClickListener(() -> hideCancelPop())
                .build();
        cancelPopWindow.show();
    }

    @Override
    public void setRightClick() {
        submitKownledge(PUBLISH_STATE_SAVE);
    }

    @Override
    public String setRightTitle() {
        return getString(R.string.save);
    }

    @OnClick({R.id.iv_kownledge_cover, R.id.tv_kownledge_cover})
    public void onViewClicked(View view) {
        // hide keyboard
        DeviceUtils.hideSoftKeyboard(getContext().getApplicationContext(), mEtKownDesc);
        switch (view.getId()) {

            case R.id.iv_kownledge_cover:
            case R.id.tv_kownledge_cover:
                initPhotoPopWindow();
                photoPopWindow.show();
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    public void sendDynamicPhotFirstOpenSendDynamicPage(Intent data) {
        if (photoSelectorImpl != null && CreateKownledgeFragment.class.getSimpleName().equals(PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)) {
            photoSelectorImpl.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, data);
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        if (photoList.isEmpty()) {
            return;
        }
        mTvKownCover.setVisibility(View.GONE);
        mTvKownCover.setTag(photoList.get(0).getImgUrl());
        Glide.with(mActivity).load(photoList.get(0).getImgUrl()).into(mIvKownCover);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {

    }

    @Override
    public void createOrEditSuccess(boolean isEdit, KownledgeBean knowledgeBean) {
        if (isEdit) {
            EventBus.getDefault().post("", "event_update_kownledge_detail");
            knowledgeBean.setPos(pos);
            EventBus.getDefault().post(knowledgeBean, "event_update_kownledge_list");
        } else {
            KownledgeDetailActivity.Companion.startActivity(getContext(), knowledgeBean);
        }
        getActivity().finish();
    }

    @Override
    public void setKownledgeId(Long kownledgeId) {
        this.kownledgeId = kownledgeId;
    }

    @Override
    public KownledgeBean getModifyKownledge() {
        return modifyKownledgeBean;
    }

    @Override
    public long getKownledgeId() {
        return kownledgeId;
    }

    @Override
    public void showCategoriesView(List<KownCategorysBean> categorys) {
        if (getModifyKownledge() != null) {
            boolean notfind = true;
            for (KownCategorysBean categor : categorys) {
                if (categor.getId() == modifyKownledgeBean.getCategory_id()) {
                    categor.setChoosed(true);
                    notfind = false;
                }
            }
            if (notfind) {
                categorys.add(0, modifyKownledgeBean.getCategory());
            }
        }

        categories.clear();
        categories.addAll(categorys);
        refreshCategoryList();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mActivity, 3);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new EquidistantGridDecoration(
                ConvertUtils.dp2px(mActivity, 15), ConvertUtils.dp2px(mActivity, 15), false);
    }

    public CommonAdapter createKindAdapter() {
        mRvKindList.setPadding(ConvertUtils.dp2px(mActivity, 15), 0, ConvertUtils.dp2px(mActivity, 15), 0);
        return new CommonAdapter<KownCategorysBean>(mActivity, R.layout.item_knowledge_tag, categories) {

            @Override
            public void convert(final ViewHolder viewHolder, final KownCategorysBean itemData, final int position) {
                final TextView view = viewHolder.getTextView(com.youth.banner.R.id.tv_name);
                view.setText(itemData.getName());
                view.setSelected(itemData.isChoosed());
                RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> toggleChoosed(itemData, position, aVoid), throwable -> throwable.printStackTrace());
            }

            private void toggleChoosed(KownCategorysBean itemData, int position, Void aVoid) {
                if (!itemData.isChoosed()) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setChoosed(false);
                    }
                }
                categories.get(position).setChoosed(!itemData.isChoosed());
                kindAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        super.snackViewDismissWhenTimeOut(prompt);
    }

    @Override
    public void onDestroyView() {
        if (keyboardSubscription != null && !keyboardSubscription.isUnsubscribed()) {
            keyboardSubscription.unsubscribe();
        }
        dismissPop(cancelPopWindow);
        dismissPop(photoPopWindow);
        super.onDestroyView();
    }
}
