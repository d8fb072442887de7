/*
 * Maps Exchanger objects to the EXCHANGER table, whose three columns keep one order across
 * Properties, CREATE TABLE, bind indexes and cursor offsets. The table has no primary key, so the
 * key type is Void, readKey, getKey and updateKeyAfterInsert return null and hasKey returns false;
 * rows cannot be fetched or removed by key. The boolean IsExternal is stored as an INTEGER 1 or 0
 * and turned back into a boolean on read.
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
 * DAO for table "EXCHANGER".
 */
public class ExchangerDao extends AbstractDao<Exchanger, Void> {

    public static final String TABLENAME = "EXCHANGER";

    /**
     * Properties of entity Exchanger, for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        /**
         * Ordinal 2 ties this property to cursor offset+2 and bind index 3.
         */
        public final static Property IsExternal = new Property(2, boolean.class, "IsExternal", false, "IS_EXTERNAL");
    }


    public ExchangerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCHANGER\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"IS_EXTERNAL\" INTEGER NOT NULL );"); // 2: IsExternal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCHANGER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Exchanger entity) {
        // Clearing stops a null Name from keeping the previous entity's value on a reused
        // statement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // true is stored as 1 and false as 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(3, entity.isExternal() ? 1l: 0l);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Exchanger entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.isExternal() ? 1l: 0l);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Exchanger readEntity(Cursor cursor, int offset) {
        // Any non-zero stored value reads as true; with offset 0, Name is column 1 and IsExternal
        // column 2.
        Exchanger entity = new Exchanger( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getShort(offset + 2) != 0 // IsExternal
        );
        return entity;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Exchanger entity, long rowId) {
        // Nothing is written back because the entity has no key field to receive the row id.
        return null;
    }
    
    @Override
    public Void getKey(Exchanger entity) {
        return null;
    }

    @Override
    public boolean hasKey(Exchanger entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Exchanger entity, int offset) {
        entity.ID = cursor.getLong(offset + 0);
        entity.Name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // Same decoding as the constructing readEntity, applied to an existing instance.
        entity.IsExternal = cursor.getShort(offset + 2) != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
