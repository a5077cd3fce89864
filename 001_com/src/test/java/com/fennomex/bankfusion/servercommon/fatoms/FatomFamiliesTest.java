/*
 * Fatoms are fetched from the repository service by their logical name and run under a system-user
 * request, with a transaction that is opened before each test and rolled back after it. Fatoms
 * with dynamic tags are given an `ActivityStep` built around them. Its in-tags carry the inputs,
 * and its out-tags name the outputs to fill, each key starting as null. Failures are checked by
 * the message number of the `BankFusionException` that is thrown. Some steps are built directly
 * rather than fetched: the grid search and the supervisor cycle check.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorsID;
import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.SupervisorID;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IBOSConnector;
import com.fennomex.bankfusion.servercommon.steps.refimpl.ICreateEntityFatom;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IDeleteEntityFatom;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IGetTasksByStatus;
import com.fennomex.bankfusion.servercommon.steps.refimpl.ISelectEntityFatom;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IUpdateEntityFatom;
import com.fennomex.bankfusion.steps.refimpl.IValidateCredentials;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.SystemUserRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Fatoms of the step families created by the repository from their logical names
 * (ImplementationMap rows of sql/60-microflows.sql and sql/45-business-objects.sql) and run on the
 * seed rows of the database: authentication, the BO create, select, update and delete fatoms, the BO
 * connector and the tasks. The fatoms of dynamic tags take their tags from the activity step they run
 * for.
 */
public class FatomFamiliesTest {

    /**
     * Comes from `SystemUserRequest.begin()` and is replaced in the task test after the microflow
     * run.
     */
    private BankFusionEnvironment environment;

    /**
     * Whatever a test writes through this factory is undone by the rollback after the test, unless
     * the test commits first.
     */
    private IPersistenceObjectsFactory factory;

    @Before
    public void beginRequest() {
        environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
    }

    @After
    public void endRequest() {
        // The rollback acts on the latest factory, which the task test replaces partway through.
        factory.rollbackTransaction();
    }

    /**
     * The repository service is looked up on every call, and the caller casts the returned step to
     * the interface of its family.
     */
    private Object step(String name) {
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");
        return repository.getActivityStep(name, environment);
    }

    @Test
    public void theCredentialsOfTheSeededUserAreValidatedAndAWrongPasswordRaisesItsEvent() {
        // The same step instance first gets a wrong password, which must throw, and then the right
        // one, which must not.
        IValidateCredentials step = (IValidateCredentials) step("ValidateUserCredentials");
        step.setF_IN_USERID("bfadmin");
        step.setF_IN_PASSWORD("not the password");
        try {
            step.process(environment);
            fail("the password is wrong");
        } catch (BankFusionException e) {
            assertEquals(11400011, e.getMessageNumber());
        }
        step.setF_IN_PASSWORD("bfadmin");
        step.process(environment);
    }

    @Test
    public void aBusinessObjectIsCreatedSelectedUpdatedAndDeletedFromTheTagsOfItsSteps() {
        // The current time is appended to the "R5" prefix so each run creates a new key.
        String id = "R5" + System.currentTimeMillis();
        ICreateEntityFatom create = (ICreateEntityFatom) step("CreateEntityFatom");
        create.setF_IN_BOName("Category");
        ActivityStep createStep = new ActivityStep("CreateEntityFatom", create, "CreateCategory");
        // In-tags named BO name, underscore, attribute give the values of the new row.
        createStep.setInTags(tags("Category_BOID", id, "Category_DESCRIPTION", "Safes", "Category_CATEGORYTYPE",
                "TREASURY", "Category_APPLICATIONID", "BF"));
        create.process(environment, createStep);

        IUpdateEntityFatom update = (IUpdateEntityFatom) step("UpdateEntityFatom");
        update.setF_IN_BOName("Category");
        // The update is given the ID through a setter and only the tag it changes, so CATEGORYTYPE
        // keeps the value it was created with.
        update.setF_IN_Id(id);
        ActivityStep updateStep = new ActivityStep("UpdateEntityFatom", update, "UpdateCategory");
        updateStep.setInTags(tags("Category_DESCRIPTION", "Night safes"));
        update.process(environment, updateStep);

        ISelectEntityFatom select = (ISelectEntityFatom) step("SelectEntityFatom");
        select.setF_IN_BOName("Category");
        // The ID is lowercased here, for example "R5123" becomes "r5123", and the select must
        // still find the row.
        select.setF_IN_Id(id.toLowerCase());
        ActivityStep selectStep = new ActivityStep("SelectEntityFatom", select, "SelectCategory");
        // The null out-tags name the attributes to read, and the result must hold exactly these
        // two keys with their values.
        selectStep.setOutTags(tags("Category_DESCRIPTION", null, "Category_CATEGORYTYPE", null));
        select.process(environment, selectStep);
        assertEquals(tags("Category_DESCRIPTION", "Night safes", "Category_CATEGORYTYPE", "TREASURY"), selectStep
                .getOutTags());

        IDeleteEntityFatom delete = (IDeleteEntityFatom) step("DeleteEntityFatom");
        delete.setF_IN_BOName("Category");
        delete.setF_IN_Id(id);
        delete.process(environment, new ActivityStep("DeleteEntityFatom", delete, "DeleteCategory"));
        // The commit writes the delete before the query runs in a new transaction, so the rollback
        // after the test cannot bring the row back.
        factory.commitTransaction();
        factory.beginTransaction();
        ArrayList key = new ArrayList();
        key.add(id);
        assertTrue(factory.findByQuery("Category", " WHERE boID = ?", key, null, true).isEmpty());
    }

    @Test
    public void selectingAnIdThatNoListedBusinessObjectHoldsRaisesTheNotFoundEvent() {
        ISelectEntityFatom select = (ISelectEntityFatom) step("SelectEntityFatom");
        select.setF_IN_BOName("Category");
        // An unknown ID gives message 10500001, the same number the BO connector raises for an
        // unknown key.
        select.setF_IN_Id("NOSUCHCATEGORY");
        ActivityStep selectStep = new ActivityStep("SelectEntityFatom", select, "SelectCategory");
        selectStep.setOutTags(tags("Category_DESCRIPTION", null));
        try {
            select.process(environment, selectStep);
            fail("no category has the id");
        } catch (BankFusionException e) {
            assertEquals(10500001, e.getMessageNumber());
        }
    }

    @Test
    public void theBOConnectorFindsARowByItsKeyAndAnUnknownKeyRaisesItsEventUnlessErrorsAreHandled() {
        IBOSConnector step = (IBOSConnector) step("BOSConnector");
        step.setF_IN_BOTYPEID("Category");
        step.setF_IN_mode("find");
        step.setF_IN_method("findByPrimaryKey()");
        ActivityStep activityStep = new ActivityStep("BOSConnector", step, "FindCategory");
        // Tags for the connector use bare attribute names without the BO prefix, and NOOFROWS
        // comes back as an Integer.
        activityStep.setInTags(tags("BOID", "CASHDRAWERS"));
        activityStep.setOutTags(tags("DESCRIPTION", null, "CATEGORYTYPE", null, "NOOFROWS", null));
        step.process(environment, activityStep);
        assertEquals(tags("DESCRIPTION", "Cash Drawers", "CATEGORYTYPE", "TELLER", "NOOFROWS", Integer.valueOf(1)),
                activityStep.getOutTags());

        // The same activity step is reused, so its out-tags are set again to drop the values from
        // the previous run.
        activityStep.setInTags(tags("BOID", "NOSUCHCATEGORY"));
        activityStep.setOutTags(tags("DESCRIPTION", null, "NOOFROWS", null));
        try {
            step.process(environment, activityStep);
            fail("no category has the key");
        } catch (BankFusionException e) {
            assertEquals(10500001, e.getMessageNumber());
        }
        // With HANDLE_ERROR true in the in-tags, the unknown key no longer throws; NOOFROWS comes
        // back as 0.
        activityStep.setInTags(tags("BOID", "NOSUCHCATEGORY", "HANDLE_ERROR", Boolean.TRUE));
        step.process(environment, activityStep);
        assertEquals(Integer.valueOf(0), activityStep.getOutTags().get("NOOFROWS"));
    }

    @Test
    public void aPageBeyondTheLastOfAPagedFindReportsNoMorePages() {
        IBOSConnector step = (IBOSConnector) step("BOSConnector");
        step.setF_IN_BOTYPEID("Category");
        step.setF_IN_mode("find");
        step.setF_IN_method("findAll()");
        // Ten rows per page with page 2 requested: the two rows round up to one page, so page 2
        // lies beyond it. The page outputs are read from the step's getters rather than from the
        // out-tags.
        step.setF_IN_PAGINGSUPPORT("y");
        step.setF_IN_NUMBEROFROWS(Integer.valueOf(10));
        step.setF_IN_PAGENUMBER(Integer.valueOf(2));
        step.addColumnName("BOID");
        ActivityStep activityStep = new ActivityStep("BOSConnector", step, "FindCategories");
        activityStep.setInTags(tags());
        activityStep.setOutTags(tags("result", null, "NOOFROWS", null, "TOTALPAGES", null, "HASMOREPAGES", null));
        step.process(environment, activityStep);
        // the two seeded categories fill one page
        assertEquals(Integer.valueOf(1), step.getF_OUT_TOTALPAGES());
        assertEquals(Boolean.FALSE, step.isF_OUT_HASMOREPAGES());
    }

    @Test
    public void subtotalsAndTheGrandTotalWithoutDetailsAreReturnedWithoutTheDetailRows() {
        IBOSConnector step = (IBOSConnector) step("BOSConnector");
        step.setF_IN_BOTYPEID("Category");
        step.setF_IN_mode("find");
        step.setF_IN_method("findAll()");
        // Column data types are declared for the three columns, and the query ordered by
        // CATEGORYTYPE is passed as the QueryObject in-tag.
        step.setColumnDataType("CATEGORYTYPE", DataType.STRING);
        step.setColumnDataType("SRNO", DataType.INTEGER);
        step.setColumnDataType("SELECT", DataType.BOOLEAN);
        Query byType = new Query();
        byType.getOrder().add(new Object[] { "CATEGORYTYPE" });
        ActivityStep activityStep = new ActivityStep("BOSConnector", step, "TotalCategories");
        activityStep.setInTags(tags("SUBTOTALSTATUS", Boolean.TRUE, "GRANDTOTALSTATUS", Boolean.TRUE, "DETAILSTATUS",
                Boolean.FALSE, "QueryObject", byType));
        activityStep.setOutTags(tags("result", null, "NOOFROWS", null));
        step.process(environment, activityStep);
        VectorTable totals = (VectorTable) activityStep.getOutTags().get("result");
        // Rows are counted by kind: 'D' detail, 'G' grand total and 'S' subtotal. A size of S + 1
        // means that, with details off, the result holds only subtotal rows and one grand total.
        assertEquals(0, totals.getRowCount('D'));
        assertEquals(1, totals.getRowCount('G'));
        assertTrue(totals.getRowCount('S') > 0);
        assertEquals(totals.getRowCount('S') + 1, totals.size());
    }

    @Test
    public void aGrandTotalAloneOfAllRowsIsSummedWithoutAQuery() {
        IBOSConnector step = (IBOSConnector) step("BOSConnector");
        step.setF_IN_BOTYPEID("Category");
        step.setF_IN_mode("find");
        step.setF_IN_method("findAll()");
        step.setColumnDataType("CATEGORYTYPE", DataType.STRING);
        step.setColumnDataType("SRNO", DataType.INTEGER);
        step.setColumnDataType("SELECT", DataType.BOOLEAN);
        ActivityStep activityStep = new ActivityStep("BOSConnector", step, "TotalAllCategories");
        // No QueryObject is given, and with details on and subtotals off the table is the detail
        // rows plus one grand total row.
        activityStep.setInTags(tags("SUBTOTALSTATUS", Boolean.FALSE, "GRANDTOTALSTATUS", Boolean.TRUE, "DETAILSTATUS",
                Boolean.TRUE));
        activityStep.setOutTags(tags("result", null, "NOOFROWS", null));
        step.process(environment, activityStep);
        VectorTable table = (VectorTable) activityStep.getOutTags().get("result");
        assertEquals(1, table.getRowCount('G'));
        assertEquals(table.getRowCount('D') + 1, table.size());
    }

    @Test
    public void aSupervisorLoopAboveTheAddedSupervisorEndsTheCycleCheck() {
        // The links form a chain from R5A to R5B to R5C, with a loop back to R5B. Adding R5A as a
        // supervisor of R5U walks into that loop, and the check must still return, reporting no
        // cycle because the loop does not lead back to R5U.
        link("R5L1", "R5A", "R5B");
        link("R5L2", "R5B", "R5C");
        link("R5L3", "R5C", "R5B");
        SupervisorID added = new SupervisorID();
        added.setUSERID("R5A");
        MaintainUserSupervisor request = new MaintainUserSupervisor();
        request.setUSERID("R5U");
        request.setAddSupervisorsID(new AddSupervisorsID());
        request.getAddSupervisorsID().addSupervisorID(added);
        CheckForCyclicalDependencyStep step = new CheckForCyclicalDependencyStep(environment);
        step.setF_IN_MaintainUserSupervisor(request);
        step.process();
        assertFalse(step.isF_OUT_cycleExists());
    }

    /**
     * Each link is created in the open transaction, so the rollback after the test removes it.
     */
    private void link(String id, String user, String supervisor) {
        IBOUserSupervisorLink link = (IBOUserSupervisorLink) factory.getStatelessNewInstance("UserSupervisorLink");
        link.setBoID(id);
        link.setF_USERID(user);
        link.setF_SUPERVISORID(supervisor);
        factory.create("UserSupervisorLink", link);
    }

    @Test
    public void theGridSearchTakesDotsAndBracketsLiterally() {
        // Three one-row tables are joined into one. "a.c" must match only "a.c" and not "abc", so
        // the dot is taken as itself. "(tel%" must find "(teller)", so the bracket is taken as
        // itself while % covers the rest of the value.
        VectorTable rows = new VectorTable();
        rows.addAll(new VectorTable(tags("NAME", "a.c")));
        rows.addAll(new VectorTable(tags("NAME", "abc")));
        rows.addAll(new VectorTable(tags("NAME", "(teller)")));
        SearchFromGridActivityStep step = new SearchFromGridActivityStep();
        step.setF_IN_InputList(rows);
        step.setF_IN_ColumnNameToSearchFrom("NAME");
        step.setF_IN_InputSearchString("a.c");
        step.process(environment);
        assertEquals(Integer.valueOf(1), step.getF_OUT_OutPutCollection_NOOFROWS());
        assertEquals("a.c", step.getF_OUT_OutPutCollection().getRowTags(0).get("NAME"));
        step.setF_IN_InputSearchString("(tel%");
        // The same step is run a second time, and its output holds one row again, so the first
        // search's results are replaced and not added to.
        step.process(environment);
        assertEquals(Integer.valueOf(1), step.getF_OUT_OutPutCollection_NOOFROWS());
        assertEquals("(teller)", step.getF_OUT_OutPutCollection().getRowTags(0).get("NAME"));
    }

    @Test
    public void theOpenTaskListsOfATypeRaisedByAUserAreListedWithTheMicroflowThatRaisedThem() {
        ReferralKeyValue user = new ReferralKeyValue();
        user.setKey("user_name");
        user.setValue("bfadmin");
        ReferralKeyValueData keyValues = new ReferralKeyValueData();
        keyValues.addReferralKeyValueData(user);
        TaskDetails approval = new TaskDetails();
        approval.setTaskName("business.approval");
        approval.setParkingRequired("true");
        // A value of -1 is passed for both the timeout and the alert.
        approval.setTimesOutIn(Integer.valueOf(-1));
        approval.setAlertBefore(Integer.valueOf(-1));
        approval.setReferralKeyValueData(keyValues);
        // the microflow raises the approval and parks, as a client runs it (command 131)
        ServerCommandRequest run = SecurityCommandSupport.request(131, SystemUserRequest.userLocator(), tags(
                "TaskDetails", approval));
        // The microflow to run is named in the request header.
        run.getHeader().setMfID("ApplicationIDApproval");
        // The reply is a Throwable whose cause is the parked exception; its task comments are
        // keyed by task ID, and the first key is taken.
        Throwable parked = ((Throwable) SecurityCommandSupport.send(run)).getCause();
        String taskId = ((MicroflowIsParkedException) parked).getTaskComments().keySet().iterator().next();
        // A new request and transaction are opened to read the task the microflow wrote, and the
        // rollback after the test acts on this new factory.
        environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
        String taskListId = ((IBOTask) factory.findByPrimaryKey("Task", taskId, false)).getF_TASKLISTID();

        IGetTasksByStatus step = (IGetTasksByStatus) step("GetTasksByStatus");
        step.setF_IN_TaskType("Approval");
        step.setF_IN_RaisedBy("system");
        // The run was sent with the system user's locator, and the step is asked for open tasks
        // raised by "system".
        step.setF_IN_TaskStatus("Open");
        step.process(environment);
        VectorTable lists = step.getF_OUT_Tasks();
        Map<Object, Object> microflows = new HashMap<Object, Object>();
        // Each row's task-list ID in tag "0" is mapped to its RESOURCE_DISPLAYNAME, so other open
        // lists in the result do not affect the check.
        for (int i = 0; i < lists.size(); i++) {
            microflows.put(lists.getRowTags(i).get("0"), lists.getRowTags(i).get("RESOURCE_DISPLAYNAME"));
        }
        assertEquals("Application ID approval", microflows.get(taskListId));
    }

    @Test
    public void aBlankTaskTypeListsNoTaskListsInsteadOfFailingTheQuery() {
        IGetTasksByStatus step = (IGetTasksByStatus) step("GetTasksByStatus");
        // An empty task type must give an empty result rather than an exception.
        step.setF_IN_TaskType("");
        step.setF_IN_RaisedBy("system");
        step.setF_IN_TaskStatus("Open");
        step.process(environment);
        assertEquals(0, step.getF_OUT_Tasks().size());
    }

    /**
     * Pairs of name and value; null values are allowed and serve as out-tag placeholders. An odd
     * count throws on the missing value.
     */
    private static Map tags(Object... namesAndValues) {
        Map tags = new HashMap();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            tags.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return tags;
    }
}
