/*
 * Entry point for the ten-table schema at version 3: the constructor registers every DAO class
 * with AbstractDaoMaster, which fills the shared daoConfigMap that each new DaoSession clones.
 * Static helpers create or drop all tables in one pass, and the nested open helpers hook them into
 * database creation and upgrade. A table must be added in three places here, createAllTables,
 * dropAllTables and the constructor, and also in DaoSession; a DAO that DaoSession looks up but
 * that is not registered here makes session creation throw.
 */
package com.valrodex.payment.db.entities;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helper; raising it makes existing databases
     * run onUpgrade, which in DevOpenHelper deletes every row.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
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
    public static void dropAllTables(Database db, boolean ifExists) {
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
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CurrencyDao.class);
        registerDaoClass(DirectPaymentDao.class);
        registerDaoClass(ExchangerDao.class);
        registerDaoClass(FactionDao.class);
        registerDaoClass(GeneralInfoDao.class);
        registerDaoClass(InstructionDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(ServiceDao.class);
        registerDaoClass(YMOfferDao.class);
    }
    
    /**
     * Session scope gives each session its own identity cache; a second session gets fresh config
     * clones and does not share cached objects.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} when the database is created.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false omits IF NOT EXISTS, so this relies on onCreate running only against a
            // database that has none of these tables yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS tolerates tables missing from the older schema; all stored
            // data is lost before onCreate rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
