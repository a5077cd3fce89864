/*
 * Every test logs in as the seeded administrator before it runs, and sends each view command as
 * that session through `view`, which first checks that the reply is a map with RESPONSEOK true.
 * Trees are read from the root with command 114 and opened one level at a time with command 90,
 * and each node to open is passed back as a one-element tree path. Node names and IDs are sorted
 * before they are compared, so the assertions do not depend on the order of the reply. After each
 * test the rows the test made are deleted, and then the session is logged out.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administerOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the commands the designer's security view sends through
 * MessagingManager read the users, groups, permissions and artefacts of the security tables into
 * its tree (114 the root, 90 the children of a node) and into the lists of its dialogs (106, 108,
 * 109, 185), and a change made through the view shows in the tree read anew.
 */
public class SecurityViewCommandsTest {

    /** A user created through the view by the test (removed by SecurityCommandSupport). */
    private static final String TEST_USER = "r8viewuser";

    /**
     * Object ID of the group, which is the first member of the group tree's root; its display name
     * is "Administrators".
     */
    private static final String GROUP = "ADMINISTRATORS";

    /**
     * Object ID of the permission; in the permission tree it is shown under the name
     * "SecurityAdministration".
     */
    private static final String PERMISSION = "SECURITYADMINISTRATION";

    /**
     * User locator of the session opened before each test; every view command and the final logout
     * use it.
     */
    private String adminLocator;

    @Before
    public void loginAdministrator() {
        // The runtime is started before the login, and `send` asks for the same service manager
        // again on every command.
        SecurityCommandSupport.start();
        adminLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logoutAdministrator() {
        // The rows are deleted before the logout because `logout` asserts its reply and could
        // throw, and the cleanup should still run if it does.
        SecurityCommandSupport.removeTestRows();
        logout(adminLocator);
    }

    @Test
    public void groupTreeShowsTheTablesAndAUserCreatedThroughTheView() {
        // Root type 2 is the group tree, and the test relies on the administrators group coming
        // first among the root's members.
        SecurityTreeObject root = root(2);
        assertEquals("BankFusion", root.getObjectName());
        SecurityTreeObject administrators = (SecurityTreeObject) root.getMembers().get(0);
        assertEquals(GROUP, administrators.getObjectID());

        // `folders.get(0)` and `get(1)` take the reply's own order rather than the sorted names,
        // so the test expects "Permissions" to come before "Users".
        List folders = children(2, administrators);
        assertEquals(Arrays.asList("Permissions", "Users"), names(folders));
        assertEquals(Arrays.asList("SecurityAdministration"), names(((SecurityTreeObject) folders.get(0)).getMembers()));
        assertEquals(Arrays.asList(USER, "system"), names(((SecurityTreeObject) folders.get(1)).getMembers()));

        // Create New > User on the group, as the view sends it; the tree read anew shows the user.
        administerOrFail(91, adminLocator, map("BFUSERNAME", TEST_USER, "BFUSERTYPE", "T", "BFLANGUAGELOCALE", "en",
                "BFCOUNTRYLOCALE", "GB", "ZONE", "BF", "BFGROUPID", GROUP));
        // The whole tree is read again from the root instead of reusing the old nodes, so the new
        // user can only appear if it was read back from the tables; the sorted result is
        // "bfadmin", "r8viewuser", "system".
        List users = ((SecurityTreeObject) children(2, (SecurityTreeObject) root(2).getMembers().get(0)).get(1))
                .getMembers();
        assertEquals(Arrays.asList(USER, TEST_USER, "system"), names(users));
    }

    @Test
    public void userAndPermissionTreesLeadToGroupsAndArtefacts() {
        SecurityTreeObject users = root(1);
        // Root type 1 is a category whose members are users, and `containsAll` allows users beyond
        // the two seeded ones.
        assertTrue(users.isCategory());
        assertTrue(names(users.getMembers()).containsAll(Arrays.asList(USER, "system")));
        // The first child of a user node is the folder that lists the user's groups.
        SecurityTreeObject groupsOfUser = (SecurityTreeObject) children(1, find(users.getMembers(), USER)).get(0);
        assertEquals(Arrays.asList("Administrators"), names(groupsOfUser.getMembers()));

        SecurityTreeObject permissions = root(3);
        // Root type 3 is the permission tree, and the permission's children are folders that
        // `find` looks up by display name.
        List children = children(3, find(permissions.getMembers(), "SecurityAdministration"));
        assertEquals(Arrays.asList("Administrators"), names(find(children, "Groups").getMembers()));
        SecurityTreeObject microflows = find(children, "Microflows");
        // The "Microflows" folder splits into granted and denied subfolders, and a microflow must
        // not appear in both.
        assertEquals(Arrays.asList("ApplicationIDCount"), ids(find(microflows.getMembers(), "Microflows (Granted)")
                .getMembers()));
        assertFalse(ids(find(microflows.getMembers(), "Microflows (Denied)").getMembers()).contains(
                "ApplicationIDCount"));
    }

    @Test
    public void permissionTreeGrantsOnlyTheBusinessObjectsConfiguredForThePermission() {
        List children = children(3, find(root(3).getMembers(), "SecurityAdministration"));
        SecurityTreeObject businessObjects = find(children, "Business Objects");
        // No business object is granted to this permission, while "Currency" is shown as denied.
        assertEquals(Collections.emptyList(), ids(find(businessObjects.getMembers(), "Business Objects (Granted)")
                .getMembers()));
        assertTrue(ids(find(businessObjects.getMembers(), "Business Objects (Denied)").getMembers()).contains(
                "Currency"));
    }

    @Test
    public void dialogListsHoldWhatTheNodeHasAmongAllThereAre() {
        // Command 106, given a path to the group, returns the members in RESPONSE and all users in
        // GETALLUSER; the list is copied because `removeAll` changes it.
        Map users = view(106, map(AbstractSecurityCommand.INPUTDATA, path(2, GROUP, null)));
        List members = (List) users.get(AbstractSecurityCommand.RESPONSE);
        List allUsers = new ArrayList((List) users.get("GETALLUSER"));
        assertEquals(Arrays.asList(USER, "system"), names(members));
        // The dialog moves the members out of the list of all users by equality of the nodes.
        allUsers.removeAll(members);
        assertFalse(names(allUsers).contains(USER));
        // This holds only if both members were found equal to nodes of GETALLUSER; for example, 5
        // users in all leave 3.
        assertEquals(((List) users.get("GETALLUSER")).size() - 2, allUsers.size());

        Map permissions = view(108, map(AbstractSecurityCommand.INPUTDATA, path(2, GROUP, null)));
        assertEquals(Arrays.asList(PERMISSION), ids((List) permissions.get(AbstractSecurityCommand.RESPONSE)));
        assertTrue(ids((List) permissions.get("GETALLPERMISSIONS")).contains(PERMISSION));
        // Without INPUTDATA, command 108 still answers with RESPONSEOK true, but its RESPONSE is
        // null.
        assertNull(view(108, map()).get(AbstractSecurityCommand.RESPONSE));

        // Command 109 is given a type-4 path to the permission. Its granted list matches what the
        // permission tree shows under "Microflows (Granted)", and it must be contained in
        // GETALLARTEFACTS.
        Map artefacts = view(109, map(AbstractSecurityCommand.INPUTDATA, path(4, PERMISSION, "SecurityAdministration"),
                "BFARTEFACTTYPE", "10"));
        List granted = (List) artefacts.get(AbstractSecurityCommand.RESPONSE);
        assertEquals(Arrays.asList("ApplicationIDCount"), ids(granted));
        assertTrue(((List) artefacts.get("GETALLARTEFACTS")).containsAll(granted));

        // This command is sent without `view`, so its reply is not checked for RESPONSEOK.
        // DESCRIPTION and SYSTEMPREFIX come back as parallel lists holding one zone.
        Map zones = (Map) send(request(185, adminLocator, map()));
        assertEquals(Arrays.asList("Default zone"), zones.get("DESCRIPTION"));
        assertEquals(Arrays.asList("BF"), zones.get("SYSTEMPREFIX"));
    }

    @Test
    public void accessPolicyDialogListsBusinessObjectsWithTheirAttributesGroupsAndEntitlementTypes() {
        // Command 110 lists business objects whose object ID equals their display name.
        List businessObjects = (List) view(110, map()).get(AbstractSecurityCommand.RESPONSE);
        assertTrue(ids(businessObjects).contains("Currency"));
        assertEquals("Currency", find(businessObjects, "Currency").getObjectID());

        // The value of an attribute tells the dialog how the typed value is read.
        Map currency = (Map) ((Map) view(130, map()).get(AbstractSecurityCommand.RESPONSE)).get("Currency");
        assertTrue(currency.get("ESTDATE") instanceof java.util.Date);
        assertTrue(currency.get("SHORTDESCRIPTION") instanceof String);
        assertTrue(currency.get("ROUNDINGMETHOD") instanceof Integer);
        // Only the presence of the BOID key is checked here, not the type of its value.
        assertTrue(currency.containsKey("BOID"));

        // Command 176 returns its groups under GETALLGROUPS, and command 170 returns a plain list
        // in RESPONSE.
        assertTrue(names((List) view(176, map()).get("GETALLGROUPS")).contains("Administrators"));
        assertEquals(Arrays.asList("BRANCH"), view(170, map()).get(AbstractSecurityCommand.RESPONSE));
    }

    /**
     * @return the root node of the tree of the root type (command 114)
     */
    private SecurityTreeObject root(int rootType) {
        // Command 114 takes the root type under INPUTROOTTYPE, and exactly one root node is
        // expected back.
        List response = (List) view(114, map(AbstractSecurityViewCommand.INPUTROOTTYPE, Integer.valueOf(rootType)))
                .get(AbstractSecurityCommand.RESPONSE);
        assertEquals(1, response.size());
        return (SecurityTreeObject) response.get(0);
    }

    /**
     * @return the children of a node that is a direct member of the root (command 90)
     */
    private List children(int rootType, SecurityTreeObject node) {
        // The path is built from the node's own type, ID and name, so both category nodes and user
        // nodes can be opened.
        ArrayList treePath = path(node.getObjectTypeId(), node.getObjectID(), node.getObjectName());
        return (List) view(90, map(AbstractSecurityViewCommand.INPUTROOTTYPE, Integer.valueOf(rootType),
                AbstractSecurityCommand.INPUTDATA, treePath)).get(AbstractSecurityCommand.RESPONSE);
    }

    /**
     * The reply is put in the assertion message, so a Throwable returned in place of a map shows
     * its text when the test fails.
     */
    private Map view(int commandId, Map data) {
        Object reply = send(request(commandId, adminLocator, data));
        assertTrue("command " + commandId + ": " + reply, reply instanceof Map);
        assertEquals(Boolean.TRUE, ((Map) reply).get(AbstractSecurityCommand.RESPONSEOK));
        return (Map) reply;
    }

    /**
     * The name may be null, as in the dialog commands that pass only the group's ID.
     */
    private static ArrayList path(int type, String id, String name) {
        SecurityTreePathElement element = new SecurityTreePathElement();
        element.setObjectTypeId(type);
        element.setObjectID(id);
        element.setObjectName(name);
        ArrayList treePath = new ArrayList();
        treePath.add(element);
        return treePath;
    }

    /**
     * Matches on the display name and returns the first match; if nothing matches, the error lists
     * the sorted names that were there.
     */
    private static SecurityTreeObject find(List nodes, String name) {
        for (Object node : nodes) {
            if (name.equals(((SecurityTreeObject) node).getObjectName())) {
                return (SecurityTreeObject) node;
            }
        }
        throw new AssertionError(name + " not among " + names(nodes));
    }

    /**
     * Sorting makes comparisons with `Arrays.asList` independent of the order of the reply.
     */
    private static List<String> names(List nodes) {
        List<String> names = new ArrayList<String>();
        for (Object node : nodes) {
            names.add(((SecurityTreeObject) node).getObjectName());
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Same as `names`, but collects object IDs, which can differ from the display names.
     */
    private static List<String> ids(List nodes) {
        List<String> ids = new ArrayList<String>();
        for (Object node : nodes) {
            ids.add(((SecurityTreeObject) node).getObjectID());
        }
        Collections.sort(ids);
        return ids;
    }
}
