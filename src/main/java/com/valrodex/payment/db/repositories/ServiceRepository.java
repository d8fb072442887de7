/*
 * Looks up Service rows by name, key name, ID or category, and inserts a service only when its ID
 * is new. Lookups take the first matching row. A miss comes back as 0, null or an empty string,
 * depending on the return type. Callers must check for those values, since no exception is thrown.
 */
package com.valrodex.payment.db.repositories;

import android.content.Context;
import android.util.Log;

import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.entities.Service;
import com.valrodex.payment.db.entities.ServiceDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

public class ServiceRepository {

    public static final String TAG = "coredroid";

    public ServiceDao mDao;

    public Context mContext;

    public Query<Service> mQuery;

    public ServiceRepository() {
        mDao = Francy.getInstance().getDaoSession().getServiceDao();
    }

    public ServiceRepository(Context context) {
        mContext = context;
        mDao = Francy.getInstance().getDaoSession().getServiceDao();
    }

    public long getIdByName(String name) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        builder.where(ServiceDao.Properties.Name.eq(name));

        Query<Service> query = builder.build();
        // 0 signals an unknown name; if several rows share the name, the first listed is used.
        if (query.list().size() == 0) {
            return 0;
        }

        return query.list().get(0).getID();
    }


    public long getIdByKeyName(String name, boolean outCurr) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        // Matches on KeyName, not Name; a missing key gives 0.
        builder.where(ServiceDao.Properties.KeyName.eq(name));

        Query<Service> query = builder.build();
        if (query.list().size() == 0) {
            return 0;
        }

        return query.list().get(0).getID();
    }

    public Service findById(long id) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        builder.where(ServiceDao.Properties.ID.eq(id));

        Query<Service> query = builder.build();
        // Returns null when no row has this ID, so callers must null-check the result.
        if (query.list().size() == 0) {
            return null;
        }

        return query.list().get(0);
    }

    public Service findByName(String name) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        builder.where(ServiceDao.Properties.Name.eq(name));

        Query<Service> query = builder.build();
        // Like findById, returns null for a missing name.
        if (query.list().size() == 0) {
            return null;
        }

        return query.list().get(0);
    }

    public String getNameById(long id) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        builder.where(ServiceDao.Properties.ID.eq(id));

        Query<Service> query = builder.build();
        // An unknown ID gives an empty name rather than null.
        if (query.list().size() == 0) {
            return "";
        }

        return query.list().get(0).getName();
    }

    public String getNameByKeyName(String key) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        builder.where(ServiceDao.Properties.KeyName.eq(key));

        Query<Service> query = builder.build();
        if (query.list().size() == 0) {
            return "";
        }

        return query.list().get(0).getName();
    }

    /**
     * The query is unfiltered, so every service name is returned in query order.
     */
    public List<String> getAllNames() {
        Query<Service> query = mDao.queryBuilder().build();
        List<String> result = new ArrayList<String>();

        for (Service service : query.list()) {
            result.add(service.getName());
        }

        return result;
    }

    public List<String> getNamesByCategoryId(long categoryId) {
        QueryBuilder<Service> builder = mDao.queryBuilder();

        // Names only services whose CategoryID equals categoryId; if none match, the list is
        // empty.
        builder.where(ServiceDao.Properties.CategoryID.eq(categoryId));

        Query<Service> query = builder.build();
        List<String> result = new ArrayList<String>();

        for (Service service : query.list()) {
            result.add(service.getName());
        }

        return result;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void saveIfAbsent(Service service) {
        try {
            //check if it already exists
            QueryBuilder<Service> builder = mDao.queryBuilder();
            builder.where(ServiceDao.Properties.ID.eq(service.getID()));

            //service doesn't exist at all, just create it
            if (builder.build().list().size() == 0) {
                mDao.insert(service);
            }
        } catch (Exception e) {
            // Query or insert failures are logged and swallowed.
            Log.i(TAG, "Save message: error " + e.getMessage());
        }
    }

    public boolean hasServices() {
        Query<Service> query = mDao.queryBuilder().build();

        // Loads all rows just to count them; returns true when at least one service is stored.
        return (query.list().size() > 0);
    }

}
