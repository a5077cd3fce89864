package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administerOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;

import java.util.Map;

import org.acegisecurity.AccessDeniedException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The microflow access check of conf/security/BFSecurityBeans.xml. A microflow loaded
 * through MFManager.getMicroflowCheck runs for a user who holds a permission it is put under (the
 * seeded user, through its group: sql/80-client.sql), and MicroFlowAccessVoter refuses it to a
 * user who holds none: the access decision (AffirmativeBased, all voters abstaining) refuses the
 * run with an AccessDeniedException.
 */
public class MicroFlowAccessVoterTest {

    private static final String MICROFLOW = "ApplicationIDCount";

    /** The key of the step the microflow returned from in the output of executeMF. */
    private static final String RETURNED_STEP = "038";

    private static final String USER_WITHOUT_PERMISSION = "r8nopermission";

    private String adminLocator;

    @Before
    public void createUserWithoutPermission() {
        SecurityCommandSupport.start();
        adminLocator = loginOrFail(USER, PASSWORD);
        administerOrFail(91, adminLocator, map("BFUSERNAME", USER_WITHOUT_PERMISSION, "BFPASSWORD",
                USER_WITHOUT_PERMISSION, "ZONE", "BF"));
    }

    @After
    public void removeUser() {
        SecurityCommandSupport.removeTestRows();
        logout(adminLocator);
    }

    @Test
    public void microflowRunsForAHolderOfItsPermissionAndIsRefusedToAUserWithout() throws Throwable {
        Object allowed = runMicroflowAs(adminLocator);
        assertTrue(String.valueOf(allowed), allowed instanceof Map);
        ActivityStep returnedStep = (ActivityStep) ((Map) allowed).get(RETURNED_STEP);
        // Both steps ran: the count of the second step is the number of rows the first one found.
        VectorTable applicationIDs = (VectorTable) returnedStep.getInTags().get("ApplicationIDs");
        assertEquals(applicationIDs.size(), returnedStep.getInTags().get("countofRecords"));

        String userLocator = loginOrFail(USER_WITHOUT_PERMISSION, USER_WITHOUT_PERMISSION);
        try {
            Object refused = runMicroflowAs(userLocator);
            assertTrue(String.valueOf(refused), refused instanceof AccessDeniedException);
        } finally {
            logout(userLocator);
        }
    }

    /**
     * Runs the microflow on a thread of its own in the session of the user, as a routed microflow
     * runs: straight through the microflow manager.
     * 
     * @return the output of the microflow, or what it failed with
     */
    private static Object runMicroflowAs(final String userLocator) throws InterruptedException {
        final Object[] result = new Object[1];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                IPersistenceObjectsFactory factory = null;
                try {
                    BankFusionEnvironment environment = new UtilHelper().createEnvironment(userLocator,
                            IInvocationMode.SERVER_START);
                    IMicroFlowService microFlowService = (IMicroFlowService) ServiceManagerFactory.getInstance()
                            .getServiceManager().getServiceForName("MicroFlowService");
                    IMFManager manager = microFlowService.getNewMFManangerInstance(environment);
                    factory = BankFusionThreadLocal.getPersistanceFactory();
                    factory.beginTransaction();
                    result[0] = manager.executeMF(MICROFLOW, environment, map("filter", "D"));
                    factory.commitTransaction();
                } catch (Throwable t) {
                    result[0] = t;
                    if (factory != null) {
                        factory.rollbackTransaction();
                    }
                } finally {
                    BankFusionThreadLocal.cleanUpAllFactories();
                    BankFusionThreadLocal.cleanUp();
                }
            }
        });
        thread.start();
        thread.join();
        return result[0];
    }
}
