/*
 * Stores notifications without duplicating IDs and reads them back, either as the last loaded ID
 * or sorted by ID ascending. saveAll routes every item through the ID check in save.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.db.entities.Notification;
import com.valrodex.payment.db.entities.NotificationDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NotificationRepository extends Repository<Notification, NotificationDao> {

    public NotificationRepository() {
        super();
    }

    public long getLastId() {
        List<Notification> notifications = mDao.loadAll();

        // Takes the last element returned by loadAll, which is not sorted by ID here; an empty
        // table gives 0.
        if (notifications.size() > 0) {
            return notifications.get(notifications.size() - 1).ID;
        }

        return 0;
    }

    public List<Notification> getAllSortedById() {
        QueryBuilder<Notification> builder = mDao.queryBuilder();

        builder.orderAsc(NotificationDao.Properties.ID);

        return builder.build().list();
    }

    @Override
    public void save(Notification notification) {
        //check for existance
        QueryBuilder<Notification> builder = mDao.queryBuilder();
        builder.where(NotificationDao.Properties.ID.eq(notification.getID()));

        //only store notifications that are not saved yet
        if (builder.build().list().size() == 0) {
            super.save(notification);
        }
    }

    public void saveAll(List<Notification> notifications) {
        for (Notification notification : notifications) {
            this.save(notification);
        }
    }
}
