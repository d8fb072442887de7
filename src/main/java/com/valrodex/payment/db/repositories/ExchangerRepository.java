/*
 * Looks up exchanger rows by name, by ID or by external flag, through the DAO that Repository
 * picks by table name. Single-row lookups take the first match. When nothing matches they return 0
 * or an empty string instead of throwing.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.db.entities.Exchanger;
import com.valrodex.payment.db.entities.ExchangerDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

public class ExchangerRepository extends Repository<Exchanger, ExchangerDao> {

    public long getIdByName(String name) {
        QueryBuilder<Exchanger> builder = mDao.queryBuilder();

        builder.where(ExchangerDao.Properties.Name.eq(name));

        Query<Exchanger> query = builder.build();
        // An unknown name yields 0 rather than an exception; if several rows share the name, the
        // first one in query order wins.
        if (query.list().size() == 0) {
            return 0;
        }

        return query.list().get(0).getID();
    }

    public String getNameById(long id) {
        QueryBuilder<Exchanger> builder = mDao.queryBuilder();

        builder.where(ExchangerDao.Properties.ID.eq(id));

        Query<Exchanger> query = builder.build();
        if (query.list().size() == 0) {
            return "";
        }

        return query.list().get(0).getName();
    }

    /**
     * The query has no conditions, so every exchanger's name is returned, duplicates included.
     */
    public List<String> getAllNames() {
        Query<Exchanger> query = mDao.queryBuilder().build();
        List<String> result = new ArrayList<String>();

        for (Exchanger exchangers : query.list()) {
            result.add(exchangers.getName());
        }

        return result;
    }

    public List<String> getNamesByExternal(boolean external) {
        List<String> result = new ArrayList<String>();
        QueryBuilder<Exchanger> builder = mDao.queryBuilder();

        // Only rows whose IsExternal flag equals the argument are kept; if none match, the list is
        // empty.
        builder.where(ExchangerDao.Properties.IsExternal.eq(external));

        Query<Exchanger> query = builder.build();
        for (Exchanger exchangers : query.list()) {
            result.add(exchangers.getName());
        }

        return result;
    }

}
