/*
 * Logs in once for the whole class through DesignerSession, resets the CategoryManager singleton
 * and keeps the instance in a static field that both tests read. The tree test walks the
 * categories level by level by display name and checks parent ids, artefact lists, descendants,
 * one artefact's type and the process list. The search test runs several searchArtefacts calls in
 * a row on that same manager and checks visibility flags. The manager is shared, so clearSearch
 * runs after each test to restore the visibility that a search changed.
 */
package com.fennomex.bankfusion.categorisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.DesignerSession;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The designer's category manager, logged in as the category view finds it, builds the
 * tree of the server's categories with the artefacts filed under them (commands 58 and 59), and its
 * search leaves visible only the artefacts whose whole name matches the pattern and whose type is
 * the one asked for.
 */
public class CategoryManagerTest {

    /**
     * Id of the micro-flow the tests expect on the server: filed under Banking > Teller, of
     * artefact type 1, with display name "Application ID count".
     */
    private static final String MICROFLOW = "ApplicationIDCount";

    /**
     * Shared by all tests and set only in loginAndLoad, so no test can run without that setup.
     */
    private static CategoryManager manager;

    @BeforeClass
    public static void loginAndLoad() {
        // Order matters: the session is set up and logged in, the manager is marked connected and
        // reset, and only then is the instance taken.
        DesignerSession.setUp();
        DesignerSession.loginOrFail();
        CategoryManager.setConnected(true);
        CategoryManager.cleanCategoryManager();
        manager = CategoryManager.getInstance();
    }

    @AfterClass
    public static void logout() {
        // Reset before logout, in the same order as the setup.
        CategoryManager.cleanCategoryManager();
        DesignerSession.logout();
    }

    @After
    public void clearSearch() {
        // Runs after each test because searchArtefacts changes visibility flags on the shared
        // manager.
        manager.clearSearch();
    }

    @Test
    public void treeHoldsTheServersCategoriesWithTheirArtefacts() {
        // find searches only the list it is given, so nested categories are reached one level at a
        // time, first Banking and then Teller.
        CategoryDT banking = find(manager.getCategoryList(), "Banking");
        assertEquals("-1", banking.getParentId());
        CategoryDT teller = find(banking.getCategoryList(), "Teller");
        assertEquals(Arrays.asList(MICROFLOW), teller.getArtefactList());
        // Descendants are asked for by upper-case id, while find matches display names; TELLER
        // must be among them and SYSTEMBOS must not.
        List descendants = manager.getCategoryDecendants("BANKING");
        assertTrue(descendants.contains("TELLER"));
        assertFalse(descendants.contains("SYSTEMBOS"));
        CategoryDT system = find(manager.getCategoryList(), "System");
        assertTrue(system.isMandatory());
        assertTrue(find(system.getCategoryList(), "BusinessObjects").getArtefactList().contains("Currency"));

        // Type 1 is the type the later searches pass to pick out this micro-flow.
        assertEquals(1, manager.getArtefact(MICROFLOW).getType());
        // The loop keeps the last process with the id; if there is none, process stays null and
        // the display-name check fails with a NullPointerException.
        BusinessProcessValueObject process = null;
        for (Object bp : manager.getBPList()) {
            if (MICROFLOW.equals(((BusinessProcessValueObject) bp).getProcessId())) {
                process = (BusinessProcessValueObject) bp;
            }
        }
        assertEquals("Application ID count", process.getDisplayName());
    }

    @Test
    public void searchLeavesVisibleTheArtefactsWhoseWholeNameAndTypeMatch() {
        // With type -1, "Cu*" leaves Currency visible and hides Category and the micro-flow.
        manager.searchArtefacts("Cu*", -1);
        assertTrue(manager.getArtefact("Currency").isVisible());
        assertFalse(manager.getArtefact("Category").isVisible());
        assertFalse(manager.getArtefact(MICROFLOW).isVisible());

        // With type 1 the same pattern hides Currency, so the type filter applies as well as the
        // name pattern.
        manager.searchArtefacts("Cu*", 1);
        assertFalse(manager.getArtefact("Currency").isVisible());
        manager.searchArtefacts("Application*", 1);
        assertTrue(manager.getArtefact(MICROFLOW).isVisible());
        // "Curr" without a wildcard hides Currency: the whole name has to match, a prefix is not
        // enough.
        manager.searchArtefacts("Curr", -1);
        assertFalse(manager.getArtefact("Currency").isVisible());

        // Category, hidden since the first search, is visible again after clearSearch.
        manager.clearSearch();
        assertTrue(manager.getArtefact("Category").isVisible());
    }

    private static CategoryDT find(List categories, String name) {
        for (Object category : categories) {
            if (name.equals(((CategoryDT) category).getDisplayName())) {
                return (CategoryDT) category;
            }
        }
        // Fails the test with the name sought and the list searched, so a missing category shows
        // what was there.
        throw new AssertionError(name + " not among " + categories);
    }
}
