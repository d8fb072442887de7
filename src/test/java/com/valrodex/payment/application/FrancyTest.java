/*
 * Checks that the application object is set up when the process starts and that its database
 * works. The first test reads the configuration and server settings through Francy's static
 * getters. The second test stores two exchangers and looks them up by name and by ID.
 */
package com.valrodex.payment.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valrodex.payment.db.entities.Exchanger;
import com.valrodex.payment.db.repositories.ExchangerRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountLevel;
import unnamed.Level;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class FrancyTest {

    @Test
    public void startsWithBenateefConfigAndDatabase() {
        assertSame(RuntimeEnvironment.getApplication(), Francy.getInstance());
        assertEquals(AccountLevel.Pro, Francy.getConfig().getAccountLevel());
        assertEquals(Level.Simple, Francy.getConfig().getLevel());
        assertTrue(Francy.getConfig().isMobileServicesEnabled());
        assertFalse(Francy.getConfig().isTransferEnabled());
        assertEquals("http://127.0.0.1:8085/PaymentService/api/v1/", ServerConfig.baseUrl);
        assertEquals("ValroDex.MSMS.Domain", ServerConfig.domain);
        // The session has ten DAOs registered, so adding or removing an entity changes this count.
        assertEquals(10, Francy.getInstance().getDaoSession().getAllDaos().size());
    }

    @Test
    public void repositoryStoresAndFindsARow() {
        ExchangerRepository repository = new ExchangerRepository();
        repository.save(new Exchanger(7, "Exchanger A", false));
        repository.save(new Exchanger(9, "Exchanger B", true));

        assertEquals(9, repository.getIdByName("Exchanger B"));
        assertEquals("Exchanger A", repository.getNameById(7));
        // A name with no row gives 0, not null and not an exception.
        assertEquals(0, repository.getIdByName("nobody"));
    }
}
