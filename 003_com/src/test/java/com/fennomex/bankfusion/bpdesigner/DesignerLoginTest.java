package com.fennomex.bankfusion.bpdesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManagerClient;
import com.fennomex.bankfusion.conversion.core.ConversionConfiguration;
import com.fennomex.bankfusion.conversion.core.Version;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The designer's login as the login dialog and the plug-in make it, in a JVM where the
 * runtime starts on the designer's first command: command 20 logs the seeded user in (the reply
 * fills the designer's own system information), command 3 gives the palette's steps and command 28
 * a conversion configuration that accepts this designer's version; command 19 logs out. A wrong
 * password is refused with its event.
 */
public class DesignerLoginTest {

    /** The version of this designer (BpdesignerPlugin.connectToServer). */
    private static final String DESIGNER_VERSION = "4.300";

    @BeforeClass
    public static void setUpDesigner() {
        DesignerSession.setUp();
    }

    @Test
    public void seededUserLogsInGetsTheSessionDataAndLogsOut() {
        Map reply = DesignerSession.loginOrFail();
        try {
            assertEquals(DesignerSession.USER, reply.get("048"));
            // The runtime answered with its own business date; the designer keeps it in its client.
            assertNotNull(reply.get("098"));
            ((SystemInformationManagerClient) SystemInformationManager.getInstance()).setBFBusinessDateTime(
                    (Timestamp) reply.get("098"));
            assertEquals(reply.get("098"), SystemInformationManager.getInstance().getBFBusinessDateTime());

            CommandHelper steps = new CommandHelper(3);
            steps.getData().put("048", DesignerSession.USER);
            steps.getData().put("050", Boolean.FALSE);
            steps.getData().put("480", reply.get("471"));
            steps.getData().put("481", Boolean.TRUE);
            Object wrappers = MessagingManager.getInstance().executeCommandSync(steps);
            assertTrue(String.valueOf(wrappers), wrappers instanceof Object[]);

            Object configuration = MessagingManager.getInstance().executeCommandSync(new CommandHelper(28));
            assertTrue(String.valueOf(configuration), configuration instanceof ConversionConfiguration);
            ConversionConfiguration conversion = (ConversionConfiguration) configuration;
            Version designer = new Version(DESIGNER_VERSION);
            assertTrue(designer.isCompatible(new Version(conversion.getBpdVersionRequired())));
            assertTrue(designer.compareTo(new Version(conversion.getBpdVersion())) >= 0);
        } finally {
            assertEquals(Boolean.TRUE, DesignerSession.logout());
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        Object reply = DesignerSession.login(DesignerSession.USER, "not-" + DesignerSession.PASSWORD);
        assertTrue(String.valueOf(reply), reply instanceof BankFusionException);
        assertEquals(11400029, ((BankFusionException) reply).getMessageNumber());
    }
}
