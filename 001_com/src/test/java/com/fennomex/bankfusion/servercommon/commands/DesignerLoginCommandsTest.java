/*
 * Drives the designer's login through the shared send helper and checks both its reply and the
 * login that the messaging keeps afterwards. The runtime is started once for the class, and each
 * test sends its own command 20. The user locator does not exist until the login is sent, so each
 * test reads it back from the header of the request it sent. The first test logs out in a finally
 * block, so a failed assertion leaves no open login. The second test needs no other login to be
 * held by the messaging, and it ends with the very logout it checks.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.messaging.core.InvocationMode;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.Arrays;
import java.util.Map;
import java.util.SortedSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * On the runtime's side: the designer logs in with command 20 (from the workbench, as the
 * designer, with artefact scope) and gets the user's namespaces, then its palette's activity steps with command 3;
 * the commands it sends afterwards without a user locator run as the user it logged in, until it
 * logs out.
 */
public class DesignerLoginCommandsTest {

    /**
     * No login is opened before each test, because each test sends its own command 20.
     */
    @BeforeClass
    public static void startRuntime() {
        SecurityCommandSupport.start();
    }

    @Test
    public void designerLoginGivesTheNamespacesAndThePaletteSteps() {
        // The user locator is null because this command is what creates one; the user name goes
        // under 048 and the password under 049.
        ServerCommandRequest login = request(20, null, map("048", USER, "049", PASSWORD, "050", Boolean.TRUE, "470",
                Boolean.TRUE, "481", Boolean.TRUE));
        // The source id is set after the request is built and before the send, so the runtime sees
        // where the login came from.
        login.getHeader().setSourceID(InvocationMode.WORKBENCH_START.getSourceID());
        Object reply = send(login);
        // The message shows whatever came back instead of a Map, such as a refusal.
        assertTrue(String.valueOf(reply), reply instanceof Map);
        // The send writes the locator into the request header; both command 3 and the logout in
        // finally need it.
        String userLocator = login.getHeader().getUserLocator();
        try {
            Map namespaces = (Map) ((Map) reply).get("471");
            // Turning the SortedSet into a list compares both its contents and its order, so
            // exactly one primary namespace, BF, is expected.
            assertEquals(Arrays.asList("BF"), Arrays.asList(((SortedSet) namespaces.get("Primary")).toArray()));

            // The namespaces map from the login reply is passed back unchanged under 480.
            Object steps = send(request(3, userLocator, map("048", USER, "050", Boolean.FALSE, "480", namespaces,
                    "481", Boolean.TRUE)));
            assertTrue(String.valueOf(steps), steps instanceof Object[]);
            // An empty array would pass this loop without checking anything.
            for (Object step : (Object[]) steps) {
                assertTrue(((Wrapper) step).getProperty("300") instanceof String);
            }
        } finally {
            logout(userLocator);
        }
    }

    @Test
    public void commandsWithoutAUserLocatorRunAsTheUserWhoLoggedInUntilTheLogout() {
        // If another login is already held, the test is skipped rather than failed, because its
        // checks on the held locator could not hold.
        assumeTrue("no other login is kept by the messaging", MessagingManager.getUserLocator() == null);
        ServerCommandRequest login = request(20, null, map("048", USER, "049", PASSWORD));
        assertTrue(send(login) instanceof Map);
        String userLocator = login.getHeader().getUserLocator();
        assertEquals(userLocator, MessagingManager.getUserLocator());

        // Command 185 succeeds with a null locator only because the messaging holds the login.
        Object zones = send(request(185, null, map()));
        assertTrue(String.valueOf(zones), zones instanceof Map);

        // Command 19 with no locator logs out the held user and answers TRUE, so the test needs no
        // finally block.
        assertEquals(Boolean.TRUE, send(request(19, null, map())));
        assertNull(MessagingManager.getUserLocator());
        // Once the held locator is cleared, the same command is refused with 11500024.
        assertEquals(11500024, ((BankFusionException) send(request(185, null, map()))).getMessageNumber());
    }
}
