package com.mimedex.rylibrary.util;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.model.DaoMaster;
import com.mimedex.rylibrary.model.DaoSession;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.model.ParentCodeInfoDao.Properties;
import com.mimedex.rylibrary.model.TypeInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * The local copy of the data dictionary (entries grouped by parent name, e.g. "BANK_NAME") and of
 * the service types.
 */
public class DbHelper {
    @Inject
    DaoMaster daoMaster;
    @Inject
    DaoSession daoSession;
    private static DbHelper instance;

    DbHelper() {
        ComApp.getInstance().getComAppCoponent().inject(this);
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null)
                    instance = new DbHelper();
            }
        }
        return instance;
    }

    /**
     * Replaces the whole dictionary, keeping the given order. Rows are numbered afresh, as the
     * server's ids need not be unique across groups.
     */
    public void insertParentCodes(final List<ParentCodeInfo> list) {
        if (list == null) return;
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                daoSession.getParentCodeInfoDao().deleteAll();
                for (int i = 0; i < list.size(); i++) list.get(i).setId(i + 1);
                daoSession.getParentCodeInfoDao().insertInTx(list);
            }
        });
    }

    /** Replaces the service types. */
    public void insertTypeInfos(final List<TypeInfo> list) {
        if (list == null) return;
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                daoSession.getTypeInfoDao().deleteAll();
                daoSession.getTypeInfoDao().insertOrReplaceInTx(list);
            }
        });
    }

    /** The entries of one group in dictionary order; empty when the group is unknown. */
    public List<ParentCodeInfo> getParentCodeList(String parentName) {
        return daoSession.getParentCodeInfoDao().queryBuilder()
                .where(Properties.ParentName.eq(parentName)).orderAsc(Properties.Id).list();
    }

    /** The name of code itemCode in the group; "" when there is none. */
    public String getItemName(String itemCode, String parentName) {
        List<ParentCodeInfo> list = daoSession.getParentCodeInfoDao().queryBuilder()
                .where(Properties.ParentName.eq(parentName), Properties.ItemCode.eq(String.valueOf(itemCode))).limit(1).list();
        return list.isEmpty() || list.get(0).getItemName() == null ? "" : list.get(0).getItemName();
    }

    /** The code of a one-entry group (a setting such as "QINIU_USER_IMGURL"); "" when there is none. */
    public String getItemCode(String parentName) {
        List<ParentCodeInfo> list = getParentCodeList(parentName);
        return list.isEmpty() || list.get(0).getItemCode() == null ? "" : list.get(0).getItemCode();
    }
}
