/*
 * Sends login and logout commands through the shared support helpers and checks three things: the
 * reply, the user locator written into the request header, and the per-user login-count row in
 * BFTB_USERLOGINNODE. The login helper puts the request it sent into a one-element array, so the
 * test can read that request's header after the send. A refused login comes back as a
 * BankFusionException reply value rather than as a thrown exception, and assertRefused checks it
 * by its message number. One test goes around the messaging and calls the authentication provider
 * directly, with a stub Acegi authentication manager.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administerOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.count;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.login;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AuthenticationProvider;

import java.util.HashMap;
import java.util.Map;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationManager;
import org.acegisecurity.DisabledException;
import org.acegisecurity.context.SecurityContextHolder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A user logs in with command 20 and out with command 19,
 * sent through MessagingManager; the refusals of the login.
 */
public class LoginCommandTest {

    /** A user created and removed by the locked-out test. */
    private static final String LOCKED_USER = "r8lockeduser";

    @BeforeClass
    public static void startRuntime() {
        SecurityCommandSupport.start();
    }

    @Test
    public void seededUserLogsInWithAUserLocatorAndLogsOut() {
        // One-slot out parameter: login stores the request it built here, which is the only way to
        // reach the header the runtime filled in.
        ServerCommandRequest[] sent = new ServerCommandRequest[1];
        Object reply = login(USER, PASSWORD, sent);

        String userLocator = sent[0].getHeader().getUserLocator();
        // The expected locator is "1:" followed by 36 lowercase hex digits or hyphens, which is
        // the length of a UUID in text form.
        assertTrue(userLocator, userLocator.matches("1:[0-9a-f-]{36}"));
        assertEquals(USER, ((Map) reply).get("048"));
        // Exactly one row with a count of 1 shows that this login was recorded once.
        assertEquals(1, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT = 1", USER));

        logout(userLocator);
        // After the logout, no row for the user keeps a positive count.
        assertEquals(0, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT > 0", USER));
        // The old locator is no longer accepted after logout, and the logout is refused with
        // 11500025.
        Object afterLogout = send(request(19, userLocator, new HashMap()));
        assertEquals(11500025, ((BankFusionException) afterLogout).getMessageNumber());
    }

    @Test
    public void wrongPasswordOrUnknownUserIsRefusedEvenWhileTheUserIsLoggedIn() {
        ServerCommandRequest[] sent = new ServerCommandRequest[1];
        // A wrong password gives 11400029 and leaves the header's locator as the empty string, so
        // no login was opened.
        assertRefused(11400029, login(USER, "not-" + PASSWORD, sent));
        assertEquals("", sent[0].getHeader().getUserLocator());
        // An unknown user gets its own event, 11400028, which is distinct from the wrong-password
        // event.
        assertRefused(11400028, login("r8nosuchuser", PASSWORD, sent));

        // The check is repeated while a real login for the user is open, to show that an existing
        // login neither accepts a bad password nor hands out its locator.
        String userLocator = loginOrFail(USER, PASSWORD);
        try {
            assertRefused(11400029, login(USER, "not-" + PASSWORD, sent));
            assertEquals("", sent[0].getHeader().getUserLocator());
        } finally {
            logout(userLocator);
        }
    }

    @Test
    public void lockedOutUserIsRefusedAtTheTellerClient() {
        // Commands 91 and 92, which create and delete the user, need an administrator's locator.
        String adminLocator = loginOrFail(USER, PASSWORD);
        try {
            administerOrFail(91, adminLocator, map("BFUSERNAME", LOCKED_USER, "BFPASSWORD", LOCKED_USER, "ZONE",
                    "BF"));
            // The lock is set directly in BFTB_USER after the user is created; no command here
            // locks a user.
            update("UPDATE BANKFUSION.BFTB_USER SET BFLOCKEDOUT = 1 WHERE BFNAMEPK = ?", LOCKED_USER);

            Map data = map("048", LOCKED_USER, "049", LOCKED_USER, "050", Boolean.TRUE);
            // The locked user is refused with 11400017, and no login count is recorded for it.
            assertRefused(11400017, send(request(20, null, data)));
            assertEquals(0, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT > 0", LOCKED_USER));
        } finally {
            // The user is deleted in finally, so a failed assertion still leaves no test user
            // behind.
            administerOrFail(92, adminLocator, map("BFUSERNAME", LOCKED_USER));
            logout(adminLocator);
        }
    }

    @Test
    public void logoutFromAClientAddressWithoutAPortSignsTheUserOff() {
        String userLocator = loginOrFail(USER, PASSWORD);
        // The client address under 368 has no port; the logout must still answer TRUE.
        Object reply = send(request(19, userLocator, map("368", "127.0.0.1")));
        // A failed logout would leave the user logged in for later tests, so a plain logout is
        // sent before the assertion fails.
        if (!Boolean.TRUE.equals(reply)) {
            logout(userLocator);
        }
        assertEquals(String.valueOf(reply), Boolean.TRUE, reply);
        assertEquals(0, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT > 0", USER));
    }

    @Test(expected = DisabledException.class)
    public void anAccountTheAuthenticationManagerFindsDisabledIsNotAuthenticated() {
        AuthenticationProvider provider = new AuthenticationProvider();
        // The stub manager throws DisabledException for every request; the test expects the
        // provider to let that exception out.
        provider.setAuthenticationManager(new AuthenticationManager() {
            public Authentication authenticate(Authentication request) {
                throw new DisabledException("disabled");
            }
        });
        // Clearing the thread's security context first means no authentication left over from an
        // earlier test is in place.
        SecurityContextHolder.clearContext();
        provider.authenticateUser(USER, PASSWORD, null);
    }

    private static void assertRefused(int event, Object reply) {
        assertTrue(String.valueOf(reply), reply instanceof BankFusionException);
        assertEquals(event, ((BankFusionException) reply).getMessageNumber());
    }
}
