package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManagerClient;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.InvocationMode;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the designer's tests share: the designer's side of the messaging as the plug-in sets it up
 * (workbench invocation mode, its own system information client), and the login and logout of the
 * seeded user with the commands the designer sends (20 and 19). The runtime starts in this JVM on
 * the first command, as it does in the workbench.
 */
public final class DesignerSession {

    /** The seeded user and its password (sql/20-security.sql). */
    public static final String USER = "bfadmin";

    public static final String PASSWORD = "bfadmin";

    private DesignerSession() {
    }

    /**
     * Sets up the designer's side as BpdesignerPlugin does when it starts.
     */
    public static void setUp() {
        SystemInformationManager.setInstance(new SystemInformationManagerClient());
        MessagingManager.setInvocationMode(InvocationMode.WORKBENCH_START);
    }

    /**
     * Logs the user in as the login dialog does (command 20).
     * 
     * @return the reply
     */
    public static Object login(String userName, String password) {
        CommandHelper login = new CommandHelper(20);
        HashMap data = login.getData();
        data.put("048", userName);
        data.put("049", password);
        data.put("050", Boolean.TRUE);
        data.put("470", Boolean.TRUE);
        data.put("481", Boolean.TRUE);
        data.put("154", Locale.getDefault().getLanguage());
        data.put("155", Locale.getDefault().getCountry());
        data.put("156", Locale.getDefault().getVariant());
        return MessagingManager.getInstance().executeCommandSync(login);
    }

    /**
     * Logs the seeded user in and fails unless the login is accepted.
     * 
     * @return the reply
     */
    public static Map loginOrFail() {
        Object reply = login(USER, PASSWORD);
        if (!(reply instanceof Map)) {
            throw new AssertionError("login refused: " + reply);
        }
        return (Map) reply;
    }

    /**
     * Logs the designer's user out as the plug-in does (command 19).
     * 
     * @return the reply
     */
    public static Object logout() {
        return MessagingManager.getInstance().executeCommandSync(new CommandHelper(19));
    }
}
