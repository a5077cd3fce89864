/*
 * Starts the runtime once for the class, checks its services against the configured list, then
 * checks that a lookup of an unknown service name fails. Both tests share the static manager set
 * in the class setup. Each test therefore assumes the start has already run, and neither test
 * stops the runtime.
 */
package com.oblatro.bankfusion.common.runtime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.common.service.ServiceProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The runtime started through ServiceManagerFactory, as every caller of the runtime starts
 * it, with the services of conf/servercommon/services/service.xml.
 */
public class RuntimeStartTest {

    /** The services of service.xml, in their start order. */
    private static final List<String> CONFIGURED = Arrays.asList("MetricService", "ThreadService",
            "RepositoryService", "EncryptionService", "PersistenceService", "CacheService", "LoggerService",
            "ConfigurationService", "AutoNumberService", "SystemInformationService", "VersionService",
            "ClusterService", "SecurityService", "UserService", "OrganizationGroupService", "AuditService",
            "MicroFlowService", "TaskService", "JobService", "BatchService", "SchedulerService",
            "PostingEngineService", "WSRegistryService");

    /**
     * Set once before any test runs; the tests only read it.
     */
    private static IServiceManager serviceManager;

    @BeforeClass
    public static void startRuntime() {
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    }

    @Test
    public void everyConfiguredServiceIsRegisteredAsMBeanAndRunning() throws Exception {
        // Checked first, so a runtime that did not finish starting fails here rather than at a
        // missing MBean below.
        assertTrue(serviceManager.isSystemStarted());
        List<String> names = new ArrayList<String>();
        // Casts to this package's ServiceManager to reach its MBean server; a manager of any other
        // class would fail here with a ClassCastException.
        MBeanServer mBeanServer = ((ServiceManager) serviceManager).getMBeanServer();
        for (Iterator iterator = serviceManager.getAllServices().iterator(); iterator.hasNext();) {
            String name = ((ServiceProfile) iterator.next()).getServiceName();
            names.add(name);
            // For the service AuditService, for example, the MBean looked up is
            // BankFusion:Service=AuditService.
            ObjectName objectName = new ObjectName("BankFusion:Service=" + name);
            assertTrue(name, mBeanServer.isRegistered(objectName));
            assertEquals(name, "Running", serviceManager.getServiceForName(name).getStatus());
        }
        // Comparing whole lists checks count and order at once: a missing, extra or reordered
        // service fails, because the manager's list must follow the configured start order.
        assertEquals(CONFIGURED, names);
    }

    @Test
    public void anUnknownServiceNameRaisesItsEvent() {
        try {
            serviceManager.getServiceForName("NoSuchService");
            // Reached only if the lookup returns instead of throwing.
            fail("no service is configured under that name");
        } catch (BankFusionException e) {
            assertEquals(11500027, e.getMessageNumber());
        }
    }
}
