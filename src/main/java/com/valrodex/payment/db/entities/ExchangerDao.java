package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
 * DAO for table "EXCHANGER".
 */
public class ExchangerDao extends a32<Exchanger, Void> {

    public static final String TABLENAME = "EXCHANGER";

    /**
     * Properties of entity Exchanger, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0-2 match the CREATE TABLE order and the cursor offsets. No property is flagged
         * as key.
         */
        public final static g32 ID = new g32(0, long.class, "ID", false, "ID");
        public final static g32 Name = new g32(1, String.class, "Name", false, "NAME");
        public final static g32 IsExternal = new g32(2, boolean.class, "IsExternal", false, "IS_EXTERNAL");
    }


    public ExchangerDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_EXTERNAL is INTEGER NOT NULL since SQLite has no boolean type. No PRIMARY KEY is
        // declared, hence the Void key type.
        db.a_5("CREATE TABLE " + constraint + "\"EXCHANGER\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"IS_EXTERNAL\" INTEGER NOT NULL );"); // 2: IsExternal
    }

    /** Drops the underlying database table. */
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCHANGER\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, Exchanger entity) {
        // Cleared so that a null Name leaves slot 2 NULL instead of an earlier value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.isExternal() ? 1l: 0l);
    }

    @Override
    public final void a(j32 stmt, Exchanger entity) {
        stmt.b();
 
        stmt.a(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.a(2, Name);
        }
        // Must encode the boolean the same way as the SQLiteStatement version.
        stmt.a(3, entity.isExternal() ? 1l: 0l);
    }

    @Override
    public Void b(Cursor cursor, int offset) {
        // The entity has no key, so none is read from the cursor.
        return null;
    }    

    @Override
    public Exchanger a(Cursor cursor, int offset) {
        // getShort(...) != 0 turns the stored value back into a boolean. Any non-zero value, not
        // only 1, reads as true.
        Exchanger entity = new Exchanger( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getShort(offset + 2) != 0 // IsExternal
        );
        return entity;
    }
    
    @Override
    public final Void a(Exchanger entity, long rowId) {
        // No key column, so the row id is not copied into the entity.
        return null;
    }
    
    @Override
    public Void a_5(Exchanger entity) {
        return null;
    }

    @Override
    public boolean a_12(Exchanger entity) {
        return false;
    }

}
