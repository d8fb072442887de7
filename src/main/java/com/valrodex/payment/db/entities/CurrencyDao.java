/*
 * Maps Currency objects to the CURRENCY table through greenDAO's AbstractDao: it creates and drops
 * the table, binds an entity's three fields into insert or update statements, and rebuilds
 * entities from cursor rows. The table has no primary key, so the key type is Void and each key
 * method returns null or false; rows cannot be loaded or deleted by key or cached by identity.
 * Column order is shared by the Properties ordinals, the CREATE TABLE statement, the bind indexes
 * and the cursor offsets, and all four must change together.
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
 * DAO for table "CURRENCY".
 */
public class CurrencyDao extends AbstractDao<Currency, Void> {

    public static final String TABLENAME = "CURRENCY";

    /**
     * Properties of entity Currency, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match cursor column offset+0 and bind index 1; the false flag marks ID as
         * an ordinary column, not a key.
         */
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Symbol = new Property(2, String.class, "Symbol", false, "SYMBOL");
    }


    public CurrencyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"SYMBOL\" TEXT);"); // 2: Symbol
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Currency entity) {
        // Clearing is needed because AbstractDao reuses statements; a null Name would otherwise
        // keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // Statement indexes start at 1 while cursor offsets start at 0, so ID at ordinal 0 is
        // bound as parameter 1.
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Symbol = entity.getSymbol();
        if (Symbol != null) {
            stmt.bindString(3, Symbol);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Currency entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Symbol = entity.getSymbol();
        if (Symbol != null) {
            stmt.bindString(3, Symbol);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Currency readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 2, Symbol is read
        // from column 4. Null text columns come back as null fields.
        Currency entity = new Currency( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Symbol
        );
        return entity;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Currency entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(Currency entity) {
        return null;
    }

    @Override
    public boolean hasKey(Currency entity) {
        // false for every entity, since there is no key column to test.
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Currency entity, int offset) {
        entity.ID = cursor.getLong(offset + 0);
        entity.Name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.Symbol = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
