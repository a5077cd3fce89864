package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.autonumber.service.BFAutoNumber;
import com.oblatro.bankfusion.subsystem.infrastructure.IAutoNumberService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.IDGenerator;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The auto number service hands out the numbers of a sequence of BFTB_AUTONUMBER (seed:
 * key BusinessDateLog, ten digits padded with zeros) in the zone of the logged-in user, as the key
 * generator of new business objects asks for them.
 */
public class AutoNumberServiceTest {

    private static IAutoNumberService autoNumbers;

    @BeforeClass
    public static void startRuntimeAndLogIn() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        autoNumbers = (IAutoNumberService) serviceManager.getServiceForName("AutoNumberService");
        // The numbers are kept in the zone of the thread's user: the system user's.
        new LoginProvider().login();
    }

    @Test
    public void twoNumbersInARowForOneKeyFollowEachOther() {
        String first = autoNumbers.getNextId("BusinessDateLog", "", "");
        String second = autoNumbers.getNextId("BusinessDateLog", "", "");
        assertEquals(10, first.length());
        assertEquals(Long.parseLong(first) + 1, Long.parseLong(second));
        assertEquals(second, ((AutoNumberService) autoNumbers).getLastID());
    }

    @Test
    public void theKeyGeneratorNumbersABOWithASequenceAndGivesTheOthersAGuid() {
        assertTrue(IDGenerator.generateID("BusinessDateLog").matches("[0-9]{10}"));
        assertTrue(IDGenerator.generateID("Category").matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
    }

    @Test
    public void anAccountIdPassedOverForItsCheckDigitIsNotHandedOutAgain() {
        // Seed: the account ids of branch 00000001 (sql/50-posting-audit.sql); one number in about
        // eleven has the check digit X and is passed over.
        Set<String> ids = new HashSet<String>();
        for (int i = 0; i < 30; i++) {
            String id = BFAutoNumber.getInstance().getNextId("ACCOUNTID", "00000001");
            assertTrue(id + " again", ids.add(id));
        }
    }
}
