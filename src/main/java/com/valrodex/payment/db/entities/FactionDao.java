package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
 * DAO for table "FACTION".
 */
public class FactionDao extends a32<Faction, Void> {

    public static final String TABLENAME = "FACTION";

    /**
     * Properties of entity Faction, for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the CREATE TABLE position, the bind slot minus one, and the cursor
         * offset. For example, OrderNo is ordinal 10, slot 11, offset+10. All three must change
         * together.
         */
        public final static g32 ID = new g32(0, long.class, "ID", false, "ID");
        public final static g32 Number = new g32(1, long.class, "Number", false, "NUMBER");
        public final static g32 CategoryID = new g32(2, long.class, "CategoryID", false, "CATEGORY_ID");
        public final static g32 Name = new g32(3, String.class, "Name", false, "NAME");
        public final static g32 Description = new g32(4, String.class, "Description", false, "DESCRIPTION");
        public final static g32 Type = new g32(5, String.class, "Type", false, "TYPE");
        public final static g32 ProviderCode = new g32(6, String.class, "ProviderCode", false, "PROVIDER_CODE");
        public final static g32 Price = new g32(7, double.class, "Price", false, "PRICE");
        public final static g32 PersonnalPrice = new g32(8, double.class, "PersonnalPrice", false, "PERSONNAL_PRICE");
        public final static g32 ServiceID = new g32(9, long.class, "ServiceID", false, "SERVICE_ID");
        public final static g32 OrderNo = new g32(10, int.class, "OrderNo", false, "ORDER_NO");
    }


    public FactionDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly the primitive fields, and the four TEXT columns accept
        // NULL. No PRIMARY KEY is declared, hence the Void key type.
        db.a_5("CREATE TABLE " + constraint + "\"FACTION\" (" + //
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
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACTION\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, Faction entity) {
        // Cleared first so that a null Name, Description, Type or ProviderCode leaves its slot
        // NULL rather than a previous entity's value.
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
        // Slots 8-11 are bound unconditionally because their fields are primitives.
        stmt.bindDouble(8, entity.getPrice());
        stmt.bindDouble(9, entity.getPersonnalPrice());
        stmt.bindLong(10, entity.getServiceID());
        // The int OrderNo is widened to long for binding. It is read back with getInt.
        stmt.bindLong(11, entity.getOrderNo());
    }

    @Override
    public final void a(j32 stmt, Faction entity) {
        // Same eleven slots as the SQLiteStatement version, and it must stay in step with it.
        stmt.b();
 
        stmt.a(1, entity.getID());
        stmt.a(2, entity.getNumber());
        stmt.a(3, entity.getCategoryID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.a(4, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.a(5, Description);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.a(6, Type);
        }
 
        String ProviderCode = entity.getProviderCode();
        if (ProviderCode != null) {
            stmt.a(7, ProviderCode);
        }
        stmt.a(8, entity.getPrice());
        stmt.a(9, entity.getPersonnalPrice());
        stmt.a(10, entity.getServiceID());
        stmt.a(11, entity.getOrderNo());
    }

    @Override
    public Void b(Cursor cursor, int offset) {
        // The entity has no key, so none is read from the cursor.
        return null;
    }    

    @Override
    public Faction a(Cursor cursor, int offset) {
        // Read relative to offset. With offset 0, PRICE is column 7 and ORDER_NO column 10. Only
        // the string columns get an isNull check.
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
    public final Void a(Faction entity, long rowId) {
        // No key column, so the row id is not copied into the entity.
        return null;
    }
    
    @Override
    public Void a_5(Faction entity) {
        return null;
    }

    @Override
    public boolean a_12(Faction entity) {
        return false;
    }

}
