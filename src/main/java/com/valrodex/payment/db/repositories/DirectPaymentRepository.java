/*
 * Holds the DirectPayment DAO taken from the application's DaoSession. It defines no query or save
 * methods, so callers work on the public mDao directly.
 */
package com.valrodex.payment.db.repositories;

import android.content.Context;

import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.entities.DirectPayment;
import com.valrodex.payment.db.entities.DirectPaymentDao;

import org.greenrobot.greendao.query.Query;

public class DirectPaymentRepository {

    public static final String TAG = "coredroid";

    public DirectPaymentDao mDao;

    public Context mContext;

    public Query<DirectPayment> mQuery;

    public DirectPaymentRepository() {
        mDao = Francy.getInstance().getDaoSession().getDirectPaymentDao();
    }

}
