package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
* DAO for table "NOTIFICATION".
*/
public class NotificationDao extends a32<Notification, Void> {

    public static final String TABLENAME = "NOTIFICATION";

    /**
     * Properties of entity Notification.
     */
    public static class Properties {
        public final static g32 ID = new g32(0, long.class, "ID", false, "ID");
        public final static g32 Message = new g32(1, String.class, "Message", false, "MESSAGE");
        public final static g32 DateTime = new g32(2, String.class, "DateTime", false, "DATE_TIME");
    }


    public NotificationDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE_TIME is TEXT, so any ordering by it compares strings, not times.
        db.a_5("CREATE TABLE " + constraint + "\"NOTIFICATION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"MESSAGE\" TEXT," + // 1: Message
                "\"DATE_TIME\" TEXT);"); // 2: DateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, Notification entity) {
        // Cleared first: Message and DateTime are bound only when non-null, so a skipped slot must
        // be NULL, not left from an earlier row.
        stmt.clearBindings();
        // Slot order 1 ID, 2 MESSAGE, 3 DATE_TIME must match createTable and the cursor offsets
        // below.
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

    /**
     * Mirror of the SQLiteStatement overload; keep slot numbers identical.
     */
    @Override
    public final void a(j32 stmt, Notification entity) {
        stmt.b();
        stmt.a(1, entity.getID());
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.a(2, Message);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.a(3, DateTime);
        }
    }

    /** The table has no key column. */
    @Override
    public Void a_5(Notification entity) {
        return null;
    }

    @Override
    public Notification a(Cursor cursor, int offset) {
        // A NULL Message or DateTime reads back as null, so null survives a save and load; ID is
        // NOT NULL and read directly.
        Notification entity = new Notification( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Message
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // DateTime
        );
        return entity;
    }
     
    @Override
    public Void b(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void a(Notification entity, long rowId) {
        return null;
    }

    @Override
    public boolean a_12(Notification entity) {
        return false;
    }
    

}
