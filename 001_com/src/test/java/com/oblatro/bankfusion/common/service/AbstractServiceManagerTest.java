package com.oblatro.bankfusion.common.service;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.management.ObjectName;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rule the start of the runtime rests on: the service manager first creates every service of
 * its registry and registers it as MBean BankFusion:Service=&lt;name&gt;, then starts them in the
 * order of the registry, so that a service may look up one that comes after it.
 */
public class AbstractServiceManagerTest {

    /** What the services of this test saw, in order. */
    static final List<String> EVENTS = new ArrayList<String>();

    /** Records its creation and start, and whether the second service was registered at its start. */
    public static class First extends AbstractService implements FirstMBean {
        public First() {
            EVENTS.add("create First");
        }

        public void start() {
            super.start();
            EVENTS.add("start First, Second registered: "
                    + AbstractServiceManager.bfMBeanSupport.getMBeanServer().isRegistered(name("OrderTestSecond")));
        }

        protected String getServiceName() {
            return "OrderTestFirst";
        }
    }

    public interface FirstMBean extends com.fennomex.bankfusion.services.Service {
    }

    public static class Second extends AbstractService implements SecondMBean {
        public Second() {
            EVENTS.add("create Second");
        }

        public void start() {
            super.start();
            EVENTS.add("start Second");
        }

        protected String getServiceName() {
            return "OrderTestSecond";
        }
    }

    public interface SecondMBean extends com.fennomex.bankfusion.services.Service {
    }

    @BeforeClass
    public static void startRuntime() {
        // The MBean server of the node is the one the runtime's service manager installs.
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @After
    public void unregister() throws Exception {
        for (String service : new String[] { "OrderTestFirst", "OrderTestSecond" }) {
            if (AbstractServiceManager.bfMBeanSupport.getMBeanServer().isRegistered(name(service))) {
                AbstractServiceManager.bfMBeanSupport.getMBeanServer().unregisterMBean(name(service));
            }
        }
    }

    static ObjectName name(String service) {
        try {
            return new ObjectName("BankFusion:Service=" + service);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static ServiceProfile profile(String name, Class serviceClass) {
        ServiceProfile profile = new ServiceProfile();
        profile.setServiceName(name);
        profile.setServiceClassName(serviceClass.getName());
        return profile;
    }

    @Test
    public void everyServiceIsCreatedAndRegisteredBeforeTheFirstStartsAndTheyStartInOrder() {
        final ServiceRegistry registry = new ServiceRegistry();
        registry.setService(new Vector(Arrays.asList(profile("OrderTestFirst", First.class),
                profile("OrderTestSecond", Second.class))));
        AbstractServiceManager manager = new AbstractServiceManager() {
            protected ServiceRegistry getServiceRegistry() {
                return registry;
            }
        };
        EVENTS.clear();

        manager.start();

        assertEquals(Arrays.asList("create First", "create Second", "start First, Second registered: true",
                "start Second"), EVENTS);
        assertEquals("Running", ((ServiceProfile) registry.getService().get(1)).getServiceReference().getStatus());
    }
}
