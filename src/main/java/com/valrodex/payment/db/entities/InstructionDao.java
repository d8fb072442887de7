/*
 * Maps Instruction objects to the INSTRUCTION table for greenDAO. Static helpers create and drop
 * the table, two bindValues overloads serve the two statement types, and two readEntity overloads
 * build an object or refill one. ID and Number are primitives stored in NOT NULL INTEGER columns,
 * so they are bound and read without checks. Text alone gets a null check. The key type is Void,
 * so the key hooks return null or false.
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
* DAO for table "INSTRUCTION".
*/
public class InstructionDao extends AbstractDao<Instruction, Void> {

    public static final String TABLENAME = "INSTRUCTION";

    /**
     * Properties of entity Instruction.
     */
    public static class Properties {
        public final static Property ID = new Property(0, long.class, "ID", false, "ID");
        /**
         * The Java int is widened by bindLong when written and read back with getInt.
         */
        public final static Property Number = new Property(1, int.class, "Number", false, "NUMBER");
        public final static Property Text = new Property(2, String.class, "Text", false, "TEXT");
    }


    public InstructionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSTRUCTION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: Number
                "\"TEXT\" TEXT);"); // 2: Text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTRUCTION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Instruction entity) {
        stmt.clearBindings();
        // Primitive getters cannot return null, so no check is needed. An instance made with the
        // no-argument constructor binds ID as 0.
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
 
        // Text is the only nullable value. Leaving index 3 unbound after clearBindings stores
        // NULL.
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(3, Text);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Instruction entity) {
        // This must bind exactly as the SQLiteStatement overload does, because both paths write
        // the same table.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getNumber());
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(3, Text);
        }
    }

    /** The table has no key column. */
    @Override
    public Void getKey(Instruction entity) {
        return null;
    }

    @Override
    public Instruction readEntity(Cursor cursor, int offset) {
        // Arguments follow the createTable column order. With offset 0, ID comes from column 0,
        // Number from column 1 and Text from column 2.
        Instruction entity = new Instruction( //
            cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // Number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Text
        );
        return entity;
    }
     
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void updateKeyAfterInsert(Instruction entity, long rowId) {
        // The rowId from the insert is dropped, because Instruction has no key field.
        return null;
    }

    @Override
    public boolean hasKey(Instruction entity) {
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, Instruction entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor-based overload.
        entity.ID = cursor.getLong(offset + 0);
        entity.Number = cursor.getInt(offset + 1);
        entity.Text = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
