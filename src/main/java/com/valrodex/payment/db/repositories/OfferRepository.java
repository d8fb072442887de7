/*
 * Manages offer rows: lookups by name, service, line type and SIM type, plus bulk delete and a
 * cleaning insert. saveOffer strips CRLF pairs from text fields and stores a null line type as an
 * empty string. The line-type queries strip the same pairs from their arguments.
 */
package com.valrodex.payment.db.repositories;

import android.content.Context;
import android.util.Log;

import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.entities.YMOffer;
import com.valrodex.payment.db.entities.YMOfferDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

public class OfferRepository {

    public static final String TAG = "coredroid";

    public YMOfferDao mDao;

    public Context mContext;

    public Query<YMOffer> mQuery;

    public OfferRepository() {
        mDao = Francy.getInstance().getDaoSession().getYMOfferDao();
    }

    public OfferRepository(Context context) {
        mContext = context;
        mDao = Francy.getInstance().getDaoSession().getYMOfferDao();
    }

    public double getValueByName(String name) {
        try {
            QueryBuilder<YMOffer> builder = mDao.queryBuilder();

            builder.where(YMOfferDao.Properties.Name.eq(name));

            // Any failure, including IndexOutOfBoundsException when no offer has this name,
            // becomes a price of 0.
            return builder.build().list().get(0).getPrice();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getIdByName(String name) {
        QueryBuilder<YMOffer> builder = mDao.queryBuilder();

        builder.where(YMOfferDao.Properties.Name.eq(name));

        // Throws IndexOutOfBoundsException when the name is absent; if several offers match, the
        // first listed is returned.
        return builder.build().list().get(0).getId();
    }

    public String getCodeByName(String name) {
        QueryBuilder<YMOffer> builder = mDao.queryBuilder();

        builder.where(YMOfferDao.Properties.Name.eq(name));

        return builder.build().list().get(0).getCode();
    }

    public List<String> getNamesByServiceId(long serviceId) {
        QueryBuilder<YMOffer> builder = mDao.queryBuilder();

        builder.where(YMOfferDao.Properties.ServiceID.eq(serviceId));

        Query<YMOffer> query = builder.build();
        List<String> result = new ArrayList<String>();

        for (YMOffer offer : query.list()) {
            result.add(offer.getName());
        }

        return result;
    }

    public List<String> getNamesByServiceIdAndLineType(long serviceId, String lineType) {
        // Removes CRLF pairs, so "Mobile\r\n" becomes "Mobile" and matches the values cleaned by
        // saveOffer; a null argument stays null.
        lineType = (lineType != null) ? lineType.replaceAll("\\r\\n", "") : lineType;

        QueryBuilder<YMOffer> builder = mDao.queryBuilder();

        // Both conditions must hold, so this is an exact match on line type, unlike the substring
        // test in getNamesByFilter.
        builder.where(YMOfferDao.Properties.LineType.eq(lineType), YMOfferDao.Properties.ServiceID.eq(serviceId));

        Query<YMOffer> query = builder.build();
        List<String> result = new ArrayList<String>();

        for (YMOffer offer : query.list()) {
            result.add(offer.getName());
        }

        return result;
    }

    public List<String> getNamesByFilter(long serviceId, String lineType, String simType) {
        lineType = (lineType != null) ? lineType.replaceAll("\\r\\n", "") : "";
        simType = (simType != null) ? simType.replaceAll("\\r\\n", "") : "";

        // Loads every offer and filters in memory rather than in SQL, which lets line type and SIM
        // type be matched as substrings.
        Query<YMOffer> query = mDao.queryBuilder().build();
        List<String> result = new ArrayList<String>();

        for (YMOffer offer : query.list()) {
            // An offer passes when its service ID equals serviceId and its line and SIM types
            // contain the given texts. A null stored SIM type counts as empty. Line type is read
            // without a null check; saveOffer stores an empty string in place of null.
            if (offer.getServiceID() == serviceId && offer.getLineType().contains(lineType) && (offer.getSimType() != null ? offer.getSimType() : "").contains(simType)) {
                result.add(offer.getName());
            }
        }

        return result;
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void saveOffer(YMOffer offer) {
        try {
            String lineType = "";
            if (offer.getLineType() != null) {
                try {
                    lineType = offer.getLineType().replaceAll("\\r\\n", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            offer.setLineType(lineType);

            if (offer.getSimType() != null) {
                String simType = offer.getSimType().replaceAll("\\r\\n", "");
                offer.setSimType(simType);
            }

            // getName is not null-checked: a null name throws, the outer catch logs the error, and
            // the offer is not inserted.
            String offerName = offer.getName().replaceAll("\\r\\n", "");
            offer.setName(offerName);

            if (offer.getCode() != null) {
                String offerLabel = offer.getCode().replaceAll("\\r\\n", "");
                offer.setCode(offerLabel);
            }

            mDao.insert(offer);
        } catch (Exception e) {
            // Failures are logged under TAG and swallowed, so callers cannot tell whether the row
            // was stored.
            Log.i(TAG, "Save message: error " + e.getMessage());
        }
    }

}
