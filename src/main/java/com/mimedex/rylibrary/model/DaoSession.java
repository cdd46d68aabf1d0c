/*
 * greenDAO session that owns one DAO for each of three entity tables: CityInfo, ParentCodeInfo and
 * TypeInfo. The constructor copies each table's shared config, gives the copy an identity scope of
 * the requested type, builds the DAO on that copy and registers it by entity class. clear empties
 * those three identity scopes.
 */
package com.mimedex.rylibrary.model;

import java.util.Map;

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

    private final DaoConfig cityInfoDaoConfig;
    private final DaoConfig parentCodeInfoDaoConfig;
    private final DaoConfig typeInfoDaoConfig;

    private final CityInfoDao cityInfoDao;
    private final ParentCodeInfoDao parentCodeInfoDao;
    private final TypeInfoDao typeInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope. daoConfigMap must hold an entry for
        // each of the three DAO classes; otherwise get returns null and clone throws
        // NullPointerException.
        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        parentCodeInfoDaoConfig = daoConfigMap.get(ParentCodeInfoDao.class).clone();
        parentCodeInfoDaoConfig.initIdentityScope(type);

        typeInfoDaoConfig = daoConfigMap.get(TypeInfoDao.class).clone();
        typeInfoDaoConfig.initIdentityScope(type);

        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);
        parentCodeInfoDao = new ParentCodeInfoDao(parentCodeInfoDaoConfig, this);
        typeInfoDao = new TypeInfoDao(typeInfoDaoConfig, this);

        // Registration maps each entity class to its DAO so that session-level calls taking an
        // entity class or instance find the right DAO.
        registerDao(CityInfo.class, cityInfoDao);
        registerDao(ParentCodeInfo.class, parentCodeInfoDao);
        registerDao(TypeInfo.class, typeInfoDao);
    }
    
    public void clear() {
        // Drops the cached entity instances held by each scope; rows in the database are
        // untouched.
        cityInfoDaoConfig.clearIdentityScope();
        parentCodeInfoDaoConfig.clearIdentityScope();
        typeInfoDaoConfig.clearIdentityScope();
    }

    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

    public ParentCodeInfoDao getParentCodeInfoDao() {
        return parentCodeInfoDao;
    }

    public TypeInfoDao getTypeInfoDao() {
        return typeInfoDao;
    }

}
