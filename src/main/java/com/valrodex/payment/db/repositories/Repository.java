/*
 * Base repository whose constructor binds mDao to the DAO whose table matches the subclass name.
 * Subclasses add their queries on that DAO.
 */
package com.valrodex.payment.db.repositories;

import android.content.Context;
import android.util.Log;

import com.valrodex.payment.application.Francy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class Repository<T, V extends AbstractDao> {

    public static final String TAG = "coredroid";

    public V mDao;

    public Context mContext;

    public Query<T> mQuery;

    public Class<T> mType;

    public Repository() {
        // pick the DAO whose table name matches this repository's class name
        for (AbstractDao daoObj : Francy.getInstance().getDaoSession().getAllDaos()) {
            // Example: tables REGION and RE_GION both reduce to REGION, as does class
            // RegionRepository. If no table matches, mDao stays null; if several match, the last
            // one overwrites earlier ones.
            if (daoObj.getTablename().replace("_", "").toUpperCase().equals(getClass().getSimpleName().replace("Repository", "").toUpperCase())) {
                this.mDao = (V) daoObj;
            }
        }
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void save(T item) {
        try {
            mDao.insert(item);
        } catch (Exception e) {
            // Insert errors are logged and swallowed, leaving the caller no sign of failure.
            Log.i(TAG, "Save message: error " + e.getMessage());
        }
    }

}
