/*
 * Maps DirectPayment objects to the DIRECT_PAYMENT table, which has a primary key: ID is stored in
 * the _id INTEGER PRIMARY KEY column and the key type is Long. AbstractDao calls bindValues to
 * fill insert and update statements, readEntity to build or refill objects from cursor rows, and
 * readKey, getKey and updateKeyAfterInsert to track rows by id. The seven columns keep one order
 * across the Properties ordinals, the CREATE TABLE statement, the bind indexes and the cursor
 * offsets.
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
 * DAO for table "DIRECT_PAYMENT".
 */
public class DirectPaymentDao extends AbstractDao<DirectPayment, Long> {

    public static final String TABLENAME = "DIRECT_PAYMENT";

    /**
     * Properties of entity DirectPayment, for referencing column names.
     */
    public static class Properties {
        /**
         * true marks ID as the primary key, mapped to the _id column rather than a column named
         * ID.
         */
        public final static Property ID = new Property(0, long.class, "ID", true, "_id");
        public final static Property ServiceName = new Property(1, String.class, "ServiceName", false, "SERVICE_NAME");
        public final static Property SNO = new Property(2, String.class, "SNO", false, "SNO");
        public final static Property Amount = new Property(3, double.class, "Amount", false, "AMOUNT");
        public final static Property Date = new Property(4, String.class, "Date", false, "DATE");
        public final static Property Note = new Property(5, String.class, "Note", false, "NOTE");
        public final static Property UserName = new Property(6, String.class, "UserName", false, "USER_NAME");
    }


    public DirectPaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the row id handed to
        // updateKeyAfterInsert equals this column.
        db.execSQL("CREATE TABLE " + constraint + "\"DIRECT_PAYMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: ID
                "\"SERVICE_NAME\" TEXT," + // 1: ServiceName
                "\"SNO\" TEXT," + // 2: SNO
                "\"AMOUNT\" REAL NOT NULL ," + // 3: Amount
                "\"DATE\" TEXT," + // 4: Date
                "\"NOTE\" TEXT," + // 5: Note
                "\"USER_NAME\" TEXT);"); // 6: UserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIRECT_PAYMENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DirectPayment entity) {
        // Cleared first because the statement is reused; a null string field would otherwise carry
        // over the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // ID is a primitive, so it is always bound and the row takes the entity's current ID as
        // its _id.
        stmt.bindLong(1, entity.getID());
 
        String ServiceName = entity.getServiceName();
        if (ServiceName != null) {
            stmt.bindString(2, ServiceName);
        }
 
        String SNO = entity.getSNO();
        if (SNO != null) {
            stmt.bindString(3, SNO);
        }
        // Amount is a primitive double and its column is NOT NULL, so it is bound on every call,
        // as 0.0 when never set.
        stmt.bindDouble(4, entity.getAmount());
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(5, Date);
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(6, Note);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(7, UserName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DirectPayment entity) {
        // Must bind the same indexes as the SQLiteStatement overload; AbstractDao uses whichever
        // matches the statement type it holds.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String ServiceName = entity.getServiceName();
        if (ServiceName != null) {
            stmt.bindString(2, ServiceName);
        }
 
        String SNO = entity.getSNO();
        if (SNO != null) {
            stmt.bindString(3, SNO);
        }
        stmt.bindDouble(4, entity.getAmount());
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(5, Date);
        }
 
        String Note = entity.getNote();
        if (Note != null) {
            stmt.bindString(6, Note);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(7, UserName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column; with offset 0 it is column 0 of the row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DirectPayment readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where this entity's columns start; with offset 2, Amount is read
        // from column 5 and UserName from column 8.
        DirectPayment entity = new DirectPayment( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ServiceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SNO
            cursor.getDouble(offset + 3), // Amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Note
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // UserName
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(DirectPayment entity, long rowId) {
        // Writes the id SQLite assigned back into the entity so later updates and deletes target
        // this row.
        entity.ID = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(DirectPayment entity) {
        // A null entity yields a null key; otherwise the primitive ID is boxed, so an entity whose
        // ID was never set reports 0.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DirectPayment entity) {
        // Every call throws UnsupportedOperationException; the ID field is a primitive and is
        // never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public void readEntity(Cursor cursor, DirectPayment entity, int offset) {
        // Refills an existing object in place, reading the same offsets as the constructing
        // readEntity.
        entity.ID = cursor.getLong(offset + 0);
        entity.ServiceName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.SNO = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.Amount = cursor.getDouble(offset + 3);
        entity.Date = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.Note = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.UserName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
