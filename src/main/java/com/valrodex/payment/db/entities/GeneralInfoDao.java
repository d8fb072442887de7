/*
 * Maps GeneralInfo objects to the GENERAL_INFO table for greenDAO. The static createTable and
 * dropTable manage the schema, bindValues copies an entity into a prepared statement, and the two
 * readEntity overloads turn a cursor row back into an object. Four things share one column order
 * and must change together: the CREATE statement, the Properties ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets. The key type is Void, so every key hook returns null
 * or false.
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
* DAO for table "GENERAL_INFO".
*/
public class GeneralInfoDao extends AbstractDao<GeneralInfo, Void> {

    public static final String TABLENAME = "GENERAL_INFO";

    /**
     * Properties of entity GeneralInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the first column, so bind index 1 and cursor offset+0 refer to this same
         * column.
         */
        public final static Property Title = new Property(0, String.class, "Title", false, "TITLE");
        public final static Property Description = new Property(1, String.class, "Description", false, "DESCRIPTION");
    }


    public GeneralInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GENERAL_INFO\" (" + //
                "\"TITLE\" TEXT," + // 0: Title
                "\"DESCRIPTION\" TEXT);"); // 1: Description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GENERAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GeneralInfo entity) {
        // Clearing first matters because a prepared statement can be reused. A null field is
        // simply left unbound, and after the clear that parameter is NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(1, Title);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(2, Description);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GeneralInfo entity) {
        stmt.clearBindings();
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(1, Title);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(2, Description);
        }
    }

    /** The table has no key column. */
    @Override
    public Void getKey(GeneralInfo entity) {
        return null;
    }

    @Override
    public GeneralInfo readEntity(Cursor cursor, int offset) {
        // Both columns are nullable TEXT, so each is checked with isNull before it is read. The
        // offset shifts every index; for example, offset 3 reads TITLE from cursor column 3 and
        // DESCRIPTION from column 4.
        GeneralInfo entity = new GeneralInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Description
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(GeneralInfo entity, long rowId) {
        // The rowId SQLite assigned is discarded, since the entity has no field to receive it.
        return null;
    }

    @Override
    public boolean hasKey(GeneralInfo entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, GeneralInfo entity, int offset) {
        // Overwrites an existing instance in place instead of creating one, using the same column
        // order as the other overload.
        entity.Title = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.Description = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
