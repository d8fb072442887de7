/*
 * Maps Service objects to the seven-column SERVICE table for greenDAO. createTable and dropTable
 * manage the schema. bindValues writes the columns in their fixed order using bindLong, bindDouble
 * or bindString to suit each type, and the readEntity overloads read them back at offset to
 * offset+6. Only Name and KeyName are nullable. Every other column maps to a Java primitive and is
 * NOT NULL. The key type is Void, so key lookups through the key hooks return null or false.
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
* DAO for table "SERVICE".
*/
public class ServiceDao extends AbstractDao<Service, Void> {

    public static final String TABLENAME = "SERVICE";

    /**
     * Properties of entity Service.
     */
    public static class Properties {
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Number = new Property(1, long.class, "Number", false, "NUMBER");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property CategoryID = new Property(3, long.class, "CategoryID", false, "CATEGORY_ID");
        /**
         * FixedPrice is a long in an INTEGER column, while Prices is a double in a REAL column.
         * They use bindLong and bindDouble respectively, and swapping them would change how the
         * value is stored.
         */
        public final static Property FixedPrice = new Property(4, long.class, "FixedPrice", false, "FIXED_PRICE");
        public final static Property Prices = new Property(5, double.class, "Prices", false, "PRICES");
        public final static Property KeyName = new Property(6, String.class, "KeyName", false, "KEY_NAME");
    }


    public ServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Five of the seven columns are NOT NULL because their Java types are primitives. Only
        // NAME and KEY_NAME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: Number
                "\"NAME\" TEXT," + // 2: Name
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 3: CategoryID
                "\"FIXED_PRICE\" INTEGER NOT NULL ," + // 4: FixedPrice
                "\"PRICES\" REAL NOT NULL ," + // 5: Prices
                "\"KEY_NAME\" TEXT);"); // 6: KeyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Service entity) {
        // Clearing first stops a reused statement from keeping an earlier Name or KeyName when the
        // current entity's value is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        // Binding continues at fixed index 4 after the Name check. A skipped Name leaves index 3
        // NULL without shifting any later value.
        stmt.bindLong(4, entity.getCategoryID());
        stmt.bindLong(5, entity.getFixedPrice());
        stmt.bindDouble(6, entity.getPrices());
 
        String KeyName = entity.getKeyName();
        if (KeyName != null) {
            stmt.bindString(7, KeyName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Service entity) {
        // This must bind exactly like the SQLiteStatement overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        stmt.bindLong(4, entity.getCategoryID());
        stmt.bindLong(5, entity.getFixedPrice());
        stmt.bindDouble(6, entity.getPrices());
 
        String KeyName = entity.getKeyName();
        if (KeyName != null) {
            stmt.bindString(7, KeyName);
        }
    }

    /** The table has no key column. */
    @Override
    public Void getKey(Service entity) {
        return null;
    }

    @Override
    public Service readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals the column order. With
        // offset 0, Prices comes from column 5 and KeyName from column 6.
        Service entity = new Service( //
            cursor.getLong(offset + 0), // ID
            cursor.getLong(offset + 1), // Number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.getLong(offset + 3), // CategoryID
            cursor.getLong(offset + 4), // FixedPrice
            cursor.getDouble(offset + 5), // Prices
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // KeyName
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Service entity, long rowId) {
        // The rowId is discarded, since Service has no key field.
        return null;
    }

    @Override
    public boolean hasKey(Service entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Service entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructor-based
        // overload.
        entity.ID = cursor.getLong(offset + 0);
        entity.Number = cursor.getLong(offset + 1);
        entity.Name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.CategoryID = cursor.getLong(offset + 3);
        entity.FixedPrice = cursor.getLong(offset + 4);
        entity.Prices = cursor.getDouble(offset + 5);
        entity.KeyName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
