/*
 * Creates the user r8systemlogin with password R8-secret through an administration command. It
 * then sets userName and password in conf/bankfusion.properties to match, and checks that
 * LoginProvider.login returns a result. In finally, the test rereads the properties file, removes
 * the rows the test created and logs the administrator out.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administerOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static org.junit.Assert.assertNotNull;

import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;

import org.junit.Test;

/**
 * The system login of LoginProvider takes the user of conf/bankfusion.properties' userName and, with
 * no encrypted credential stored for it, the password of its password key.
 */
public class LoginProviderTest {

    private static final String BANKFUSION_PROPERTIES = "conf/bankfusion.properties";

    private static final String SYSTEM_LOGIN_USER = "r8systemlogin";

    @Test
    public void configuredUserLogsInWithTheConfiguredPassword() {
        // Started before the administrator login, which goes through it.
        SecurityCommandSupport.start();
        String adminLocator = loginOrFail(USER, PASSWORD);
        try {
            // Registers the user with the same password that the properties set just below name.
            administerOrFail(91, adminLocator, map("BFUSERNAME", SYSTEM_LOGIN_USER, "BFPASSWORD", "R8-secret",
                    "ZONE", "BF"));
            BankFusionPropertySupport.setProperty(BANKFUSION_PROPERTIES, "userName", SYSTEM_LOGIN_USER);
            BankFusionPropertySupport.setProperty(BANKFUSION_PROPERTIES, "password", "R8-secret");

            // The properties are set before login, which is where they are read.
            assertNotNull(new LoginProvider().login());
        } finally {
            // Rereads the file, so the values set in memory above do not outlive the test.
            BankFusionPropertySupport.refresh(BANKFUSION_PROPERTIES);
            SecurityCommandSupport.removeTestRows();
            logout(adminLocator);
        }
    }
}
