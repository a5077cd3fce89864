/*
 * Tests the designer-editor commands the runtime answers, each sent with a logged-in user's
 * locator. Before each test it publishes a private BO of namespace OTHER as a Resource row, and it
 * deletes that row by artefact id afterwards, so the scope tests can compare access from namespace
 * DEFAULT with access from OTHER. The BO-list test looks entries up by BO id through the row
 * helper. The remaining tests check the replies against BOs, features, attribute types and classes
 * expected in the repository's tables.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the commands the designer's BO, product feature, product
 * composer and attribute type editors send through MessagingManager. The BO list (10) and the
 * substitution check (191) apply the artefact scope rules to the Resource table; the BO
 * definition (152), the attribute types (53), the features (16) and the implementing classes (116)
 * come from the repository's tables (sql/00-core.sql, sql/87-designer-artefacts.sql).
 */
public class DesignerArtefactCommandsTest {

    /** A BO private to another namespace, published by the test. */
    private static final String PRIVATE_BO = "D4PrivateLoan";

    private String userLocator;

    @Before
    public void login() {
        SecurityCommandSupport.start();
        userLocator = loginOrFail(USER, PASSWORD);
        // The inserted row has type 3, is private to namespace OTHER, and has deprecated flag 0.
        // Its BFDATA column holds a package name, and its key is "BO_" followed by the BO id.
        update("INSERT INTO BANKFUSION.BFTB_RESOURCE (BFIDPK, BFARTEFACTID, BFTYPE, BFDISPLAYNAME, BFDATA,"
                + " BFARTFACCESSMODIFIER, BFARTFNAMESPACE, BFARTFDEPRECATEDFLAG) VALUES (?, ?, 3, ?, ?, 'private', 'OTHER', 0)",
                "BO_" + PRIVATE_BO, PRIVATE_BO, PRIVATE_BO, "com.example.loans");
    }

    @After
    public void logoutAndRemoveTestRows() {
        // The row is deleted by its artefact id, which is the same value the @Before method
        // inserted.
        update("DELETE FROM BANKFUSION.BFTB_RESOURCE WHERE BFARTEFACTID = ?", PRIVATE_BO);
        logout(userLocator);
    }

    @Test
    public void boListAppliesTheArtefactScopeOfTheEditedBO() {
        // A public BO in the user's namespace sees the published BOs but no private one of another.
        List publicView = (List) send(request(10, userLocator, map("481", Boolean.TRUE, "474", "public", "473",
                "DEFAULT", "480", new java.util.HashMap())));
        // Each entry of the BO list is itself a List. Index 1 holds the BO id, and index 2 holds a
        // String array, which is empty for Category.
        List category = row(publicView, "Category");
        assertEquals("Category", category.get(1));
        assertArrayEquals(new String[0], (String[]) category.get(2));
        // The private BO of OTHER is missing from the list for the request sent with "public" and
        // "DEFAULT", and present for the one sent with "private" and "OTHER".
        assertNull(row(publicView, PRIVATE_BO));
        // A private BO of that namespace does see it.
        List privateView = (List) send(request(10, userLocator, map("481", Boolean.TRUE, "474", "private", "473",
                "OTHER", "480", new java.util.HashMap())));
        assertEquals(PRIVATE_BO, row(privateView, PRIVATE_BO).get(1));
        // Without artefact scope every BO is listed.
        List unscoped = (List) send(request(10, userLocator, map("481", Boolean.FALSE)));
        assertEquals(PRIVATE_BO, row(unscoped, PRIVATE_BO).get(1));
    }

    @Test
    public void boDefinitionIsTheDescriptorAndPackageOfTheLatestPublication() {
        // For a known BO, command 152 gives a List whose index 0 holds the descriptor as bytes and
        // whose index 1 holds the BO's package.
        List details = (List) send(request(152, userLocator, map("BONAME", "Category")));
        // The bytes are converted back to the descriptor String, which BOConfig then parses to
        // check the attributes.
        String descriptor = (String) BankFusionIOSupport.convertFromBytes((byte[]) details.get(0));
        BOConfig category = BOConfig.getBOConfig(descriptor);
        assertTrue(category.getAttributes().containsKey("CATEGORYID"));
        assertEquals("com.fennomex.bankfusion.bo.refimpl", details.get(1));
        // An unknown BO gets an empty List rather than null, so isEmpty can be called on the reply
        // directly.
        assertTrue(((List) send(request(152, userLocator, map("BONAME", "NoSuchBO")))).isEmpty());
    }

    @Test
    public void substitutionIsRefusedOnlyForAnArtefactPrivateToAnotherNamespace() {
        // The BOID carries the ".bod" suffix. For a BO with no Resource row, the reply allows
        // substitution and carries no access modifier.
        Map unpublished = (Map) send(request(191, userLocator, map("BOID", "D4NewLoan.bod",
                "ArtefactScopeNamespace", "DEFAULT", "BFARTEFACTS", Integer.valueOf(3))));
        assertEquals("true", unpublished.get("ISALLOWED"));
        assertFalse(unpublished.containsKey("ArtefactScopeAccessModifier"));

        // ISALLOWED is the String "true" or "false", not a Boolean, so the assertions compare
        // strings.
        Map otherNamespace = (Map) send(request(191, userLocator, map("BOID", PRIVATE_BO + ".bod",
                "ArtefactScopeNamespace", "DEFAULT", "BFARTEFACTS", Integer.valueOf(3))));
        assertEquals("false", otherNamespace.get("ISALLOWED"));
        assertEquals("private", otherNamespace.get("ArtefactScopeAccessModifier"));

        // The same private BO is allowed once the request's namespace is OTHER, its own namespace.
        Map ownNamespace = (Map) send(request(191, userLocator, map("BOID", PRIVATE_BO + ".bod",
                "ArtefactScopeNamespace", "OTHER", "BFARTEFACTS", Integer.valueOf(3))));
        assertEquals("true", ownNamespace.get("ISALLOWED"));
        assertEquals("private", ownNamespace.get("ArtefactScopeAccessModifier"));

        // A public BO is allowed from namespace DEFAULT, and the reply reports its modifier as
        // "public".
        Map publicBO = (Map) send(request(191, userLocator, map("BOID", "Category.bod", "ArtefactScopeNamespace",
                "DEFAULT", "BFARTEFACTS", Integer.valueOf(3))));
        assertEquals("true", publicBO.get("ISALLOWED"));
        assertEquals("public", publicBO.get("ArtefactScopeAccessModifier"));
    }

    @Test
    public void attributeTypesFeaturesAndImplementationsComeFromTheRepository() {
        // Command 53 answers with a Hashtable of Wrapper keyed by attribute type id. The request
        // carries "RefreshCacheKey" set to TRUE.
        Hashtable types = (Hashtable) send(request(53, userLocator, map("RefreshCacheKey", Boolean.TRUE)));
        assertEquals("Amount", ((Wrapper) types.get("ATTR_AMOUNT")).getName());

        Map features = (Map) send(request(16, userLocator, map()));
        Wrapper interest = (Wrapper) features.get("InterestFeature");
        assertEquals("Interest paid on the balance", interest.getDescription());
        // For InterestFeature, property "006" is expected to be a Map holding INTERESTRATE, and
        // property "020" an empty Map.
        assertTrue(((Map) interest.getProperty("006")).containsKey("INTERESTRATE"));
        assertTrue(((Map) interest.getProperty("020")).isEmpty());

        // Command 116 maps the resource name to the fully qualified name of its implementing
        // class.
        Map implementation = (Map) send(request(116, userLocator, map("Resource", "GetDistinctApplicationID")));
        assertEquals("com.fennomex.bankfusion.steps.refimpl.GetDistinctApplicationID",
                implementation.get("GetDistinctApplicationID"));
        // For RangeValidator, the reply is an empty Map rather than null.
        assertTrue(((Map) send(request(116, userLocator, map("Resource", "RangeValidator")))).isEmpty());
    }

    /** The row of the BO list for the BO id, or null when it is not listed. */
    private static List row(List boList, String boId) {
        // This is a linear scan that returns the first row whose index 1 matches.
        for (Iterator rows = boList.iterator(); rows.hasNext();) {
            List row = (List) rows.next();
            // Calling equals on boId means a row with a null id at index 1 is simply skipped, but
            // boId itself must not be null.
            if (boId.equals(row.get(1))) {
                return row;
            }
        }
        // Returning null lets boListAppliesTheArtefactScopeOfTheEditedBO assert that a BO is
        // absent from the list.
        return null;
    }
}
