package com.valrodex.payment.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.a32;
import unnamed.g32;
import unnamed.h32;
import unnamed.j32;
import unnamed.q32;

/**
* DAO for table "INSTRUCTION".
*/
public class InstructionDao extends a32<Instruction, Void> {

    public static final String TABLENAME = "INSTRUCTION";

    /**
     * Properties of entity Instruction.
     */
    public static class Properties {
        public final static g32 ID = new g32(0, long.class, "ID", false, "ID");
        public final static g32 Number = new g32(1, int.class, "Number", false, "NUMBER");
        public final static g32 Text = new g32(2, String.class, "Text", false, "TEXT");
    }


    public InstructionDao(q32 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(h32 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL but has no PRIMARY KEY or UNIQUE, so the same ID can be inserted twice as
        // two rows.
        db.a_5("CREATE TABLE " + constraint + "\"INSTRUCTION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: Number
                "\"TEXT\" TEXT);"); // 2: Text
    }

    /** Drops the underlying database table. */
    public static void dropTable(h32 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTRUCTION\"";
        db.a_5(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, Instruction entity) {
        // Cleared first so a null Text leaves slot 3 NULL instead of a stale value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        // The int Number is widened to long; an INTEGER column holds it unchanged.
        stmt.bindLong(2, entity.getNumber());
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(3, Text);
        }
    }

    /**
     * Must bind the same slots as the SQLiteStatement overload above.
     */
    @Override
    public final void a(j32 stmt, Instruction entity) {
        stmt.b();
        stmt.a(1, entity.getID());
        stmt.a(2, entity.getNumber());
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.a(3, Text);
        }
    }

    /** The table has no key column. */
    @Override
    public Void a_5(Instruction entity) {
        return null;
    }

    @Override
    public Instruction a(Cursor cursor, int offset) {
        // getLong and getInt need no null check because both columns are NOT NULL; only Text is
        // null-checked.
        Instruction entity = new Instruction( //
            cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // Number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Text
        );
        return entity;
    }
     
    @Override
    public Void b(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    public final Void a(Instruction entity, long rowId) {
        return null;
    }

    @Override
    public boolean a_12(Instruction entity) {
        return false;
    }
    

}
