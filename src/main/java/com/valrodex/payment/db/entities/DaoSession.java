package com.valrodex.payment.db.entities;

import java.util.Map;

import unnamed.a32;
import unnamed.c32;
import unnamed.h32;
import unnamed.p32;
import unnamed.q32;

/**
 * Holds one DAO per entity table, each built on the config taken from the master's map.
 */
public class DaoSession extends c32 {

    public final q32 currencyDaoConfig;
    public final q32 directPaymentDaoConfig;
    public final q32 exchangerDaoConfig;
    public final q32 factionDaoConfig;
    public final q32 generalInfoDaoConfig;
    public final q32 instructionDaoConfig;
    public final q32 notificationDaoConfig;
    public final q32 regionDaoConfig;
    public final q32 serviceDaoConfig;
    public final q32 yMOfferDaoConfig;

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

    public DaoSession(h32 db, p32 type, Map<Class<? extends a32<?, ?>>, q32>
            daoConfigMap) {
        super(db);

        // a(type) is called on the clone, not on the map entry the master keeps. A class missing
        // from daoConfigMap makes get return null and clone throw NullPointerException.
        currencyDaoConfig = daoConfigMap.get(CurrencyDao.class).clone();
        currencyDaoConfig.a(type);

        directPaymentDaoConfig = daoConfigMap.get(DirectPaymentDao.class).clone();
        directPaymentDaoConfig.a(type);

        exchangerDaoConfig = daoConfigMap.get(ExchangerDao.class).clone();
        exchangerDaoConfig.a(type);

        factionDaoConfig = daoConfigMap.get(FactionDao.class).clone();
        factionDaoConfig.a(type);

        generalInfoDaoConfig = daoConfigMap.get(GeneralInfoDao.class).clone();
        generalInfoDaoConfig.a(type);

        instructionDaoConfig = daoConfigMap.get(InstructionDao.class).clone();
        instructionDaoConfig.a(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.a(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.a(type);

        serviceDaoConfig = daoConfigMap.get(ServiceDao.class).clone();
        serviceDaoConfig.a(type);

        yMOfferDaoConfig = daoConfigMap.get(YMOfferDao.class).clone();
        yMOfferDaoConfig.a(type);

        // DAOs are built only after every config is ready, and each receives this session.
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

        // Pairs each entity class with the DAO built above. Keep this list, the fields and the
        // config block in step.
        a(Currency.class, currencyDao);
        a(DirectPayment.class, directPaymentDao);
        a(Exchanger.class, exchangerDao);
        a(Faction.class, factionDao);
        a(GeneralInfo.class, generalInfoDao);
        a(Instruction.class, instructionDao);
        a(Notification.class, notificationDao);
        a(Region.class, regionDao);
        a(Service.class, serviceDao);
        a(YMOffer.class, yMOfferDao);
    }

    /**
     * Only three DAOs have getters. The other seven are reached through the public final fields.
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
