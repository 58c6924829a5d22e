package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.KownCategorysBeanDao;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The knowledge categories kept in the local database.
 */
public class KownledgeCategoriesBeanGreenDaoImpl {

    private final KownCategorysBeanDao mDao;

    @Inject
    public KownledgeCategoriesBeanGreenDaoImpl(Application application) {
        mDao = ((AppApplication) application).getDaoSession().getKownCategorysBeanDao();
    }

    public void clearTable() {
        mDao.deleteAll();
    }

    public void saveMultiData(List<KownCategorysBean> categories) {
        // Replaces rows of the same key in one transaction; kept rows missing from categories
        // stay, so call clearTable first to mirror a new list.
        mDao.insertOrReplaceInTx(categories);
    }

    public List<KownCategorysBean> getMultiDataFromCache() {
        return mDao.loadAll();
    }
}
