/*
 * Maps YMOffer objects to the ten-column YMOFFER table for greenDAO. The schema helpers create or
 * drop the table. bindValues first binds the five numeric values unconditionally, then binds each
 * of the five strings only if it is non-null. The readEntity overloads read the same ten positions
 * back from the cursor. Here Id is not the first column: the two prices come first and Id sits at
 * position 4. The createTable order, Properties ordinals, bind indexes and cursor offsets must all
 * move together. The key type is Void, so no key hook returns a key.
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
* DAO for table "YMOFFER".
*/
public class YMOfferDao extends AbstractDao<YMOffer, Void> {

    public static final String TABLENAME = "YMOFFER";

    /**
     * Properties of entity YMOffer.
     */
    public static class Properties {
        public final static Property Price = new Property(0, double.class, "Price", false, "PRICE");
        public final static Property PersonnalPrice = new Property(1, double.class, "PersonnalPrice", false, "PERSONNAL_PRICE");
        public final static Property ServiceID = new Property(2, long.class, "ServiceID", false, "SERVICE_ID");
        public final static Property OrderNo = new Property(3, long.class, "OrderNo", false, "ORDER_NO");
        /**
         * Id sits at ordinal 4, so its bind index is 5 and its cursor position is offset+4. Its
         * primary-key flag is false.
         */
        public final static Property Id = new Property(4, long.class, "Id", false, "ID");
        public final static Property Name = new Property(5, String.class, "Name", false, "NAME");
        public final static Property Mode = new Property(6, String.class, "Mode", false, "MODE");
        public final static Property Code = new Property(7, String.class, "Code", false, "CODE");
        public final static Property LineType = new Property(8, String.class, "LineType", false, "LINE_TYPE");
        public final static Property SimType = new Property(9, String.class, "SimType", false, "SIM_TYPE");
    }


    public YMOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five numeric columns are NOT NULL because they map to primitives. The five TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"YMOFFER\" (" + //
                "\"PRICE\" REAL NOT NULL ," + // 0: Price
                "\"PERSONNAL_PRICE\" REAL NOT NULL ," + // 1: PersonnalPrice
                "\"SERVICE_ID\" INTEGER NOT NULL ," + // 2: ServiceID
                "\"ORDER_NO\" INTEGER NOT NULL ," + // 3: OrderNo
                "\"ID\" INTEGER NOT NULL ," + // 4: Id
                "\"NAME\" TEXT," + // 5: Name
                "\"MODE\" TEXT," + // 6: Mode
                "\"CODE\" TEXT," + // 7: Code
                "\"LINE_TYPE\" TEXT," + // 8: LineType
                "\"SIM_TYPE\" TEXT);"); // 9: SimType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YMOFFER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, YMOffer entity) {
        // Clearing first matters on a reused statement: any string skipped below would otherwise
        // keep the previous entity's value.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getPrice());
        stmt.bindDouble(2, entity.getPersonnalPrice());
        stmt.bindLong(3, entity.getServiceID());
        stmt.bindLong(4, entity.getOrderNo());
        // Id is bound at index 5, matching its column position 4 plus one.
        stmt.bindLong(5, entity.getId());
 
        // Each string is bound only when non-null, at a fixed index. For example, a null Mode
        // leaves index 7 NULL while Code still goes to index 8.
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
 
        String Mode = entity.getMode();
        if (Mode != null) {
            stmt.bindString(7, Mode);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(8, Code);
        }
 
        String LineType = entity.getLineType();
        if (LineType != null) {
            stmt.bindString(9, LineType);
        }
 
        String SimType = entity.getSimType();
        if (SimType != null) {
            stmt.bindString(10, SimType);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, YMOffer entity) {
        // This must mirror the SQLiteStatement overload above value for value.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getPrice());
        stmt.bindDouble(2, entity.getPersonnalPrice());
        stmt.bindLong(3, entity.getServiceID());
        stmt.bindLong(4, entity.getOrderNo());
        stmt.bindLong(5, entity.getId());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
 
        String Mode = entity.getMode();
        if (Mode != null) {
            stmt.bindString(7, Mode);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(8, Code);
        }
 
        String LineType = entity.getLineType();
        if (LineType != null) {
            stmt.bindString(9, LineType);
        }
 
        String SimType = entity.getSimType();
        if (SimType != null) {
            stmt.bindString(10, SimType);
        }
    }

    /** The table has no key column. */
    @Override
    public Void getKey(YMOffer entity) {
        return null;
    }

    @Override
    public YMOffer readEntity(Cursor cursor, int offset) {
        // Reads positions offset to offset+9 in column order. With offset 0, Id comes from column
        // 4 and SimType from column 9. Only the five strings are null-checked.
        YMOffer entity = new YMOffer( //
            cursor.getDouble(offset + 0), // Price
            cursor.getDouble(offset + 1), // PersonnalPrice
            cursor.getLong(offset + 2), // ServiceID
            cursor.getLong(offset + 3), // OrderNo
            cursor.getLong(offset + 4), // Id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Mode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Code
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LineType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // SimType
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(YMOffer entity, long rowId) {
        // The rowId is discarded because YMOffer has no key field.
        return null;
    }

    @Override
    public boolean hasKey(YMOffer entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, YMOffer entity, int offset) {
        // Refills an existing instance in place, using the same ten positions as the
        // constructor-based overload.
        entity.Price = cursor.getDouble(offset + 0);
        entity.PersonnalPrice = cursor.getDouble(offset + 1);
        entity.ServiceID = cursor.getLong(offset + 2);
        entity.OrderNo = cursor.getLong(offset + 3);
        entity.Id = cursor.getLong(offset + 4);
        entity.Name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.Mode = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.Code = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.LineType = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.SimType = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
