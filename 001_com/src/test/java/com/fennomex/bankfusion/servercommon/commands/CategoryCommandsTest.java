/*
 * Tests the category commands the runtime answers. Before each test it logs in an administrator,
 * and every numbered command is sent with that session's locator through the request and send
 * helpers. Replies are checked against the seeded categories and artefacts, and category creation
 * and deletion are checked by counting table rows. After each test, links and categories whose
 * display name starts with the test prefix are removed, and the administrator is logged out.
 */
package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.count;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the commands the designer's category view sends through
 * MessagingManager give the categories (58) and the repository's artefacts (59) it builds its tree
 * from, and create (60) and delete (61) categories in the tables.
 */
public class CategoryCommandsTest {

    /** Prefix of the names of the categories the tests create. */
    private static final String TEST_PREFIX = "D9";

    /**
     * This artefact id is filed under TELLER in the seeded data. It is used both in the read
     * assertions and as the artefact of the link the deletion test inserts.
     */
    private static final String MICROFLOW = "ApplicationIDCount";

    private String adminLocator;

    @Before
    public void loginAdministrator() {
        SecurityCommandSupport.start();
        // Every request in this class carries this locator, and the @After method logs it out.
        adminLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void removeTestCategories() {
        // The subquery picks out the test categories by their display-name prefix.
        String testCategories = "SELECT BFCATEGORYIDPK FROM BANKFUSION.BFTB_CATEGORISATION WHERE BFDISPLAYNAME LIKE '"
                + TEST_PREFIX + "%'";
        // The links are deleted first because the subquery finds its ids through the categories.
        // Deleting the categories first would leave their links behind.
        update("DELETE FROM BANKFUSION.BFTB_CATEGORYARTEFACTLINK WHERE BFCATEGORYID IN (" + testCategories + ")");
        update("DELETE FROM BANKFUSION.BFTB_CATEGORISATION WHERE BFDISPLAYNAME LIKE '" + TEST_PREFIX + "%'");
        logout(adminLocator);
    }

    @Test
    public void categoriesAndArtefactsAreGivenAsTheViewFilesAndFindsThem() {
        // Command 58 is sent with an empty map, and its reply is a Map of CategoryDT keyed by
        // category id.
        Map categories = (Map) send(request(58, adminLocator, map()));
        CategoryDT system = (CategoryDT) categories.get("SYSTEM");
        // SYSTEM is expected to be a root, with parent id "-1", and mandatory. TELLER sits under
        // BANKING and is not mandatory.
        assertEquals("-1", system.getParentId());
        assertTrue(system.isMandatory());
        CategoryDT teller = (CategoryDT) categories.get("TELLER");
        assertEquals("BANKING", teller.getParentId());
        assertFalse(teller.isMandatory());
        // List equality means TELLER holds exactly this one artefact.
        assertEquals(Arrays.asList(MICROFLOW), teller.getArtefactList());
        // containsAll only needs these two BOs among the artefacts of SYSTEMBOS, so other
        // artefacts may be filed there too.
        assertTrue(((CategoryDT) categories.get("SYSTEMBOS")).getArtefactList().containsAll(
                Arrays.asList("Category", "Currency")));

        Map artefacts = (Map) send(request(59, adminLocator, map()));
        // Filed artefacts are found by the ids the categories hold, and shown under the same name.
        ArtefactDT microflow = (ArtefactDT) artefacts.get(MICROFLOW);
        // For the microflow, the map key and the display name are the artefact id, while getId
        // gives the name "Application ID count". For Currency, all three are the same.
        assertEquals(1, microflow.getType());
        assertEquals(MICROFLOW, microflow.getDisplayName());
        assertEquals("Application ID count", microflow.getId());
        ArtefactDT currency = (ArtefactDT) artefacts.get("Currency");
        assertEquals(3, currency.getType());
        assertEquals("Currency", currency.getId());
        assertEquals("Currency", currency.getDisplayName());
    }

    @Test
    public void createdCategoryIsStoredAndDeletingTakesItsDescendantsAndLinks() {
        // The new category's id comes from the runtime, so the test takes it from the reply and
        // uses it for the child category and the row counts.
        CategoryDT loans = create(TEST_PREFIX + "Loans", "TELLER");
        assertEquals("TELLER", loans.getParentId());
        assertFalse(loans.isMandatory());
        // A count of 1 over id, name and parent together shows the row was stored with all three
        // as sent.
        assertEquals(1, count("BFTB_CATEGORISATION", "BFCATEGORYIDPK = ? AND BFDISPLAYNAME = ? AND BFPARENTID = ?",
                loans.getId(), TEST_PREFIX + "Loans", "TELLER"));
        CategoryDT car = create(TEST_PREFIX + "CarLoans", loans.getId());
        // No command links an artefact here, so the link row is inserted directly, with the
        // category id and the artefact id joined by "-" as its key.
        update("INSERT INTO BANKFUSION.BFTB_CATEGORYARTEFACTLINK (BFLINKIDPK, BFCATEGORYID, BFARTEFACTID) VALUES (?, ?, ?)",
                car.getId() + "-" + MICROFLOW, car.getId(), MICROFLOW);

        // The view sends the descendants first and the category chosen last.
        Object reply = send(request(61, adminLocator, map("CATEGORYLIST", new java.util.ArrayList(Arrays.asList(car
                .getId(), loans.getId())))));
        // Command 61 answers Boolean.TRUE when it has deleted the listed categories.
        assertEquals(Boolean.TRUE, reply);
        assertEquals(0, count("BFTB_CATEGORISATION", "BFCATEGORYIDPK IN (?, ?)", loans.getId(), car.getId()));
        // The child's link goes with the child.
        assertEquals(0, count("BFTB_CATEGORYARTEFACTLINK", "BFCATEGORYID = ?", car.getId()));
        // TELLER's own link to the same artefact survives, so deleting only removes links of the
        // categories that were listed.
        assertEquals(1, count("BFTB_CATEGORYARTEFACTLINK", "BFCATEGORYID = ? AND BFARTEFACTID = ?", "TELLER",
                MICROFLOW));
    }

    private CategoryDT create(String name, String parentId) {
        // Command 60 takes the display name and parent id. String.valueOf(reply) is used as the
        // message so that any reply other than a CategoryDT is shown when the check fails.
        Object reply = send(request(60, adminLocator, map("DISPLAYNAME", name, "PARENTID", parentId)));
        assertTrue(String.valueOf(reply), reply instanceof CategoryDT);
        assertEquals(name, ((CategoryDT) reply).getDisplayName());
        return (CategoryDT) reply;
    }
}
