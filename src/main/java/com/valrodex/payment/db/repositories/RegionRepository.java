/*
 * Reads region rows, by name or by service ID, through the DAO that Repository matches to the
 * Region table.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.db.entities.Region;
import com.valrodex.payment.db.entities.RegionDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

public class RegionRepository extends Repository<Region, RegionDao> {

    public long getIdByName(String name) {
        QueryBuilder<Region> builder = mDao.queryBuilder();

        builder.where(RegionDao.Properties.Name.eq(name));

        // If no region has this name, get(0) throws IndexOutOfBoundsException; if several share
        // it, the first listed is returned.
        return builder.build().list().get(0).getID();
    }

    public List<String> getNamesByServiceId(long serviceId) {
        QueryBuilder<Region> builder = mDao.queryBuilder();

        // Returns an empty list when the service has no regions.
        builder.where(RegionDao.Properties.ServiceID.eq(serviceId));

        Query<Region> query = builder.build();
        List<String> result = new ArrayList<String>();

        for (Region region : query.list()) {
            result.add(region.getName());
        }

        return result;
    }

}
