package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
* DAO for table "YMOFFER".
*/
public class YMOfferDao extends a32<YMOffer, Void> {

    public static final String TABLENAME = "YMOFFER";

    /**
     * Properties of entity YMOffer.
     */
    public static class Properties {
        /**
         * Index 0 is Price, not Id; Id sits at index 4 and maps to column ID.
         */
        public final static g32 Price = new g32(0, double.class, "Price", false, "PRICE");
        public final static g32 PersonnalPrice = new g32(1, double.class, "PersonnalPrice", false, "PERSONNAL_PRICE");
        public final static g32 ServiceID = new g32(2, long.class, "ServiceID", false, "SERVICE_ID");
        public final static g32 OrderNo = new g32(3, long.class, "OrderNo", false, "ORDER_NO");
        public final static g32 Id = new g32(4, long.class, "Id", false, "ID");
        public final static g32 Name = new g32(5, String.class, "Name", false, "NAME");
        public final static g32 Mode = new g32(6, String.class, "Mode", false, "MODE");
        public final static g32 Code = new g32(7, String.class, "Code", false, "CODE");
        public final static g32 LineType = new g32(8, String.class, "LineType", false, "LINE_TYPE");
        public final static g32 SimType = new g32(9, String.class, "SimType", false, "SIM_TYPE");
    }


    public YMOfferDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has YMOFFER without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Five NOT NULL numbers, then five nullable TEXT columns; reordering them shifts every
        // bind slot and cursor offset.
        db.a_5("CREATE TABLE " + constraint + "\"YMOFFER\" (" + //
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
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YMOFFER\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, YMOffer entity) {
        // Cleared first because the five string slots are bound only when non-null; otherwise a
        // reused statement keeps the last row's strings there.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getPrice());
        stmt.bindDouble(2, entity.getPersonnalPrice());
        stmt.bindLong(3, entity.getServiceID());
        stmt.bindLong(4, entity.getOrderNo());
        // Slot numbers are the column position plus one, so SIM_TYPE at position 9 is slot 10.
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

    /**
     * Mirror of the SQLiteStatement overload; the ten slots must stay identical.
     */
    @Override
    public final void a(j32 stmt, YMOffer entity) {
        stmt.b();
        stmt.a(1, entity.getPrice());
        stmt.a(2, entity.getPersonnalPrice());
        stmt.a(3, entity.getServiceID());
        stmt.a(4, entity.getOrderNo());
        stmt.a(5, entity.getId());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.a(6, Name);
        }
 
        String Mode = entity.getMode();
        if (Mode != null) {
            stmt.a(7, Mode);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.a(8, Code);
        }
 
        String LineType = entity.getLineType();
        if (LineType != null) {
            stmt.a(9, LineType);
        }
 
        String SimType = entity.getSimType();
        if (SimType != null) {
            stmt.a(10, SimType);
        }
    }

    /** The table has no key column. */
    @Override
    public Void a_5(YMOffer entity) {
        return null;
    }

    @Override
    public YMOffer a(Cursor cursor, int offset) {
        // Numbers are read without null checks because their columns are NOT NULL; each string
        // checks isNull so NULL reads back as null.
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
    public Void b(Cursor cursor, int offset) {
        return null;
    }
    
    /**
     * rowId is ignored and null returned, so nothing from the insert is written back to the
     * entity.
     */
    @Override
    public final Void a(YMOffer entity, long rowId) {
        return null;
    }

    @Override
    public boolean a_12(YMOffer entity) {
        return false;
    }
    

}
