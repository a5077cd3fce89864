/*
 * Reads attributes and invokes operations of the metric, version and configuration services on the
 * platform MBean server, addressing each by the name built in service; operations are called by
 * name with an argument array and a matching array of parameter type names. The runtime is started
 * once before the tests and shared by all of them. One test changes a stored property through the
 * MBean and sets it back in a finally block, and the last test calls the configuration service
 * object directly rather than through JMX.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ComponentVersionVO;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Management: the metric, version and configuration services answer through their MBeans
 * (BankFusion:Service=&lt;name&gt;).
 */
public class ManagementMBeansTest {

    /**
     * Set once in startRuntime; the MBean tests use it only where they need a service object, and
     * otherwise rely on the runtime having been started there.
     */
    private static IServiceManager serviceManager;

    /**
     * The JVM's single platform MBean server, queried by every test that goes through JMX.
     */
    private static final MBeanServer MBEANS = ManagementFactory.getPlatformMBeanServer();

    @BeforeClass
    public static void startRuntime() {
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * For example, service("MetricService") gives the name BankFusion:Service=MetricService.
     */
    private static ObjectName service(String name) throws Exception {
        return new ObjectName("BankFusion:Service=" + name);
    }

    @Test
    public void theMetricServiceCountsTheSelects() throws Exception {
        // The counter is read as a Long before and after the query; the test asks only that it
        // grew, so any number of selects made by findAll passes.
        long before = ((Long) MBEANS.getAttribute(service("MetricService"), "NumSelects")).longValue();
        IPersistenceObjectsFactory factory = ((IPersistenceService) serviceManager
                .getServiceForName("PersistenceService")).getPersistenceFactory();
        // The commit sits in finally so the transaction is closed even when findAll throws.
        factory.beginTransaction();
        try {
            factory.findAll("Currency", null, true);
        } finally {
            factory.commitTransaction();
        }
        long after = ((Long) MBEANS.getAttribute(service("MetricService"), "NumSelects")).longValue();
        assertTrue(after > before);
    }

    @Test
    public void theVersionServiceReportsTheInstalledComponents() throws Exception {
        // The attribute is an array of ComponentVersionVO; every entry is scanned and the one with
        // id 001_com must report version 1.0.
        Object[] components = (Object[]) MBEANS.getAttribute(service("VersionService"), "ComponentVersionDetails");
        boolean found = false;
        for (Object component : components) {
            ComponentVersionVO version = (ComponentVersionVO) component;
            if ("001_com".equals(version.getComponentID())) {
                assertEquals("1.0", version.getComponentVersion());
                found = true;
            }
        }
        // Without the flag, an array lacking 001_com would pass silently.
        assertTrue(found);
    }

    @Test
    public void theConfigurationServiceShowsAndChangesAPropertyOfTheDatabase() throws Exception {
        // Seed row of BFTB_PROPERTY: the sub-microflow of the workflow integration.
        assertEquals("<pre>WicMFId:  WorkflowIntegrationSubMF</pre>", showProperty());
        // The seed value is written back in finally, so a failed assertion does not leave
        // OtherSubMF in the table for later runs.
        try {
            // Both parameters are strings, so the signature names java.lang.String twice.
            MBEANS.invoke(service("ConfigurationService"), "updatePropertyValue", new Object[] { "WicMFId",
                    "OtherSubMF" }, new String[] { String.class.getName(), String.class.getName() });
            assertEquals("<pre>WicMFId:  OtherSubMF</pre>", showProperty());
        } finally {
            MBEANS.invoke(service("ConfigurationService"), "updatePropertyValue", new Object[] { "WicMFId",
                    "WorkflowIntegrationSubMF" }, new String[] { String.class.getName(), String.class.getName() });
        }
    }

    private static Object showProperty() throws Exception {
        // The reply is the property name and value wrapped in a pre element, as the assertions
        // above expect.
        return MBEANS.invoke(service("ConfigurationService"), "showPropertyValue", new Object[] { "WicMFId", "" },
                new String[] { String.class.getName(), String.class.getName() });
    }

    @Test
    public void theConfigurationServiceReadsAPropertyOfAFile() {
        // The argument is one space-separated string: the file name, the key, then 1 and comment;
        // the test checks only that the file's value 60000 comes back.
        ConfigurationService configuration = (ConfigurationService) serviceManager
                .getServiceForName("ConfigurationService");
        // conf/bankfusion.properties: Cluster.healthCheckInterval=60000
        assertEquals("60000", configuration.getProperty("bankfusion.properties Cluster.healthCheckInterval 1 comment"));
    }
}
