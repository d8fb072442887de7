/*
 * Generic repository that finds its DAO by entity class through DaoSession.getDao instead of by
 * table name. It offers read-all, delete-all and insert.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.application.Francy;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class GenericRepository<T> {
    public AbstractDao mDao;

    public Query<T> mQuery;

    public GenericRepository(Class<T> klass) {
        super();
        mDao = Francy.getInstance().getDaoSession().getDao(klass);
    }

    public List<T> getAll() {
        mQuery = mDao.queryBuilder().build();
        return mQuery.list();
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void save(T product) {
        try {
            // Any insert exception is printed and swallowed, so the caller gets no signal that the
            // row was not stored.
            mDao.insert(product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
