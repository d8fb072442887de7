package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
* DAO for table "REGION".
*/
public class RegionDao extends a32<Region, Void> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.
     */
    public static class Properties {
        public final static g32 ID = new g32(0, long.class, "ID", false, "ID");
        public final static g32 Name = new g32(1, String.class, "Name", false, "NAME");
        public final static g32 ServiceID = new g32(2, long.class, "ServiceID", false, "SERVICE_ID");
    }


    public RegionDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVICE_ID is NOT NULL with no foreign key, so a value matching no SERVICE row is
        // accepted.
        db.a_5("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"SERVICE_ID\" INTEGER NOT NULL );"); // 2: ServiceID
    }

    /** Drops the underlying database table. */
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, Region entity) {
        // Cleared first so a null Name leaves slot 2 NULL rather than a prior value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // Slot 3 stays fixed whether or not Name was bound before it.
        stmt.bindLong(3, entity.getServiceID());
    }

    /**
     * Must bind the same slots as the SQLiteStatement overload.
     */
    @Override
    public final void a(j32 stmt, Region entity) {
        stmt.b();
        stmt.a(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.a(2, Name);
        }
        stmt.a(3, entity.getServiceID());
    }

    /** The table has no key column. */
    @Override
    public Void a_5(Region entity) {
        return null;
    }

    @Override
    public Region a(Cursor cursor, int offset) {
        // Offsets 0 to 2 follow the CREATE TABLE order; only Name is null-checked, the other two
        // columns are NOT NULL.
        Region entity = new Region( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getLong(offset + 2) // ServiceID
        );
        return entity;
    }
     
    @Override
    public Void b(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void a(Region entity, long rowId) {
        return null;
    }

    @Override
    public boolean a_12(Region entity) {
        return false;
    }
    

}
