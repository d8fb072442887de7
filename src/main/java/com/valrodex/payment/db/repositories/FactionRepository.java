/*
 * Reads faction rows by name or by service ID through the DAO that Repository selects.
 * getValueByName tolerates a missing name. The ID and provider-code lookups require the name to
 * exist, and they leave their query in the shared mQuery field.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.db.entities.Faction;
import com.valrodex.payment.db.entities.FactionDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

public class FactionRepository extends Repository<Faction, FactionDao> {

    public double getValueByName(String name) {
        QueryBuilder<Faction> builder = mDao.queryBuilder();

        builder.where(FactionDao.Properties.Name.eq(name));

        Query<Faction> query = builder.build();
        // A missing name gives a price of 0 rather than throwing.
        if (query.list().size() == 0) {
            return 0;
        }

        return query.list().get(0).getPrice();
    }

    public long getIdByName(String name) {
        QueryBuilder<Faction> builder = mDao.queryBuilder();

        builder.where(FactionDao.Properties.Name.eq(name));

        // mQuery is overwritten here, so it holds only the most recent query; if no row matches,
        // get(0) throws IndexOutOfBoundsException.
        mQuery = builder.build();
        return mQuery.list().get(0).getID();
    }

    public String getProviderCodeByName(String name) {
        QueryBuilder<Faction> builder = mDao.queryBuilder();

        builder.where(FactionDao.Properties.Name.eq(name));

        mQuery = builder.build();
        return mQuery.list().get(0).getProviderCode();
    }

    public List<String> getNamesByServiceId(long serviceId) {
        QueryBuilder<Faction> builder = mDao.queryBuilder();

        // Collects the names of every faction linked to the service ID; the list may be empty.
        builder.where(FactionDao.Properties.ServiceID.eq(serviceId));

        Query<Faction> query = builder.build();
        List<String> result = new ArrayList<String>();

        for (Faction faction : query.list()) {
            result.add(faction.getName());
        }

        return result;
    }

}
