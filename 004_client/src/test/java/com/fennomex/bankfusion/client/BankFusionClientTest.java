package com.fennomex.bankfusion.client;

import static com.fennomex.bankfusion.client.ClientRuntime.PASSWORD;
import static com.fennomex.bankfusion.client.ClientRuntime.USER;
import static com.fennomex.bankfusion.client.ClientRuntime.count;
import static com.fennomex.bankfusion.client.ClientRuntime.queryValue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.client.exceptions.BankFusionClientError;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.fennomex.bankfusion.commander.requests.security.inputs.IArtefactData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client library used as a caller uses it (BankFusionClientFactory, then
 * IBankFusionClient), against the runtime in the same JVM; and the rules of the requests they
 * rest on.
 */
public class BankFusionClientTest {

    private static final String MICROFLOW = "ApplicationIDCount";

    /** The generic artefact of sql/80-client.sql and its type. */
    private static final String ARTEFACT = "ClientNote";

    private static final int ARTEFACT_TYPE = 501;

    private final BankFusionClientFactory factory = BankFusionClientFactory.getInstance();

    private final IBankFusionClient client = factory.getBankFusionClient();

    @BeforeClass
    public static void startRuntime() {
        ClientRuntime.start();
    }

    @After
    public void removeTestRows() {
        ClientRuntime.removeTestRows();
    }

    /** Log in and out; a wrong password is a BankFusionClientError with the login's event. */
    @Test
    public void loginOpensASessionLogoutEndsItAndAWrongPasswordIsAClientError() {
        try {
            client.login(USER, "not-" + PASSWORD);
            fail("a wrong password was accepted");
        } catch (BankFusionClientError e) {
            assertEquals(11400029, ((BankFusionException) e.getCause()).getMessageNumber());
        }
        assertEquals(0, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT > 0", USER));

        client.login(USER, PASSWORD);
        assertEquals(1, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT = 1", USER));
        client.logout(USER);
        assertEquals(0, count("BFTB_USERLOGINNODE", "BFUSERNAME = ? AND BFLOGINCOUNT > 0", USER));

        // The user's token went with the logout: a request by name alone has no session to run in.
        try {
            client.executeMicroflow(USER, MICROFLOW);
            fail("a microflow ran for a user who logged out");
        } catch (BankFusionClientError expected) {
        }
    }

    /** The microflow runs with the input tags of the request and its output tags come back. */
    @Test
    public void executeMicroflowWithInputTagsGivesItsOutputTags() {
        client.login(USER, PASSWORD);
        try {
            IExecuteMicroflowRequest request = factory.createExecuteMicroflowRequest(USER, MICROFLOW);
            request.addInputTag("filter", "D");
            Map<String, Object> outputTags = client.executeMicroflow(request).getOutputTags();

            // The application ids of the repository (the seeded artefacts are all of BF), and how
            // many of them are data rows ("D", the filter).
            VectorTable applicationIDs = (VectorTable) outputTags.get("ApplicationIDs");
            List<Object> ids = new ArrayList<Object>();
            for (int row = 0; row < applicationIDs.size(); row++) {
                ids.add(applicationIDs.getRowTags(row).get("APPLICATIONID"));
            }
            assertTrue(String.valueOf(ids), ids.contains("BF"));
            assertEquals(ids.size(), outputTags.get("countofRecords"));
        } finally {
            client.logout(USER);
        }
    }

    /**
     * Users, groups and permissions are created, mapped and deleted in the tables. The requests
     * carry the administrator's name and password only, and the commander logs the administrator in
     * for them.
     */
    @Test
    public void securityAdministrationCreatesMapsAndDeletesTheRows() {
        IGroupData group = factory.createGroupData("C3Group");
        IPermissionData permission = factory.createPermissionData("C3Permission");
        IUserData user = factory.createUserData("c3user");
        user.setPassword("c3secret");
        IArtefactData artefact = factory.createArtefactData(MICROFLOW);
        artefact.setType(1);
        try {
            group.setId(assertDone(client.createGroup(USER, PASSWORD, group)));
            permission.setId(assertDone(client.createPermission(USER, PASSWORD, permission)));
            assertDone(client.createUser(USER, PASSWORD, user));
            assertEquals(1, count("BFTB_ORGANISATIONGRP", "BFGROUPIDPK = ? AND BFGROUPNAME = ?", group.getId(),
                    group.getName()));
            assertEquals(1, count("BFTB_PERMISSION", "BFIDPK = ? AND BFPERMISSIONNAME = ?", permission.getId(),
                    permission.getName()));
            assertEquals(1, count("BFTB_USER", "BFNAMEPK = ?", user.getName()));

            group.addUser(user);
            group.addPermission(permission);
            permission.addArtefact(artefact);
            assertDone(client.addUsersToGroup(USER, PASSWORD, group));
            assertDone(client.addPermissionsToGroup(USER, PASSWORD, group));
            assertDone(client.addArtefactsToPermission(USER, PASSWORD, permission));
            assertEquals(1, count("BFTB_ORGANISATIONGROUPUSER", "BFUSERNAME = ? AND BFGROUPID = ?", user.getName(),
                    group.getId()));
            assertEquals(1, count("BFTB_GROUPPERMISSION", "BFGROUPID = ? AND BFPERMISSIONID = ?", group.getId(),
                    permission.getId()));
            assertEquals(1, count("BFTB_RESOURCEPERMISSION", "BFPERMISSIONID = ? AND BFRESOURCEID = ?", permission
                    .getId(), MICROFLOW));

            assertDone(client.removeArtefactsFromPermission(USER, PASSWORD, permission));
            assertDone(client.removePermissionsFromGroup(USER, PASSWORD, group));
            assertDone(client.removeUsersFromGroup(USER, PASSWORD, group));
            assertEquals(0, count("BFTB_RESOURCEPERMISSION", "BFPERMISSIONID = ?", permission.getId())
                    + count("BFTB_GROUPPERMISSION", "BFGROUPID = ?", group.getId())
                    + count("BFTB_ORGANISATIONGROUPUSER", "BFUSERNAME = ?", user.getName()));

            assertDone(client.deleteUser(USER, PASSWORD, user));
            assertDone(client.deletePermission(USER, PASSWORD, permission));
            assertDone(client.deleteGroup(USER, PASSWORD, group));
            assertEquals(0, count("BFTB_USER", "BFNAMEPK = ?", user.getName())
                    + count("BFTB_PERMISSION", "BFIDPK = ?", permission.getId())
                    + count("BFTB_ORGANISATIONGRP", "BFGROUPIDPK = ?", group.getId()));
        } finally {
            client.logout(USER);
        }
    }

    /** The bytes of a generic artefact come back. */
    @Test
    public void genericArtefactGivesItsBytes() {
        try {
            byte[] stored = (byte[]) queryValue("SELECT BFRESOURCEDATA FROM BANKFUSION.BFTB_RESOURCE"
                    + " WHERE BFARTEFACTID = ? AND BFTYPE = ?", ARTEFACT, ARTEFACT_TYPE);
            Object artefact = client.getGenericArtifact(USER, PASSWORD, String.valueOf(ARTEFACT_TYPE), ARTEFACT);
            assertTrue(stored.length > 0);
            assertArrayEquals(stored, (byte[]) artefact);
        } finally {
            client.logout(USER);
        }
    }

    /**
     * A request that fails its validateInput is refused before it is sent: an empty user name is a
     * BankFusionClientError with the commander's event, and no user is created.
     */
    @Test
    public void userWithoutANameIsRefusedByValidateInput() {
        int users = count("BFTB_USER", "1 = 1");
        try {
            client.createUser(USER, PASSWORD, factory.createUserData(""));
            fail("a user without a name was accepted");
        } catch (BankFusionClientError e) {
            assertEquals(12000005, ((BankFusionException) e.getCause()).getMessageNumber());
        } finally {
            client.logout(USER);
        }
        assertEquals(users, count("BFTB_USER", "1 = 1"));
    }

    /**
     * What the runtime refuses comes back in the response, not as an error: a user that exists
     * already is not created again.
     */
    @Test
    public void refusedAdministrationIsReportedInTheResponse() {
        try {
            ISecurityRelatedResponse response = client.createUser(USER, PASSWORD, factory.createUserData(USER));
            assertFalse(response.wasRequestOK());
            assertTrue(response.getErrorMessage(), response.getErrorMessage().length() > 0);
            assertEquals(1, count("BFTB_USER", "BFNAMEPK = ?", USER));
        } finally {
            client.logout(USER);
        }
    }

    /**
     * @return the id the runtime gave the row the request created or changed
     */
    private static String assertDone(ISecurityRelatedResponse response) {
        assertTrue(response.getErrorMessage(), response.wasRequestOK());
        return response.getId();
    }
}
