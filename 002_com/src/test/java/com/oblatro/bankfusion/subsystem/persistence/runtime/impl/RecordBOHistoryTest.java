/*
 * Checks end to end, against a running runtime, that a Category whose history is recorded leaves
 * history rows when created, changed and removed, and that the RetrieveBOHistory step returns them
 * for an id and a date range. The runtime is started and a user logged in once for the class. Each
 * request clears the thread's state and builds a new environment for that user. Each change runs
 * in its own request and transaction; the step is then run through the repository service, and its
 * rows are compared as "operation field [old] -> [new]" strings. The audit file is read as well,
 * to count the lines written about the category.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.bo.refimpl.IBOCategory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.IRetrieveBOHistory;
import com.oblatro.bankfusion.subsystem.audit.IAuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditManager;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job R6: a business object whose history is recorded (Category, conf/persistence/recordBO.xml)
 * leaves history rows when it is created, changed and removed through the runtime's persistence
 * (the runtime's interceptor is this module's BOHistoryInterceptor, META-INF/services), and the
 * step RetrieveBOHistory returns them for a business id and a range of dates.
 */
public class RecordBOHistoryTest {

    /**
     * Locator of the user logged in by startRuntime, shared by every test and every request.
     */
    private static String userLocator;

    /**
     * Environment of the current request, rebuilt by beginRequest and handed to the step.
     */
    private BankFusionEnvironment environment;

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
        // The login happens once for the whole class, and every request reuses its locator.
        userLocator = new LoginProvider().login();
    }

    /**
     * Sets the thread up as a request of the system user, as the messaging sets up a command.
     */
    @Before
    public void beginRequest() {
        // Clears what the previous request left on the thread, so the factory read next belongs to
        // the new request.
        BankFusionThreadLocal.cleanUp();
        environment = new UtilHelper().createEnvironment(userLocator, null);
    }

    @Test
    public void aCreatedChangedAndRemovedCategoryLeavesHistoryRowsThatTheStepReturnsForItsIdAndDates()
            throws IOException {
        // The time suffix gives each run its own id, so rows left by earlier runs do not match it.
        String id = "R6" + System.currentTimeMillis();
        // This value and the one taken after the removal are each a second away from the changes,
        // so rows stamped at either edge still fall inside the range.
        Timestamp before = new Timestamp(System.currentTimeMillis() - 1000);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        IBOCategory category = (IBOCategory) factory.getStatelessNewInstance("Category");
        category.setBoID(id);
        category.setF_DESCRIPTION("Safes");
        category.setF_CATEGORYTYPE("TREASURY");
        category.setF_APPLICATIONID("BF");
        factory.create("Category", category);
        factory.commitTransaction();

        // Each change is made as a separate request, the way separate commands would make it.
        beginRequest();
        factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        // The found object is changed and the transaction committed; no explicit update call is
        // made.
        category = (IBOCategory) factory.findByPrimaryKey("Category", id, false);
        category.setF_DESCRIPTION("Night safes");
        factory.commitTransaction();

        beginRequest();
        factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        factory.remove("Category", factory.findByPrimaryKey("Category", id, false));
        factory.commitTransaction();
        Timestamp after = new Timestamp(System.currentTimeMillis() + 1000);

        // APPLICATIONID is recorded on update only, and did not change; a missing value reads as ""
        VectorTable history = retrieveHistory(id, before, after);
        // The rows go into a set because their order is not asserted; the size check below makes
        // sure no duplicate is hidden by the set.
        Set<String> rows = new HashSet<String>();
        for (int i = 0; i < history.size(); i++) {
            Map row = history.getRowTags(i);
            assertEquals("Category", row.get("BUSINESSOBJECTNAME"));
            rows.add(row.get("OPERTYPE") + " " + row.get("FIELDNAME") + " [" + row.get("OLDVALUE") + "] -> ["
                    + row.get("NEWVALUE") + "]");
        }
        // Create and delete each record two fields, while update records only the changed
        // description, so 2 + 1 + 2 = 5 rows.
        assertEquals(new HashSet<String>(Arrays.asList("Create f_DESCRIPTION [] -> [Safes]",
                "Create f_CATEGORYTYPE [] -> [TREASURY]", "Update f_DESCRIPTION [Safes] -> [Night safes]",
                "Delete f_DESCRIPTION [Night safes] -> []", "Delete f_CATEGORYTYPE [TREASURY] -> []")), rows);
        assertEquals(5, history.size());
        // A range that starts after the removal must return no rows, so the step must filter by
        // date.
        assertEquals(0, retrieveHistory(id, after, new Timestamp(after.getTime() + 60000)).size());
        // the interceptor of the session audits each change once, also when the step's own session
        // commits after them
        assertEquals(3, auditLinesOf(id));
    }

    @Test
    public void aMissingBusinessIdRaisesItsEvent() {
        try {
            // An empty string stands for a missing id here, and the end date is left null.
            retrieveHistory("", new Timestamp(System.currentTimeMillis()), null);
            fail("the business id is mandatory");
        } catch (BankFusionException e) {
            assertEquals(11400255, e.getMessageNumber());
        }
    }

    /** The lines of the audit file that the runtime writes now about the category. */
    private static long auditLinesOf(String id) throws IOException {
        // The audit's running directory and file name are chosen per user zone, so this thread's
        // zone is used.
        String zone = BankFusionThreadLocal.getUserZone();
        IAuditService audit = (IAuditService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("AuditService");
        File file = new File(new File(audit.getAuditLocation(), AuditManager.getInstance().getRunningDir(zone)),
                AuditManager.getInstance().getAuditFileName(zone));
        // The pipes on both sides of the id make a longer id that starts with this one fail to
        // match.
        return Files.readAllLines(file.toPath()).stream()
                .filter(line -> line.contains("| primaryData=Category | secondaryData=" + id + " |")).count();
    }

    private VectorTable retrieveHistory(String businessId, Timestamp from, Timestamp to) {
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");
        // The step is fetched for this request's environment, given its inputs, run, and then read
        // through its output list.
        IRetrieveBOHistory step = (IRetrieveBOHistory) repository.getActivityStep("RetrieveBOHistory", environment);
        step.setF_IN_bussinessID(businessId);
        step.setF_IN_FromDate(from);
        step.setF_IN_ToDate(to);
        step.process(environment);
        return step.getF_OUT_BOHistoryList();
    }
}
