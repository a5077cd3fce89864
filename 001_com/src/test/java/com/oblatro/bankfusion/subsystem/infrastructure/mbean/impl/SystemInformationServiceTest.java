package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;

import java.lang.management.ManagementFactory;
import java.sql.Date;
import java.sql.Timestamp;

import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The business date: read through the system information service and its MBean, and moved as
 * the business date step moves it (the zone's system tags of BFTB_PERSISTENTTAGS keep the offset).
 */
public class SystemInformationServiceTest {

    private static ISystemInformationService systemInformation;

    @BeforeClass
    public static void startRuntimeAndLogIn() {
        systemInformation = (ISystemInformationService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("SystemInformationService");
        // The business date is kept per zone: the system user's.
        new LoginProvider().login();
    }

    private static String day(java.util.Date date) {
        return new Date(date.getTime()).toString();
    }

    @Test
    public void theBusinessDateIsReadAndMoved() throws Exception {
        // The seed gives the zone no offset: the business date is today's date.
        String today = day(new java.util.Date());
        assertEquals(today, day((java.util.Date) ManagementFactory.getPlatformMBeanServer().getAttribute(
                new ObjectName("BankFusion:Service=SystemInformationService"), "BFBusinessDate")));

        IServerInformation information = (IServerInformation) SystemInformationManager.getInstance();
        try {
            information.setBFBusinessDateTime(Timestamp.valueOf("2030-06-14 10:00:00"), "system", null);
            assertEquals("2030-06-14", day(systemInformation.getBFBusinessDate()));
        } finally {
            information.syncBFBusinessDateTime("system", null);
        }
        assertEquals(today, day(systemInformation.getBFBusinessDate()));
    }
}
