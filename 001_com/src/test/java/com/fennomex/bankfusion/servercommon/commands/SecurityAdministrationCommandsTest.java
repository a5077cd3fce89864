/*
 * Exercises the security administration commands end to end: each call goes through the administer
 * helpers as the seeded user, and its effect is checked by counting or reading rows in the
 * security tables. The main test builds a group, a permission and a user, then links the user to
 * the group, the group to the permission and the permission to an artefact, and adds an object
 * access policy on the permission. It then removes them in reverse order and checks that each
 * table is back to zero rows. removeTestRows is called after every test, whether or not it passed.
 * Other tests cover duplicates, a dollar sign in a group name and how a created password is
 * stored.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administer;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.administerOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.count;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.login;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.queryValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The security administration commands 91 to 105, sent
 * through MessagingManager by the seeded user, change the security tables, and deleting undoes them.
 */
public class SecurityAdministrationCommandsTest {

    private static final String TEST_USER = "r8testuser";

    private static final String TEST_GROUP = "R8TestGroup";

    private static final String TEST_PERMISSION = "R8TestPermission";

    /**
     * A seeded micro-flow resource, used as the target of the permission-to-artefact link.
     */
    private static final String ARTEFACT = "ApplicationIDCount";

    /**
     * The locator of the seeded user's login, opened before each test and closed after it.
     */
    private String adminLocator;

    @Before
    public void loginAdministrator() {
        SecurityCommandSupport.start();
        adminLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logoutAdministrator() {
        // The test rows are removed while the administrator is still logged in, and the logout
        // comes last.
        SecurityCommandSupport.removeTestRows();
        logout(adminLocator);
    }

    @Test
    public void administrationCommandsChangeTheTablesAndDeletingUndoesThem() {
        // Command 93 returns the new group's generated id as a String; given no BFGROUPPARENTID,
        // the group is placed under parent "1".
        String groupId = (String) administerOrFail(93, adminLocator, map("BFGROUPNAME", TEST_GROUP));
        assertEquals("1", queryValue("SELECT BFGROUPPARENTID FROM BANKFUSION.BFTB_ORGANISATIONGRP WHERE BFGROUPIDPK = ?",
                groupId));
        // Creating a permission with a ZONE also adds a zone-permission row for BF, which the next
        // line checks.
        String permissionId = (String) administerOrFail(95, adminLocator, map("BFPERMISSIONNAME", TEST_PERMISSION,
                "BFSHORTDESCRIPTION", TEST_PERMISSION, "ZONE", "BF"));
        assertEquals(1, count("BFTB_ZONEPERMISSION", "BFPERMISSIONID = ? AND BFZONE = 'BF'", permissionId));
        // Command 91 answers with the name of the user it created.
        assertEquals(TEST_USER, administerOrFail(91, adminLocator, map("BFUSERNAME", TEST_USER, "BFPASSWORD",
                TEST_USER, "ZONE", "BF")));
        assertEquals(1, count("BFTB_USER", "BFNAMEPK = ?", TEST_USER));

        // Each mapping command answers "1" for its single link; command 100 finds the group by its
        // name, while 101, 102 and 103 take the group's id.
        assertEquals("1", administerOrFail(100, adminLocator, links(TEST_USER, null, TEST_GROUP, null, null)));
        assertEquals(1, count("BFTB_ORGANISATIONGROUPUSER", "BFUSERNAME = ? AND BFGROUPID = ?", TEST_USER, groupId));
        assertEquals("1", administerOrFail(103, adminLocator, links(null, groupId, null, TEST_PERMISSION, null)));
        assertEquals(1, count("BFTB_GROUPPERMISSION", "BFGROUPID = ? AND BFPERMISSIONID = ?", groupId, permissionId));
        // Command 104 links the permission, given by name, to the artefact.
        assertEquals("1", administerOrFail(104, adminLocator, links(null, null, null, TEST_PERMISSION, ARTEFACT)));
        assertEquals(1, count("BFTB_RESOURCEPERMISSION", "BFPERMISSIONID = ? AND BFRESOURCEID = ?", permissionId,
                ARTEFACT));
        // A policy on Currency that restricts f_NAME = Euro; command 97 takes the
        // SecurityTreeObject itself rather than a map and answers with the new policy's id.
        SecurityTreeObject policy = new SecurityTreeObject();
        policy.setPermissionID(permissionId);
        policy.setObjectName("Currency");
        policy.setObjAccessPolicyAttrName("f_NAME");
        policy.setObjAccessPolicyComparator("=");
        policy.setObjAccessPolicyValue("Euro");
        String policyId = (String) administerOrFail(97, adminLocator, policy);
        // The policy row records the permission by its name, even though the policy was given the
        // permission's id.
        assertEquals(TEST_PERMISSION, queryValue(
                "SELECT BFPERMISSIONNAME FROM BANKFUSION.BFTB_OBJACCESSPOLICY WHERE BFIDPK = ?", policyId));

        // Removal mirrors creation in reverse: first the policy (98 answers the removed id), then
        // the artefact link, the group permission and the user's group link.
        assertEquals(policyId, administerOrFail(98, adminLocator, map("BOACCESSPOLICYID", policyId)));
        assertEquals("1", administerOrFail(105, adminLocator, links(null, null, null, TEST_PERMISSION, ARTEFACT)));
        assertEquals("1", administerOrFail(102, adminLocator, links(null, groupId, null, TEST_PERMISSION, null)));
        assertEquals("1", administerOrFail(101, adminLocator, links(TEST_USER, groupId, null, null, null)));
        // All four counts are non-negative, so a sum of zero proves each is zero; a single
        // leftover row in any table makes the sum positive.
        assertEquals(0, count("BFTB_OBJACCESSPOLICY", "BFIDPK = ?", policyId)
                + count("BFTB_RESOURCEPERMISSION", "BFPERMISSIONID = ?", permissionId)
                + count("BFTB_GROUPPERMISSION", "BFGROUPID = ?", groupId)
                + count("BFTB_ORGANISATIONGROUPUSER", "BFUSERNAME = ?", TEST_USER));

        // Deleting the permission by name also has to remove its BFTB_ZONEPERMISSION row, which is
        // counted in the sum below.
        administerOrFail(92, adminLocator, map("BFUSERNAME", TEST_USER));
        administerOrFail(94, adminLocator, map("BFGROUPID", groupId));
        administerOrFail(96, adminLocator, map("BFPERMISSIONNAME", TEST_PERMISSION));
        assertEquals(0, count("BFTB_USER", "BFNAMEPK = ?", TEST_USER)
                + count("BFTB_ORGANISATIONGRP", "BFGROUPIDPK = ?", groupId)
                + count("BFTB_PERMISSION", "BFIDPK = ?", permissionId)
                + count("BFTB_ZONEPERMISSION", "BFPERMISSIONID = ?", permissionId));
    }

    @Test
    public void aGroupWhoseNameHoldsADollarSignIsDeleted() {
        // The group is created and then deleted by its generated id; the check shows that a $ in
        // the name does not stop the deletion.
        String groupId = (String) administerOrFail(93, adminLocator, map("BFGROUPNAME", "R8$Group"));
        administerOrFail(94, adminLocator, map("BFGROUPID", groupId));
        assertEquals(0, count("BFTB_ORGANISATIONGRP", "BFGROUPIDPK = ?", groupId));
    }

    @Test
    public void duplicateUserGroupOrPermissionIsRefusedAndChangesNothing() {
        // The duplicate is sent upper-cased; it is refused, and the UPPER count stays at 1, so a
        // name differing only in case adds no second row.
        assertRefused(administer(91, adminLocator, map("BFUSERNAME", USER.toUpperCase())));
        assertEquals(1, count("BFTB_USER", "UPPER(BFNAMEPK) = ?", USER.toUpperCase()));
        // Administrators already exists under parent "1", so the same name and parent are refused.
        assertRefused(administer(93, adminLocator, map("BFGROUPNAME", "Administrators", "BFGROUPPARENTID", "1")));
        assertEquals(1, count("BFTB_ORGANISATIONGRP", "BFGROUPNAME = 'Administrators'"));
        assertRefused(administer(95, adminLocator, map("BFPERMISSIONNAME", "SECURITYADMINISTRATION")));
        assertEquals(1, count("BFTB_PERMISSION", "UPPER(BFPERMISSIONNAME) = 'SECURITYADMINISTRATION'"));
    }

    @Test
    public void createdUserPasswordIsStoredAsItsHashAndOnlyItLogsIn() throws Exception {
        String password = "R8-secret";
        administerOrFail(91, adminLocator, map("BFUSERNAME", TEST_USER, "BFPASSWORD", password, "ZONE", "BF"));
        // The stored BFPASSWORD is read back directly from the table to compare it with the
        // digest.
        String stored = (String) queryValue("SELECT BFPASSWORD FROM BANKFUSION.BFTB_USER WHERE BFNAMEPK = ?",
                TEST_USER);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        // The expected value is the SHA-256 of the password's UTF-8 bytes as 64 lowercase hex
        // digits; %064x restores the leading zeros that BigInteger drops, so a digest starting
        // with byte 0x0a still gives 64 characters.
        assertEquals(String.format("%064x", new BigInteger(1, digest)), stored);
        assertNotEquals(password, stored);

        // The plain password logs in, and the login is closed at once.
        logout(loginOrFail(TEST_USER, password));
        // The stored digest sent as the password is refused with the wrong-password event,
        // 11400029.
        Object refused = login(TEST_USER, stored, new ServerCommandRequest[1]);
        assertEquals(11400029, ((BankFusionException) refused).getMessageNumber());
        administerOrFail(92, adminLocator, map("BFUSERNAME", TEST_USER));
    }

    /**
     * Administration refusals come back as a reply map rather than an exception: RESPONSEOK is
     * FALSE and ERROR_MSG is not empty.
     */
    private static void assertRefused(Map reply) {
        assertEquals(Boolean.FALSE, reply.get(AbstractSecurityCommand.RESPONSEOK));
        assertTrue(String.valueOf(reply.get(AbstractSecurityCommand.ERROR_MSG)).length() > 0);
    }

    /**
     * @return the input of a mapping command (100 to 105): a collection of one link
     */
    private static ArrayList<SecurityTreeObject> links(String userName, String groupId, String groupName,
            String permissionName, String artefactId) {
        // Callers pass null for each field a given mapping command leaves unset.
        SecurityTreeObject link = new SecurityTreeObject();
        link.setUserName(userName);
        link.setGroupID(groupId);
        link.setGroupName(groupName);
        link.setPermissionName(permissionName);
        link.setArtefactID(artefactId);
        // singletonList is immutable and is not an ArrayList, so it is copied into the declared
        // return type.
        return new ArrayList<SecurityTreeObject>(Collections.singletonList(link));
    }
}
