/*
 * Holds one DAO per entity for a single session, each built on its own copy of the master's
 * configuration. The constructor runs in three steps: clone each DaoConfig from the map and set
 * its identity scope, construct each DAO on its clone, then register each DAO under its entity
 * class so AbstractDaoSession's generic calls such as insert or load can find it. Cloning keeps
 * identity caches from being shared across sessions created by the same DaoMaster.
 */
package com.valrodex.payment.db.entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; the identity scopes set on them belong to this
     * session only.
     */
    public final DaoConfig currencyDaoConfig;
    public final DaoConfig directPaymentDaoConfig;
    public final DaoConfig exchangerDaoConfig;
    public final DaoConfig factionDaoConfig;
    public final DaoConfig generalInfoDaoConfig;
    public final DaoConfig instructionDaoConfig;
    public final DaoConfig notificationDaoConfig;
    public final DaoConfig regionDaoConfig;
    public final DaoConfig serviceDaoConfig;
    public final DaoConfig yMOfferDaoConfig;

    public final CurrencyDao currencyDao;
    public final DirectPaymentDao directPaymentDao;
    public final ExchangerDao exchangerDao;
    public final FactionDao factionDao;
    public final GeneralInfoDao generalInfoDao;
    public final InstructionDao instructionDao;
    public final NotificationDao notificationDao;
    public final RegionDao regionDao;
    public final ServiceDao serviceDao;
    public final YMOfferDao yMOfferDao;

    /**
     * The map must contain all ten DAO classes, as DaoMaster registers them; a missing entry makes
     * get return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes first because initIdentityScope attaches a cache to the config, and
        // calling it on the master's shared instance would set that cache for every session.
        currencyDaoConfig = daoConfigMap.get(CurrencyDao.class).clone();
        currencyDaoConfig.initIdentityScope(type);

        directPaymentDaoConfig = daoConfigMap.get(DirectPaymentDao.class).clone();
        directPaymentDaoConfig.initIdentityScope(type);

        exchangerDaoConfig = daoConfigMap.get(ExchangerDao.class).clone();
        exchangerDaoConfig.initIdentityScope(type);

        factionDaoConfig = daoConfigMap.get(FactionDao.class).clone();
        factionDaoConfig.initIdentityScope(type);

        generalInfoDaoConfig = daoConfigMap.get(GeneralInfoDao.class).clone();
        generalInfoDaoConfig.initIdentityScope(type);

        instructionDaoConfig = daoConfigMap.get(InstructionDao.class).clone();
        instructionDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        serviceDaoConfig = daoConfigMap.get(ServiceDao.class).clone();
        serviceDaoConfig.initIdentityScope(type);

        yMOfferDaoConfig = daoConfigMap.get(YMOfferDao.class).clone();
        yMOfferDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned config, so all configs must be prepared before this block;
        // passing this lets each DAO reach the session.
        currencyDao = new CurrencyDao(currencyDaoConfig, this);
        directPaymentDao = new DirectPaymentDao(directPaymentDaoConfig, this);
        exchangerDao = new ExchangerDao(exchangerDaoConfig, this);
        factionDao = new FactionDao(factionDaoConfig, this);
        generalInfoDao = new GeneralInfoDao(generalInfoDaoConfig, this);
        instructionDao = new InstructionDao(instructionDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        serviceDao = new ServiceDao(serviceDaoConfig, this);
        yMOfferDao = new YMOfferDao(yMOfferDaoConfig, this);

        // Registration keys each DAO by its entity class; without it, session-level calls given an
        // entity of that class could not find its DAO.
        registerDao(Currency.class, currencyDao);
        registerDao(DirectPayment.class, directPaymentDao);
        registerDao(Exchanger.class, exchangerDao);
        registerDao(Faction.class, factionDao);
        registerDao(GeneralInfo.class, generalInfoDao);
        registerDao(Instruction.class, instructionDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Region.class, regionDao);
        registerDao(Service.class, serviceDao);
        registerDao(YMOffer.class, yMOfferDao);
    }

    /**
     * Only three DAOs have getters; the rest are reached through the public final fields.
     */
    public DirectPaymentDao getDirectPaymentDao() {
        return directPaymentDao;
    }

    public ServiceDao getServiceDao() {
        return serviceDao;
    }

    public YMOfferDao getYMOfferDao() {
        return yMOfferDao;
    }

}
