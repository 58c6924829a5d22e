package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.List;

/**
 * Creating a knowledge item, or editing the one the view holds.
 */
public interface CreateKownledgeContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The item being edited, or null when creating.
         */
        KownledgeBean getModifyKownledge();

        long getKownledgeId();

        void setKownledgeId(Long kownledgeId);

        /**
         * isEdit is true when an existing item was changed, false when one was created.
         */
        void createOrEditSuccess(boolean isEdit, KownledgeBean knowledgeBean);

        void showCategoriesView(List<KownCategorysBean> categorys);

        /**
         * Shows the price fields that the knowledge configs' price policy allows.
         */
        void setPricePolicy();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Every field but the category id and the state comes as a string, and isNeedUpload is
         * boxed.
         */
        void createOrModifyKownledge(String title, String subtitle, String desc, String price, String score, int categoryId,
                                     String cover, Boolean isNeedUpload, int pubState, String type);

        void getCategories();

        void getKownledgeConfigs();

        String getGoldName();

        void createKownledgeCategory(String name, int sort);

        void updateLocalKownledge(KownledgeBean kownledgeBean);
    }
}
