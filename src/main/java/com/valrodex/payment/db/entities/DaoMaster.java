package com.valrodex.payment.db.entities;

import android.content.Context;
import android.util.Log;

import unnamed.b32;
import unnamed.h32;
import unnamed.i32;
import unnamed.p32;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends b32 {
    /**
     * Used by both the master and the open helpers. DevOpenHelper drops and recreates every table
     * when the versions differ, losing all stored rows.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(h32 db, boolean ifNotExists) {
        // All ten DAOs must appear here, in dropAllTables and in the constructor. A table missing
        // here is never created.
        CurrencyDao.createTable(db, ifNotExists);
        DirectPaymentDao.createTable(db, ifNotExists);
        ExchangerDao.createTable(db, ifNotExists);
        FactionDao.createTable(db, ifNotExists);
        GeneralInfoDao.createTable(db, ifNotExists);
        InstructionDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        ServiceDao.createTable(db, ifNotExists);
        YMOfferDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(h32 db, boolean ifExists) {
        CurrencyDao.dropTable(db, ifExists);
        DirectPaymentDao.dropTable(db, ifExists);
        ExchangerDao.dropTable(db, ifExists);
        FactionDao.dropTable(db, ifExists);
        GeneralInfoDao.dropTable(db, ifExists);
        InstructionDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        RegionDao.dropTable(db, ifExists);
        ServiceDao.dropTable(db, ifExists);
        YMOfferDao.dropTable(db, ifExists);
    }
    
    /**
     * DaoSession looks up and clones a config for each of these ten classes. An unregistered class
     * would make that lookup return null and throw NullPointerException.
     */
    public DaoMaster(h32 db) {
        super(db, SCHEMA_VERSION);
        a(CurrencyDao.class);
        a(DirectPaymentDao.class);
        a(ExchangerDao.class);
        a(FactionDao.class);
        a(GeneralInfoDao.class);
        a(InstructionDao.class);
        a(NotificationDao.class);
        a(RegionDao.class);
        a(ServiceDao.class);
        a(YMOfferDao.class);
    }
    
    public DaoSession newSession() {
        // Each call builds a separate session with its own DAO instances.
        return new DaoSession(db, p32.Session, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(h32, boolean)} when the database is created.
     */
    public static abstract class OpenHelper extends i32 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void a(h32 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means no IF NOT EXISTS, so creation fails if any table is already
            // present.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void a(h32 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed even for a table the old schema never had. Every
            // stored row is discarded.
            dropAllTables(db, true);
            // Recreates all tables at the current schema version.
            a(db);
        }
    }

}
