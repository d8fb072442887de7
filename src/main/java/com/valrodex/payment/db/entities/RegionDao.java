/*
 * Maps Region objects to the REGION table for greenDAO. The schema helpers build or drop a
 * three-column table. bindValues writes ID, Name and ServiceID to parameters 1 to 3, and both
 * readEntity overloads read them back from the cursor at offset, offset+1 and offset+2. Only Name
 * is nullable. The key type is Void, so every key hook returns null or false.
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
* DAO for table "REGION".
*/
public class RegionDao extends AbstractDao<Region, Void> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.
     */
    public static class Properties {
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        /**
         * ServiceID is column 2, after NAME, so its bind index is 3 and its cursor position is
         * offset+2.
         */
        public final static Property ServiceID = new Property(2, long.class, "ServiceID", false, "SERVICE_ID");
    }


    public RegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVICE_ID is only NOT NULL. No foreign key links it to the SERVICE table.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"SERVICE_ID\" INTEGER NOT NULL );"); // 2: ServiceID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Region entity) {
        // Clearing first keeps a reused statement from carrying over a previous entity's Name when
        // this one's Name is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // ServiceID is bound after the Name check at a fixed index. A null Name leaves index 2
        // NULL without shifting ServiceID.
        stmt.bindLong(3, entity.getServiceID());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Region entity) {
        // This must mirror the SQLiteStatement overload above exactly.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getServiceID());
    }

    /** The table has no key column. */
    @Override
    public Void getKey(Region entity) {
        return null;
    }

    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // With offset 0, ID is read from column 0, Name from column 1 and ServiceID from column 2.
        Region entity = new Region( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getLong(offset + 2) // ServiceID
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Region entity, long rowId) {
        // The rowId is dropped because Region has no key field.
        return null;
    }

    @Override
    public boolean hasKey(Region entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // Refills an existing instance using the same offsets as the other overload.
        entity.ID = cursor.getLong(offset + 0);
        entity.Name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.ServiceID = cursor.getLong(offset + 2);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
