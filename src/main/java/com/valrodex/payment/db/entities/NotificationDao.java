/*
 * Maps Notification objects to the NOTIFICATION table through greenDAO. createTable and dropTable
 * manage the schema. bindValues copies ID, Message and DateTime into statement parameters 1 to 3,
 * and readEntity reads cursor columns offset to offset+2 in that same order. DateTime is stored as
 * TEXT, so SQLite compares and sorts it as a string, not as a time. The key type is Void, so the
 * key hooks report that no key exists.
 */
package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "NOTIFICATION".
*/
public class NotificationDao extends AbstractDao<Notification, Void> {

    public static final String TABLENAME = "NOTIFICATION";

    /**
     * Properties of entity Notification.
     */
    public static class Properties {
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Message = new Property(1, String.class, "Message", false, "MESSAGE");
        /**
         * The Java name DateTime maps to the column DATE_TIME, and queries built from this
         * Property use the column name.
         */
        public final static Property DateTime = new Property(2, String.class, "DateTime", false, "DATE_TIME");
    }


    public NotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL because it comes from a primitive long. MESSAGE and DATE_TIME are plain
        // TEXT and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"MESSAGE\" TEXT," + // 1: Message
                "\"DATE_TIME\" TEXT);"); // 2: DateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Notification entity) {
        // Clearing first prevents a reused statement from keeping an earlier entity's Message or
        // DateTime when the current one is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(2, Message);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(3, DateTime);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Notification entity) {
        // This must stay identical to the SQLiteStatement overload above; a change to one needs
        // the same change in the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(2, Message);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(3, DateTime);
        }
    }

    /** The table has no key column. */
    @Override
    public Void getKey(Notification entity) {
        return null;
    }

    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        // With offset 0, ID comes from column 0, Message from column 1 and DateTime from column 2.
        // Only the two strings are null-checked.
        Notification entity = new Notification( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Message
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // DateTime
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Notification entity, long rowId) {
        // The rowId is discarded, since Notification has no key field.
        return null;
    }

    @Override
    public boolean hasKey(Notification entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor-based
        // overload.
        entity.ID = cursor.getLong(offset + 0);
        entity.Message = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.DateTime = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
