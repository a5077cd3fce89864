package com.fennomex.bankfusion.servercommon.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * What the security tests share: the runtime, started once per JVM as its callers start it
 * (ServiceManagerFactory), the commands sent through MessagingManager as the client and the
 * designer send them, and a look at the security tables with plain JDBC on the database the
 * runtime's settings name.
 */
public final class SecurityCommandSupport {

    /** The seeded user and its password (sql/20-security.sql). */
    public static final String USER = "bfadmin";

    public static final String PASSWORD = "bfadmin";

    private SecurityCommandSupport() {
    }

    /**
     * @return the started runtime
     */
    public static IServiceManager start() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * @return a request of the command, as the user of the locator (none when null)
     */
    public static ServerCommandRequest request(int commandId, String userLocator, Map data) {
        ServerCommandRequest request = new ServerCommandRequest(commandId);
        if (userLocator != null) {
            request.getHeader().setUserLocator(userLocator);
        }
        request.setData(new HashMap(data));
        return request;
    }

    /**
     * Runs the command through the messaging and waits for the reply.
     */
    public static Object send(ServerCommandRequest request) {
        start();
        return MessagingManager.getInstance().executeCommandSync(request);
    }

    /**
     * @return the reply to the login (command 20) of the user
     */
    public static Object login(String userName, String password, ServerCommandRequest[] sent) {
        Map data = new HashMap();
        data.put("048", userName);
        data.put("049", password);
        sent[0] = request(20, null, data);
        return send(sent[0]);
    }

    /**
     * Logs the user in and gives the user locator of the new session.
     */
    public static String loginOrFail(String userName, String password) {
        ServerCommandRequest[] sent = new ServerCommandRequest[1];
        Object reply = login(userName, password, sent);
        assertFalse(String.valueOf(reply), reply instanceof Throwable);
        return sent[0].getHeader().getUserLocator();
    }

    /**
     * Logs the user of the locator out (command 19).
     */
    public static void logout(String userLocator) {
        assertEquals(Boolean.TRUE, send(request(19, userLocator, new HashMap())));
    }

    /**
     * Sends a security administration command (91 to 105) with its "INPUTDATA".
     * 
     * @return the reply map
     */
    public static Map administer(int commandId, String userLocator, Object inputData) {
        Map data = new HashMap();
        data.put(AbstractSecurityCommand.INPUTDATA, inputData);
        Object reply = send(request(commandId, userLocator, data));
        if (reply instanceof Throwable) {
            throw new AssertionError("command " + commandId + " failed: " + reply);
        }
        return (Map) reply;
    }

    /**
     * Sends a security administration command that must succeed.
     * 
     * @return its "RESPONSE"
     */
    public static Object administerOrFail(int commandId, String userLocator, Object inputData) {
        Map reply = administer(commandId, userLocator, inputData);
        assertEquals("command " + commandId + ": " + reply.get(AbstractSecurityCommand.ERROR_MSG), Boolean.TRUE,
                reply.get(AbstractSecurityCommand.RESPONSEOK));
        return reply.get(AbstractSecurityCommand.RESPONSE);
    }

    /**
     * @return a map of the keys and values given in pairs
     */
    public static Map map(Object... keysAndValues) {
        Map map = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * @return the number of rows of the table (schema BANKFUSION) that match the where clause
     */
    public static int count(String table, String where, Object... parameters) {
        return Integer.parseInt(String.valueOf(queryValue("SELECT COUNT(*) FROM BANKFUSION." + table + " WHERE "
                + where, parameters)));
    }

    /**
     * @return the first column of the first row of the query, or null when there is no row
     */
    public static Object queryValue(String sql, Object... parameters) {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            try (ResultSet rows = statement.executeQuery()) {
                return rows.next() ? rows.getObject(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /**
     * Runs an update statement.
     */
    public static int update(String sql, Object... parameters) {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /**
     * Removes what a security test left behind if it stopped half way: the users whose names
     * start with "r8", the groups and permissions whose names start with "R8", their links and the
     * encrypted data stored under identifiers that start with "R8".
     */
    public static void removeTestRows() {
        String groups = "SELECT BFGROUPIDPK FROM BANKFUSION.BFTB_ORGANISATIONGRP WHERE BFGROUPNAME LIKE 'R8%'";
        String permissions = "SELECT BFIDPK FROM BANKFUSION.BFTB_PERMISSION WHERE BFPERMISSIONNAME LIKE 'R8%'";
        update("DELETE FROM BANKFUSION.BFTB_ORGANISATIONGROUPUSER WHERE BFUSERNAME LIKE 'r8%' OR BFGROUPID IN ("
                + groups + ")");
        update("DELETE FROM BANKFUSION.BFTB_GROUPPERMISSION WHERE BFGROUPID IN (" + groups
                + ") OR BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_RESOURCEPERMISSION WHERE BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_ZONEPERMISSION WHERE BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_OBJACCESSPOLICY WHERE BFPERMISSIONNAME LIKE 'R8%'");
        update("DELETE FROM BANKFUSION.BFTB_USERLOGINNODE WHERE BFUSERNAME LIKE 'r8%'");
        update("DELETE FROM BANKFUSION.BFTB_USER WHERE BFNAMEPK LIKE 'r8%'");
        update("DELETE FROM BANKFUSION.BFTB_ORGANISATIONGRP WHERE BFGROUPNAME LIKE 'R8%'");
        update("DELETE FROM BANKFUSION.BFTB_PERMISSION WHERE BFPERMISSIONNAME LIKE 'R8%'");
        update("DELETE FROM BANKFUSION.BFTB_ENCRYPTEDDATA WHERE BFIDPK LIKE 'R8%'");
    }

    private static Connection connect() throws SQLException {
        Properties settings = new Properties();
        try (InputStream in = SecurityCommandSupport.class.getClassLoader().getResourceAsStream(
                "conf/persistence/hibernate_nonjta.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("conf/persistence/hibernate_nonjta.properties", e);
        }
        return DriverManager.getConnection(settings.getProperty("hibernate.connection.url"));
    }
}
