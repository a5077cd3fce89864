/*
 * Tests that Category changes made through the shared persistence factory appear as lines of the
 * current audit file. Each test creates a category with a fresh id, then changes, rolls back,
 * removes or rolls over, and reads back only the lines of that id. The class setup must run first:
 * it logs in the system user and stores the AuditService and the persistence factory in static
 * fields used by every helper. Each test ends by removing its category, so a failed assertion
 * leaves that row behind.
 */
package com.oblatro.bankfusion.subsystem.audit.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.bo.refimpl.IBOCategory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditManager;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Changes of business objects committed through the persistence factory are recorded by
 * the audit interceptor of the session and written by AuditService to the audit file of
 * conf/audit/auditConfig.xml, one line per change with its old and new values.
 */
public class AuditServiceTest {

    private static AuditService auditService;

    private static IPersistenceObjectsFactory factory;

    @BeforeClass
    public static void startRuntimeAndLogIn() {
        // Runs once for the class, before the service lookups below.
        LocalRuntime.loginSystemUser();
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        auditService = (AuditService) serviceManager.getServiceForName("AuditService");
        factory = ((IPersistenceService) serviceManager.getServiceForName("PersistenceService"))
                .getPersistenceFactory();
    }

    /** The audit lines of a category, read from the audit file the service writes now. */
    private static List<String> auditLinesOf(String categoryID) throws IOException {
        // The file is located anew on each call from the zone's current running directory and file
        // name, so a read made after a rollover sees the new file.
        String zone = BankFusionThreadLocal.getUserZone();
        File file = new File(new File(auditService.getAuditLocation(), AuditManager.getInstance().getRunningDir(zone)),
                AuditManager.getInstance().getAuditFileName(zone));
        List<String> lines = new ArrayList<String>();
        // A missing file gives an empty list rather than an error, so a test expecting one line
        // then fails on the count.
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), Charset.defaultCharset())) {
                // The trailing " |" keeps ids apart by prefix: a line for AUDIT-123 does not match
                // when AUDIT-12 is looked up.
                if (line.contains("| primaryData=Category | secondaryData=" + categoryID + " |")) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static String createCategory(String type) {
        // The nano-time suffix gives each created category its own id, so lines left in the same
        // file by other tests or earlier runs are not counted.
        String id = "AUDIT-" + System.nanoTime();
        factory.beginTransaction();
        IBOCategory category = (IBOCategory) factory.getStatelessNewInstance("Category");
        category.setBoID(id);
        category.setF_DESCRIPTION("Audited category");
        category.setF_CATEGORYTYPE(type);
        factory.create("Category", category);
        factory.commitTransaction();
        return id;
    }

    /**
     * Nothing is saved explicitly. The setter works on the row found inside the transaction, and
     * the flag decides whether commit writes that change or rollback drops it.
     */
    private static void changeCategoryType(String id, String type, boolean commit) {
        factory.beginTransaction();
        ((IBOCategory) factory.findByPrimaryKey("Category", id, false)).setF_CATEGORYTYPE(type);
        if (commit) {
            factory.commitTransaction();
        } else {
            factory.rollbackTransaction();
        }
    }

    private static void removeCategory(String id) {
        factory.beginTransaction();
        factory.remove("Category", id);
        factory.commitTransaction();
    }

    @Test
    public void aCommittedChangeIsRecordedWithItsOldAndNewValue() throws IOException {
        String id = createCategory("TEST");
        changeCategoryType(id, "CHANGED", true);

        List<String> lines = auditLinesOf(id);
        // Two lines are expected: the create first, then the update. The list itself is the
        // failure message.
        assertEquals(lines.toString(), 2, lines.size());
        String update = lines.get(1);
        assertTrue(update, update.contains("| category=Persistence |"));
        assertTrue(update, update.contains("| operation=UPDATE |"));
        assertTrue(update, update.contains("| user=system |"));
        // Only the changed field: the values read from the row are the baseline, not changes.
        assertTrue(update, update.endsWith("| details=[f_CATEGORYTYPE: TEST -> CHANGED]"));
        removeCategory(id);
    }

    @Test
    public void aRolledBackChangeIsNotRecorded() throws IOException {
        String id = createCategory("TEST");
        changeCategoryType(id, "ROLLEDBACK", false);

        // Only the create line: the rolled-back change must leave no line.
        assertEquals(1, auditLinesOf(id).size());
        removeCategory(id);
    }

    @Test
    public void aCreateIsRecordedWithItsValuesAndADeleteByItsIdOnly() throws IOException {
        String id = createCategory("TEST");
        removeCategory(id);

        List<String> lines = auditLinesOf(id);
        assertEquals(lines.toString(), 2, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("| operation=CREATE |"));
        // A create lists every value set, each starting from null.
        assertTrue(lines.get(0), lines.get(0).contains("f_CATEGORYTYPE: null -> TEST"));
        assertTrue(lines.get(0), lines.get(0).contains("f_DESCRIPTION: null -> Audited category"));
        assertTrue(lines.get(1), lines.get(1).contains("| operation=DELETE |"));
        // The delete line has empty details: it identifies the row only by the secondaryData id.
        assertTrue(lines.get(1), lines.get(1).endsWith("| details=[]"));
    }

    @Test
    public void aRolloverStartsANewAuditFile() throws IOException {
        String zone = BankFusionThreadLocal.getUserZone();
        String runningDir = AuditManager.getInstance().getRunningDir(zone);
        // The rollover comes before the create, so the create line must be the only line for this
        // id in the new file.
        auditService.rollover();
        String id = createCategory("TEST");

        assertNotEquals(runningDir, AuditManager.getInstance().getRunningDir(zone));
        assertEquals(1, auditLinesOf(id).size());
        removeCategory(id);
    }
}
