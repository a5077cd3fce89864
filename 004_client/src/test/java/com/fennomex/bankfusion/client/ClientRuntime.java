package com.fennomex.bankfusion.client;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * What the client tests share: the runtime in this JVM, started once as a caller of the client
 * library starts it (ServiceManagerFactory), and a look at the tables with plain JDBC on the
 * database the runtime's settings name.
 */
final class ClientRuntime {

    /** The seeded user and its password (sql/20-security.sql). */
    static final String USER = "bfadmin";

    static final String PASSWORD = "bfadmin";

    private ClientRuntime() {
    }

    /**
     * Starts the runtime, once per JVM.
     */
    static void start() {
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * @return the number of rows of the table (schema BANKFUSION) that match the where clause
     */
    static int count(String table, String where, Object... parameters) {
        return Integer.parseInt(String.valueOf(queryValue("SELECT COUNT(*) FROM BANKFUSION." + table + " WHERE "
                + where, parameters)));
    }

    /**
     * @return the first column of the first row of the query, or null when there is no row
     */
    static Object queryValue(String sql, Object... parameters) {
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
     * Removes what a client test left behind if it stopped half way: the users whose names start
     * with "c3", the groups and permissions whose names start with "C3", and their links.
     */
    static void removeTestRows() {
        String groups = "SELECT BFGROUPIDPK FROM BANKFUSION.BFTB_ORGANISATIONGRP WHERE BFGROUPNAME LIKE 'C3%'";
        String permissions = "SELECT BFIDPK FROM BANKFUSION.BFTB_PERMISSION WHERE BFPERMISSIONNAME LIKE 'C3%'";
        update("DELETE FROM BANKFUSION.BFTB_ORGANISATIONGROUPUSER WHERE BFUSERNAME LIKE 'c3%' OR BFGROUPID IN ("
                + groups + ")");
        update("DELETE FROM BANKFUSION.BFTB_GROUPPERMISSION WHERE BFGROUPID IN (" + groups
                + ") OR BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_RESOURCEPERMISSION WHERE BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_ZONEPERMISSION WHERE BFPERMISSIONID IN (" + permissions + ")");
        update("DELETE FROM BANKFUSION.BFTB_USERLOGINNODE WHERE BFUSERNAME LIKE 'c3%'");
        update("DELETE FROM BANKFUSION.BFTB_USER WHERE BFNAMEPK LIKE 'c3%'");
        update("DELETE FROM BANKFUSION.BFTB_ORGANISATIONGRP WHERE BFGROUPNAME LIKE 'C3%'");
        update("DELETE FROM BANKFUSION.BFTB_PERMISSION WHERE BFPERMISSIONNAME LIKE 'C3%'");
    }

    private static void update(String sql) {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    private static Connection connect() throws SQLException {
        Properties settings = new Properties();
        try (InputStream in = ClientRuntime.class.getClassLoader().getResourceAsStream(
                "conf/persistence/hibernate_nonjta.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("conf/persistence/hibernate_nonjta.properties", e);
        }
        return DriverManager.getConnection(settings.getProperty("hibernate.connection.url"));
    }
}
