/*
 * Checks that UtilHelper.createEnvironment takes the thread's user zone from the request's user,
 * not from what an earlier run left on the thread. The seeded user logs in, and a request carrying
 * the source id of SERVER_START is built for that user. On a new thread, the test first sets
 * source SCH and zone SCHEDULERZONE, then calls createEnvironment and reads the zone back,
 * expecting BF.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.util;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import org.junit.Test;

/**
 * The environment of a command request, bound to the thread that serves it.
 */
public class UtilHelperTest {

    @Test
    public void aClientRequestOnAThreadThatServedTheSchedulerTakesTheZoneOfItsUser() throws Exception {
        SecurityCommandSupport.start();
        String userLocator = loginOrFail(USER, PASSWORD);
        try {
            // A request for the logged-in user with no fields.
            final ServerCommandRequest clientRequest = request(1, userLocator, map());
            // The header's source id is set to the one for SERVER_START, the same invocation mode
            // passed to createEnvironment below.
            clientRequest.getHeader().setSourceID(IInvocationMode.SERVER_START.getSourceID());
            // Holds either the zone or the throwable the thread ended with; a throwable fails the
            // comparison to BF and shows up in the message.
            final Object[] zone = new Object[1];
            // A thread of its own, so the thread-local values set on it stay off the test thread
            // and are cleared by cleanUp.
            Thread pooledThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // What a scheduled run left on the thread.
                        BankFusionThreadLocal.setSourceId("SCH");
                        BankFusionThreadLocal.setUserZone("SCHEDULERZONE");
                        new UtilHelper().createEnvironment(clientRequest, IInvocationMode.SERVER_START);
                        // Read straight after createEnvironment, before cleanUp clears the
                        // thread's values.
                        zone[0] = BankFusionThreadLocal.getUserZone();
                    } catch (Throwable t) {
                        zone[0] = t;
                    } finally {
                        BankFusionThreadLocal.cleanUp();
                    }
                }
            });
            pooledThread.start();
            // The join waits for the thread to end before zone[0] is read.
            pooledThread.join();

            // The seeded user's zone (sql/20-security.sql).
            assertEquals("BF", zone[0]);
        } finally {
            // Logs the user out even when the assertion fails.
            logout(userLocator);
        }
    }
}
