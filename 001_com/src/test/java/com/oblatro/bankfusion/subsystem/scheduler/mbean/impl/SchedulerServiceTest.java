package com.oblatro.bankfusion.subsystem.scheduler.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.bo.refimpl.IBOScheduledItem;
import com.fennomex.bankfusion.bo.refimpl.IBOSchedulerEvent;
import com.fennomex.bankfusion.bo.refimpl.IBOSchedulerFailure;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.MicroflowRun;

import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A microflow scheduled a few seconds ahead (ScheduledItem of the zone BF, handler SBPH of
 * conf/scheduler/config.xml) waits, and is run at its time by the scheduler thread of the zone,
 * through a job of the job service; its item is then recorded PROCESSED. Then what the scheduler
 * does with a microflow that fails and with items it cannot schedule.
 */
public class SchedulerServiceTest {

    /** Items are looked for every 5 seconds (conf/scheduler/config.xml). */
    private static final long POLLING = 5000;

    private static IServiceManager serviceManager;

    private static BankFusionEnvironment environment;

    @BeforeClass
    public static void logIn() {
        environment = MicroflowRun.logInSystemUser();
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * A microflow ApplicationIDCount (sql/60-microflows.sql) or any other, due in the given time.
     */
    private static IScheduledItem item(String microflowId, long dueIn) {
        ISchedulerFactory factory = (ISchedulerFactory) SubsystemFactory.getInstance().getSubsystemFactory(113);
        IScheduledItem item = factory.getScheduledItem();
        item.setBpID(microflowId);
        Hashtable inputs = new Hashtable();
        inputs.put("filter", "D");
        item.setBpProperties(inputs);
        Date due = new Date(SystemInformationManager.getInstance().getBFBusinessDateTime().getTime() + dueIn);
        item.setStartDateTime(due);
        item.setStartNotEarlierThan(due);
        item.setExpiryDate(new Date(0));
        item.setPeriodCode("");
        return item;
    }

    /**
     * Schedules the item as the scheduling step does, in the transaction of the thread.
     * 
     * @return the id of the stored item
     */
    private static String schedule(IScheduledItem item) {
        ISchedulerManager scheduler = (ISchedulerManager) ((ISchedulerService) serviceManager
                .getServiceForName("SchedulerService")).getNewInstance();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        try {
            scheduler.scheduleItem(item, "SBPH", environment);
            factory.commitTransaction();
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
        return item.getItemID();
    }

    private static IPersistenceObjectsFactory reader() {
        return ((IPersistenceService) serviceManager.getServiceForName("PersistenceService"))
                .getPrivatePersistenceFactory(true);
    }

    private static int status(String itemId) {
        IPersistenceObjectsFactory factory = reader();
        try {
            return ((IBOScheduledItem) factory.findByPrimaryKey("ScheduledItem", itemId, false)).getF_ITEMSTATUS();
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Waits until the item is no longer waiting (SCHEDULED 0 or QUEUED 48).
     * 
     * @return its status then
     */
    private static int statusOnceRun(String itemId, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        int status = status(itemId);
        while ((status == 0 || status == 48) && System.currentTimeMillis() < end) {
            Thread.sleep(250);
            status = status(itemId);
        }
        return status;
    }

    @Test
    public void aMicroflowScheduledAFewSecondsAheadWaitsAndRunsAtItsTime() throws InterruptedException {
        long scheduledAt = System.currentTimeMillis();
        String itemId = schedule(item("ApplicationIDCount", 3 * POLLING / 2 + 1000));
        Thread.sleep(1500);
        assertEquals("not due yet", 0, status(itemId));

        assertEquals("PROCESSED", 2, statusOnceRun(itemId, 6 * POLLING));
        long ranAfter = System.currentTimeMillis() - scheduledAt;
        assertTrue("ran after " + ranAfter + " ms", ranAfter >= 3 * POLLING / 2 + 1000 - POLLING);
        assertTrue(failuresOf(itemId).isEmpty());
    }

    @Test
    public void anItemWithAMaximumDelayOfThirtyDaysIsProcessedNotExpired() throws InterruptedException {
        IScheduledItem longDelay = item("ApplicationIDCount", 0);
        longDelay.setMaxDelayPeriod(30L * 24 * 3600);
        String itemId = schedule(longDelay);

        assertEquals("PROCESSED", 2, statusOnceRun(itemId, 4 * POLLING));
    }

    private static List<IBOSchedulerFailure> failuresOf(String itemId) {
        IPersistenceObjectsFactory factory = reader();
        try {
            ArrayList params = new ArrayList();
            params.add(itemId);
            return factory.findByQuery("SchedulerFailure", "WHERE f_SCHEDULERITEMID = ?", params, null, false);
        } finally {
            factory.closePrivateSession();
        }
    }

    @Test
    public void aScheduledMicroflowThatFailsIsRecordedFailedWithItsEvent() throws InterruptedException {
        String itemId = schedule(item("NoSuchMicroflow", 0));

        assertEquals("FAILED", 16, statusOnceRun(itemId, 4 * POLLING));
        List<IBOSchedulerFailure> failures = failuresOf(itemId);
        assertEquals(1, failures.size());
        assertEquals("SBPH", failures.get(0).getF_SCHEDULERHANDLERID());
        IPersistenceObjectsFactory factory = reader();
        try {
            ArrayList params = new ArrayList();
            params.add(failures.get(0).getBoID());
            List<IBOSchedulerEvent> events = factory.findByQuery("SchedulerEvent", "WHERE f_SCHEDULERFAILUREID = ?",
                    params, null, false);
            assertTrue(events.size() >= 1);
        } finally {
            factory.closePrivateSession();
        }
    }

    @Test
    public void anItemWithAnUnknownPeriodCodeOrAKeyWithoutOwnerIsRefused() {
        IScheduledItem badPeriod = item("ApplicationIDCount", 60000);
        badPeriod.setPeriodCode("XYZ");
        try {
            schedule(badPeriod);
            fail("XYZ is no period code");
        } catch (BankFusionException e) {
            assertEquals(11300007, e.getMessageNumber());
        }
        IScheduledItem keyWithoutOwner = item("ApplicationIDCount", 60000);
        keyWithoutOwner.setBusinessKey("ACCOUNT-1");
        try {
            schedule(keyWithoutOwner);
            fail("a business key needs its owner");
        } catch (BankFusionException e) {
            assertEquals(11300008, e.getMessageNumber());
        }
    }

    @Test
    public void equalScheduledItemsMeetInAHashSetAndKeepTheirStoredForm() {
        IScheduledItem stored = item("ApplicationIDCount", 60000);
        stored.setItemID("R11ITEM");
        stored.setItemHanlderID("SBPH");
        IScheduledItem readBack = item("ApplicationIDCount", 60000);
        readBack.setItemID("R11ITEM");
        readBack.setItemHanlderID("SBPH");
        assertTrue(new HashSet<IScheduledItem>(Collections.singleton(stored)).contains(readBack));
        // parked items are kept serialised (ParkedItem)
        assertEquals(8529937567730424521L, ObjectStreamClass.lookup(stored.getClass()).getSerialVersionUID());
    }
}
