/*
 * Maps Faction objects to the FACTION table's eleven columns. The table has no primary key, so the
 * key type is Void and readKey, getKey and updateKeyAfterInsert return null while hasKey returns
 * false; rows cannot be fetched, cached or deleted by key. AbstractDao binds entities through the
 * two bindValues overloads and rebuilds them with the two readEntity methods, and these, along
 * with Properties and CREATE TABLE, use the same column order, so a new field must be added at the
 * same position in all six places.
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
 * DAO for table "FACTION".
 */
public class FactionDao extends AbstractDao<Faction, Void> {

    public static final String TABLENAME = "FACTION";

    /**
     * Properties of entity Faction, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 give each column's position; the cursor offset is offset plus the
         * ordinal and the bind index is the ordinal plus one.
         */
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Number = new Property(1, long.class, "Number", false, "NUMBER");
        public final static Property CategoryID = new Property(2, long.class, "CategoryID", false, "CATEGORY_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property Description = new Property(4, String.class, "Description", false, "DESCRIPTION");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        public final static Property ProviderCode = new Property(6, String.class, "ProviderCode", false, "PROVIDER_CODE");
        public final static Property Price = new Property(7, double.class, "Price", false, "PRICE");
        public final static Property PersonnalPrice = new Property(8, double.class, "PersonnalPrice", false, "PERSONNAL_PRICE");
        public final static Property ServiceID = new Property(9, long.class, "ServiceID", false, "SERVICE_ID");
        public final static Property OrderNo = new Property(10, int.class, "OrderNo", false, "ORDER_NO");
    }


    /**
     * DaoSession passes itself and its cloned FACTION config here, and both are forwarded to
     * AbstractDao.
     */
    public FactionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every numeric column is NOT NULL because its field is a primitive; only the four text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FACTION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: Number
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 2: CategoryID
                "\"NAME\" TEXT," + // 3: Name
                "\"DESCRIPTION\" TEXT," + // 4: Description
                "\"TYPE\" TEXT," + // 5: Type
                "\"PROVIDER_CODE\" TEXT," + // 6: ProviderCode
                "\"PRICE\" REAL NOT NULL ," + // 7: Price
                "\"PERSONNAL_PRICE\" REAL NOT NULL ," + // 8: PersonnalPrice
                "\"SERVICE_ID\" INTEGER NOT NULL ," + // 9: ServiceID
                "\"ORDER_NO\" INTEGER NOT NULL );"); // 10: OrderNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table succeeds instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACTION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Faction entity) {
        // Clearing is required since the statement is reused; any null text field would otherwise
        // keep the value bound for the previous entity.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
        stmt.bindLong(3, entity.getCategoryID());
 
        // Text fields are bound only when non-null, leaving the unbound parameter to insert SQL
        // NULL.
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(5, Description);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(6, Type);
        }
 
        String ProviderCode = entity.getProviderCode();
        if (ProviderCode != null) {
            stmt.bindString(7, ProviderCode);
        }
        // With ordinal 7, Price lands at bind index 8; PersonnalPrice follows at 9.
        stmt.bindDouble(8, entity.getPrice());
        stmt.bindDouble(9, entity.getPersonnalPrice());
        stmt.bindLong(10, entity.getServiceID());
        // The int OrderNo widens to long for bindLong, so every int value is stored unchanged.
        stmt.bindLong(11, entity.getOrderNo());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Faction entity) {
        // Must stay identical to the SQLiteStatement overload above; AbstractDao uses whichever
        // matches its statement type.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
        stmt.bindLong(3, entity.getCategoryID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(5, Description);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(6, Type);
        }
 
        String ProviderCode = entity.getProviderCode();
        if (ProviderCode != null) {
            stmt.bindString(7, ProviderCode);
        }
        stmt.bindDouble(8, entity.getPrice());
        stmt.bindDouble(9, entity.getPersonnalPrice());
        stmt.bindLong(10, entity.getServiceID());
        stmt.bindLong(11, entity.getOrderNo());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row since no column serves as key, so the identity scope has
        // nothing to index by.
        return null;
    }    

    @Override
    public Faction readEntity(Cursor cursor, int offset) {
        // Reads start at offset, which is nonzero when this entity's columns follow another's in a
        // joined row; with offset 4, Price comes from column 11 and OrderNo from column 14.
        Faction entity = new Faction( //
            cursor.getLong(offset + 0), // ID
            cursor.getLong(offset + 1), // Number
            cursor.getLong(offset + 2), // CategoryID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ProviderCode
            cursor.getDouble(offset + 7), // Price
            cursor.getDouble(offset + 8), // PersonnalPrice
            cursor.getLong(offset + 9), // ServiceID
            cursor.getInt(offset + 10) // OrderNo
        );
        return entity;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Faction entity, long rowId) {
        // No key field exists, so the row id SQLite assigned is discarded.
        return null;
    }
    
    @Override
    public Void getKey(Faction entity) {
        return null;
    }

    @Override
    public boolean hasKey(Faction entity) {
        // false for every entity, because there is no key to test.
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Faction entity, int offset) {
        // Refills an existing instance using the same offsets as the constructing readEntity, so
        // both methods must change together.
        entity.ID = cursor.getLong(offset + 0);
        entity.Number = cursor.getLong(offset + 1);
        entity.CategoryID = cursor.getLong(offset + 2);
        entity.Name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.Description = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.Type = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.ProviderCode = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.Price = cursor.getDouble(offset + 7);
        entity.PersonnalPrice = cursor.getDouble(offset + 8);
        entity.ServiceID = cursor.getLong(offset + 9);
        entity.OrderNo = cursor.getInt(offset + 10);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
