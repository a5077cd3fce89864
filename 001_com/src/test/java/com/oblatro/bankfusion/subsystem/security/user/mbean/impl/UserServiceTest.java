/*
 * Stresses UserService: one thread calls checkForUserSessionTimeOut in a loop for up to five
 * seconds. Meanwhile the test thread keeps signing sessions on through replicateUser and off
 * through a USER_LOGOFF notification and removal from the service manager. Two hundred sessions
 * signed on beforehand stay active throughout. The first throwable the checking thread hits is
 * recorded and ends both loops, and the test asserts that there was none. Finally the 200 sessions
 * are removed from the service manager.
 */
package com.oblatro.bankfusion.subsystem.security.user.mbean.impl;

import static org.junit.Assert.assertNull;

import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.management.Notification;

import org.junit.Test;

/**
 * The register of the signed-on users' sessions.
 */
public class UserServiceTest {

    /**
     * Session user names begin with this prefix: r8session0 to r8session199 for the lasting
     * sessions, and r8sessionx0 onward for the short ones.
     */
    private static final String USER_PREFIX = "r8session";

    @Test
    public void theSessionTimeoutCheckRunsWhileOtherSessionsSignOnAndOff() throws Exception {
        SecurityCommandSupport.start();
        final UserService userService = new UserService();
        final List<ObjectLocator> locators = new ArrayList<ObjectLocator>();
        try {
            // Sessions that are signed on and active.
            for (int i = 0; i < 200; i++) {
                locators.add(signOn(userService, USER_PREFIX + i));
            }
            final Throwable[] failure = new Throwable[1];
            // One deadline, five seconds ahead, bounds both loops.
            final long end = System.currentTimeMillis() + 5000;
            Thread timeoutThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // Stops on the first recorded failure or when the deadline passes.
                        while (failure[0] == null && System.currentTimeMillis() < end) {
                            userService.checkForUserSessionTimeOut();
                        }
                    } catch (Throwable t) {
                        // Kept so the final assertion can fail with its text.
                        failure[0] = t;
                    }
                }
            });
            timeoutThread.start();
            try {
                // Request threads sign sessions on and off meanwhile.
                for (int i = 0; failure[0] == null && System.currentTimeMillis() < end; i++) {
                    // The x in the name keeps these sessions apart from the 200 lasting ones.
                    ObjectLocator locator = signOn(userService, USER_PREFIX + "x" + i);
                    // The notification message is the locator's string form, which names the
                    // session being signed off.
                    userService.handleNotification(new Notification("USER_LOGOFF", "", 1, locator
                            .getStringRepresentation()), null);
                    ServiceManagerFactory.getInstance().getServiceManager().remove("UserService", locator);
                }
            } finally {
                // Joined in finally, so the checking thread has ended even if a sign-on throws.
                timeoutThread.join();
            }
            assertNull(String.valueOf(failure[0]), failure[0]);
        } finally {
            for (ObjectLocator locator : locators) {
                ServiceManagerFactory.getInstance().getServiceManager().remove("UserService", locator);
            }
        }
    }

    /**
     * Registers a session for the user with its last access set to now, under a new locator made
     * of 1: followed by a random UUID, and returns that locator.
     */
    private static ObjectLocator signOn(UserService userService, String userName) {
        UserSession session = new UserSession();
        session.setUserId(userName);
        session.setLastAccessedTime(System.currentTimeMillis());
        ObjectLocator locator = new ObjectLocator("1:" + java.util.UUID.randomUUID());
        userService.replicateUser(session, locator);
        return locator;
    }
}
