package com.evratix.thinksnsplus.data.beans;

import java.util.Map;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dynamicDetailBeanDaoConfig;

    private final DynamicDetailBeanDao dynamicDetailBeanDao;

    private final KownCategorysBeanDao kownCategorysBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that each session has its own identity scope and the master's shared config
        // stays unchanged. The DAO must be registered in DaoMaster, or get returns null and the
        // clone throws.
        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);

        // Maps the entity class so that the session's generic load, insert and delete calls find
        // this DAO.
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);

        DaoConfig kownCategorysBeanDaoConfig = daoConfigMap.get(KownCategorysBeanDao.class).clone();
        kownCategorysBeanDaoConfig.initIdentityScope(type);
        kownCategorysBeanDao = new KownCategorysBeanDao(kownCategorysBeanDaoConfig, this);
        registerDao(KownCategorysBean.class, kownCategorysBeanDao);
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public KownCategorysBeanDao getKownCategorysBeanDao() {
        return kownCategorysBeanDao;
    }

}
