/*
 * Tests steps that are either fetched from the repository service by logical name or constructed
 * directly, and runs each against the database within one transaction per test. Before each test a
 * system-user request and a transaction begin; after each test the transaction is rolled back, so
 * rows one test creates through the factory are not seen by the next. Many tests first create the
 * rows a step reads, such as hosts, permissions, resources, categories or screen associations.
 * They then run the step and assert on its outputs, on rows found by query, or on the message
 * number of a thrown BankFusionException. The tests that set a configuration property, inject an
 * event code or put a cache entry undo it in a finally block.
 */
package com.fennomex.bankfusion.steps.refimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.AmendModule;
import bf.com.oblatro.bankfusion.attributes.AmendModuleList;
import bf.com.oblatro.bankfusion.attributes.AmendVersion;
import bf.com.oblatro.bankfusion.attributes.AmendVersionList;
import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;
import bf.com.oblatro.bankfusion.attributes.UDFDataType;
import bf.com.oblatro.bankfusion.attributes.UDFField;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.fennomex.bankfusion.bo.refimpl.IBOApplicationCategories;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.bo.refimpl.IBOHostUser;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IQueryConnector;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.BFTCResourceBundleUpdater;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.SystemUserRequest;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Steps of the step families created by the repository from their logical names
 * (ImplementationMap rows of sql/60-microflows.sql and sql/45-business-objects.sql) and run on the
 * seed rows of the database and rows of their own: security administration, applications, user-defined
 * fields, branches, supervisors and the query connector.
 */
public class StepFamiliesTest {

    /**
     * Set anew for each test by beginRequest; every step in this class is constructed with, or
     * processed in, this environment.
     */
    private BankFusionEnvironment environment;

    /**
     * Transaction factory for the current test; every row the tests create with it is undone by
     * the rollback in endRequest.
     */
    private IPersistenceObjectsFactory factory;

    @Before
    public void beginRequest() {
        environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
    }

    @After
    public void endRequest() {
        // Rolling back rather than committing leaves the seed rows unchanged across tests, so
        // tests may reuse ids such as TELLER without colliding.
        factory.rollbackTransaction();
    }

    /**
     * Asks the repository service to create the step for a logical name and returns it untyped, so
     * each test casts it to the interface it needs; a mapping to another type would fail at that
     * cast with ClassCastException.
     */
    private Object step(String name) {
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");
        return repository.getActivityStep(name, environment);
    }

    @Test
    public void securityAdministrationFindsThePermissionByItsNameInAnyCase() {
        IGetPermissionIdForPermissionName step = (IGetPermissionIdForPermissionName) step("GetPermissionIdForPermissionName");
        // The name is given in lower case and the expected id is all capitals, so the test passes
        // only if the lookup ignores case.
        step.setF_IN_PermissionName("securityadministration");
        step.process(environment);
        assertEquals("SECURITYADMINISTRATION", step.getF_OUT_PermissionId());
    }

    @Test
    public void aPermissionWithoutItsMandatoryNameRaisesItsEvent() {
        ICreatePermissionValidation step = (ICreatePermissionValidation) step("CreatePermissionValidation");
        // Only the operation is set and no permission name is supplied, which the test expects to
        // raise message number 11400063.
        step.setF_IN_operation("CreatePermissionService");
        try {
            step.process(environment);
            fail("the permission has no name");
        } catch (BankFusionException e) {
            assertEquals(11400063, e.getMessageNumber());
        }
    }

    @Test
    public void anArtefactAPermissionAlreadyHasIsNotGrantedAgainButANewOneIs() {
        IBOPermission permission = (IBOPermission) factory.getStatelessNewInstance("Permission");
        // The id is the upper-case form of the name set below; the grant row and the final query
        // both refer to the permission by this id.
        permission.setBoID("TELLER'S LIMITS");
        permission.setF_PERMISSIONNAME("Teller's limits");
        factory.create("Permission", permission);
        IBOResource resource = (IBOResource) factory.getStatelessNewInstance("Resource");
        resource.setBoID("R8LIMITS-1");
        resource.setF_ARTEFACTID("R8LIMITS");
        // Type 1 matches the artefact type "1" given to the step's list below.
        resource.setF_TYPE(1);
        resource.setF_LASTPUBLISHED(new Timestamp(System.currentTimeMillis()));
        factory.create("Resource", resource);
        IBOResourcePermission granted = (IBOResourcePermission) factory.getStatelessNewInstance("ResourcePermission");
        granted.setBoID("R8LIMITS-GRANT");
        granted.setF_PERMISSIONID("TELLER'S LIMITS");
        granted.setF_RESOURCEID("R8LIMITS");
        // This grant already links the permission to R8LIMITS, so one of the two artefacts passed
        // to the step is already granted and the other, R8LIMITS-NEW, is not.
        factory.create("ResourcePermission", granted);

        ArtefactPermission artefact = new ArtefactPermission();
        artefact.setARTEFACTID("R8LIMITS");
        ArtefactPermission newArtefact = new ArtefactPermission();
        newArtefact.setARTEFACTID("R8LIMITS-NEW");
        AddArtefactPermission added = new AddArtefactPermission();
        added.addArtefactPermission(artefact);
        added.addArtefactPermission(newArtefact);
        ArtefactPermissionList list = new ArtefactPermissionList();
        // The list names the permission by its display name, not by its id.
        list.setPermissionName("Teller's limits");
        list.setArtefactType("1");
        list.setAddArtefactPermission(added);
        UpdateArtefactPermissionImpl step = new UpdateArtefactPermissionImpl(environment);
        step.setF_IN_artefactPermList(list);
        step.setF_IN_isBftc(Boolean.TRUE);
        // If the step throws with any number other than 10500004 the assertion fails; if it does
        // not throw at all, the row count below still decides the test.
        try {
            step.process(environment);
        } catch (BankFusionException e) {
            // its last act clears the security referral of the permission, a business object this
            // runtime does not map
            assertEquals(10500004, e.getMessageNumber());
        }
        ArrayList<Object> params = new ArrayList<Object>();
        params.add("TELLER'S LIMITS");
        // Two rows are expected: the existing R8LIMITS grant and one new grant for R8LIMITS-NEW.
        // Granting R8LIMITS a second time would make the count three.
        assertEquals(2, factory.findByQuery("ResourcePermission", " WHERE f_PERMISSIONID = ? ", params, null, true).size());
    }

    @Test
    public void theDetailOfAUserSetsItsApplicationsApartFromTheOthers() {
        // Two hosts exist but only TELLER is linked to bfadmin, so Teller should be the single
        // associated application and Lending the single available one.
        host("TELLER", "Teller");
        host("LENDING", "Lending");
        IBOHostUser link = (IBOHostUser) factory.getStatelessNewInstance("HostUser");
        link.setBoID("TELLER-bfadmin");
        link.setF_HOSTID("TELLER");
        link.setF_USERID("bfadmin");
        factory.create("HostUser", link);

        IGetUserDetailStep step = (IGetUserDetailStep) step("GetUserDetailStep");
        step.setF_IN_UserID("bfadmin");
        step.process(environment);
        // The associated list is checked by host id under BOID, while the available list is
        // checked by display name under HOSTDISPLAYNAME.
        assertEquals(1, step.getF_OUT_UserDetail().getUserApplications().length);
        assertEquals("Teller", step.getF_OUT_UserDetail().getUserApplications(0).getApplication());
        assertEquals(Integer.valueOf(1), step.getF_OUT_associatedAppList_NOOFROWS());
        assertEquals("TELLER", step.getF_OUT_associatedAppList().getRowTags(0).get("BOID"));
        assertEquals(Integer.valueOf(1), step.getF_OUT_availableAppList_NOOFROWS());
        assertEquals("Lending", step.getF_OUT_availableAppList().getRowTags(0).get("HOSTDISPLAYNAME"));
    }

    /**
     * Creates a Host row in the test transaction whose id and short name are both the given id.
     */
    private void host(String id, String displayName) {
        IBOHost host = (IBOHost) factory.getStatelessNewInstance("Host");
        host.setBoID(id);
        host.setF_HOSTSHORTNAME(id);
        host.setF_HOSTDISPLAYNAME(displayName);
        factory.create("Host", host);
    }

    @Test
    public void theCategoriesOfAnApplicationAreListedOnceEach() {
        // Four rows: BF has Teller in versions 1.0 and 2.0 plus Lending, and TREASURY has Dealing.
        // For host BF the distinct categories are Teller and Lending, so two rows come back, not
        // three, and Dealing is absent.
        applicationCategory("BF-TELLER-1", "BF", "1.0", "Teller");
        applicationCategory("BF-TELLER-2", "BF", "2.0", "Teller");
        applicationCategory("BF-LENDING-1", "BF", "1.0", "Lending");
        applicationCategory("TREASURY-1", "TREASURY", "1.0", "Dealing");

        IRetrieveApplicationCategories step = (IRetrieveApplicationCategories) step("RetrieveApplicationCategories");
        step.setF_IN_hostName("BF");
        step.process(environment);
        VectorTable categories = step.getF_OUT_ListOfCategories();
        Set<Object> names = new HashSet<Object>();
        for (int i = 0; i < categories.size(); i++) {
            names.add(categories.getRowTags(i).get("APPCATEGORY"));
        }
        // A size of 2 shows the second Teller row was not listed again; the set comparison then
        // checks which names came back.
        assertEquals(2, categories.size());
        assertEquals(new HashSet<Object>(Arrays.asList("Teller", "Lending")), names);
    }

    /**
     * Creates one ApplicationCategories row; several rows may share an application id and differ
     * only in version or category.
     */
    private void applicationCategory(String id, String applicationId, String version, String category) {
        IBOApplicationCategories row = (IBOApplicationCategories) factory.getStatelessNewInstance("ApplicationCategories");
        row.setBoID(id);
        row.setF_APPLICATIONID(applicationId);
        row.setF_APPLICATIONVERSION(version);
        row.setF_APPCATEGORY(category);
        factory.create("ApplicationCategories", row);
    }

    @Test
    public void theUserDefinedFieldsOfABusinessObjectAreListedForDisplay() {
        UDFDataType type = new UDFDataType();
        type.setBASEDATATYPE("Boolean");
        UDFField details = new UDFField();
        details.setDATATYPE(type);
        details.setLABELNAME("Head office");
        details.setDEFAULTVALUE("Y");
        details.setDISPLAYTYPE("CheckBox");
        UDFInformation field = new UDFInformation();
        field.setUDFNAME("UDF_HEADOFFICE");
        field.setASSOCIATEDBO("Branch");
        field.setUDFFIELDDETAILS(details);
        field.setDATABASECOLUMNSIZE(Integer.valueOf(1));
        // Publishes the field definition for the Branch business object, so the step below has
        // exactly this one field to list.
        UserDefinedFieldsUtil.publishDataToUDFInformation(field);

        IGetAllUDFFields step = (IGetAllUDFFields) step("GetAllUDFFields");
        step.setF_IN_BOName("Branch");
        step.process(environment);
        UDFInformation[] fields = step.getF_OUT_udfFields().getUDFDataGroup();
        assertEquals(1, fields.length);
        // The field is published as UDF_HEADOFFICE with the Boolean default Y, but the test
        // expects it listed as HEADOFFICE with default true and marked as selected.
        assertEquals("HEADOFFICE", fields[0].getUDFNAME());
        assertEquals("Head office", fields[0].getUDFFIELDDETAILS().getLABELNAME());
        assertEquals("true", fields[0].getUDFFIELDDETAILS().getDEFAULTVALUE());
        assertTrue(fields[0].isSELECT());
    }

    @Test
    public void theLabelsOfAScreenKeepTheirEscapedCharactersWhenAFieldIsAdded() throws Exception {
        IBOUDFBOScreenAssociation association = (IBOUDFBOScreenAssociation) factory
                .getStatelessNewInstance("UDFBOScreenAssociation");
        association.setBoID("BRANCH-DETAIL");
        association.setF_SCREENNAME("Branch_Detail");
        association.setF_BUSINESSOBJECTNAME("Branch");
        factory.create("UDFBOScreenAssociation", association);
        // A temporary folder temporarily replaces the configured messages location, with a
        // trailing separator added. The previous value, defaulting to "/", is kept so the finally
        // block can restore it.
        File folder = Files.createTempDirectory("udf").toFile();
        String location = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "BFTCMessagesI18nLocation", "/");
        BankFusionPropertySupport.setProperty("conf/bankfusion.properties", "BFTCMessagesI18nLocation",
                folder.getPath() + File.separator);
        // The label file the updater is expected to edit for the Branch_Detail screen, which was
        // associated with Branch above.
        File labels = new File(folder, "Branch-Detail-UDF.properties");
        try {
            FileWriter writer = new FileWriter(labels);
            // The file holds Share=C:\\shared\tfolder, which Properties reads back as C:\shared,
            // then a tab, then folder. The first assertion below checks that rewriting the file
            // kept both escapes.
            writer.write("# labels\nShare=C:\\\\shared\\tfolder\n");
            writer.close();
            // Adding the label "Due Date" is expected to write the key Due_Date, with the space
            // replaced by an underscore, while the value keeps its space.
            new BFTCResourceBundleUpdater("Branch").addProperty("Due Date");
            Properties read = new Properties();
            FileReader reader = new FileReader(labels);
            read.load(reader);
            reader.close();
            assertEquals("C:\\shared\tfolder", read.getProperty("Share"));
            assertEquals("Due Date", read.getProperty("Due_Date"));
        } finally {
            // The property is restored first, then the label file is deleted before the folder,
            // because File.delete fails on a folder that still has content.
            BankFusionPropertySupport.setProperty("conf/bankfusion.properties", "BFTCMessagesI18nLocation", location);
            labels.delete();
            folder.delete();
        }
    }

    @Test
    public void aUserDefinedFieldNameMustStartWithALetterAndHoldOnlyLettersAndDigits() {
        IValidateUDFColumnName step = (IValidateUDFColumnName) step("ValidateUDFColumnName");
        // Amount1 starts with a letter and holds only letters and digits, so it is valid and
        // echoed back. 1_Amount starts with a digit and holds an underscore, so it is invalid and
        // the name output becomes the empty string. The same instance runs twice, so the second
        // run must overwrite both outputs of the first.
        step.setF_IN_udfName("Amount1");
        step.process(environment);
        assertTrue(step.isF_OUT_isValid());
        assertEquals("Amount1", step.getF_OUT_udfName());
        step.setF_IN_udfName("1_Amount");
        step.process(environment);
        assertFalse(step.isF_OUT_isValid());
        assertEquals("", step.getF_OUT_udfName());
    }

    @Test
    public void theBranchesOfTheZoneAreListedAfterABlankChoice() {
        IGetBranchList step = (IGetBranchList) step("GetBranchList");
        step.setF_IN_zone("BF");
        step.process(environment);
        VectorTable branches = step.getF_OUT_BranchList();
        // Row 0 is a blank choice with an empty sort code, which is why the loop below starts at
        // row 1.
        assertEquals("", branches.getRowTags(0).get("BRANCHSORTCODE"));
        Map<Object, Object> names = new HashMap<Object, Object>();
        for (int i = 1; i < branches.size(); i++) {
            names.put(branches.getRowTags(i).get("BRANCHSORTCODE"), branches.getRowTags(i).get("BRANCHNAME"));
        }
        // Seed branch 00000001 named Head Office is expected among the branches of zone BF.
        assertEquals("Head Office", names.get("00000001"));
    }

    @Test
    public void theLoggedInUserCannotBeItsOwnSupervisor() {
        IValidateSupervisor step = (IValidateSupervisor) step("ValidateSupervisor");
        // bfadmin passes the check. The same instance then gets the system user's name padded with
        // spaces, and the test expects that to match the logged-in user of this request, so the
        // surrounding spaces must not matter.
        step.setF_IN_inName("bfadmin");
        step.process(environment);
        step.setF_IN_inName(" SYSTEM ");
        try {
            step.process(environment);
            fail("the system user is logged in");
        } catch (BankFusionException e) {
            assertEquals(11000012, e.getMessageNumber());
        }
    }

    @Test
    public void theQueryConnectorFindsAllRowsOfTheBusinessObjectWithTheDeclaredColumns() {
        IQueryActivityStep step = (IQueryActivityStep) step("QueryActivityStep");
        // The same object is used through two interfaces: the connector interface for its inputs
        // and the activity-step interface for its columns and result.
        IQueryConnector connector = (IQueryConnector) step;
        connector.setF_IN_BOTYPEID("Category");
        connector.setF_IN_mode("find");
        // Mode find with method findAll() asks for every Category row; only the BOID and
        // DESCRIPTION columns are declared below.
        connector.setF_IN_method("findAll()");
        step.addColumnName("BOID");
        step.addColumnName("DESCRIPTION");
        // Wraps the step in an ActivityStep whose output tags result and NOOFROWS start as null.
        // The cast to QueryActivityStep then reaches the process overload that takes this wrapper.
        ActivityStep activityStep = new ActivityStep("QueryActivityStep", step, "AllCategories");
        Map outputTags = new HashMap();
        outputTags.put("result", null);
        outputTags.put("NOOFROWS", null);
        activityStep.setOutTags(outputTags);
        ((QueryActivityStep) step).process(environment, activityStep);

        VectorTable categories = (VectorTable) step.getF_OUT_Result();
        Set<Object> descriptions = new HashSet<Object>();
        for (int i = 0; i < categories.size(); i++) {
            descriptions.add(categories.getRowTags(i).get("BOID") + ":" + categories.getRowTags(i).get("DESCRIPTION"));
        }
        // The set's text is used as the failure message, so a miss shows every BOID:DESCRIPTION
        // pair that was found.
        assertTrue(descriptions.toString(), descriptions.contains("CASHDRAWERS:Cash Drawers"));
        // The row-count output must equal the number of rows in the result table.
        assertEquals(Integer.valueOf(categories.size()), ((QueryActivityStep) step).getF_OUT_NUMBEROFROWS());
    }

    @Test
    public void theEndOfABranchRunOutsideAMicroflowIsCollectedNotThrown() {
        BranchStatus branch = new BranchStatus();
        branch.setBRANCHCODE("00000001");
        branch.setZONE("BF");
        // The only branch is not selected, and the test expects number 11400094 to be thrown.
        branch.setSELECT(false);
        BranchStatusList branches = new BranchStatusList();
        branches.addBranches(branch);
        ForceBranchesOnline step = new ForceBranchesOnline(environment);
        step.setF_IN_ForcedOfflineBranches(branches);
        try {
            step.process(environment);
            fail("no branch is selected");
        } catch (BankFusionException e) {
            // the information event 10300245 that ends the run was collected, not thrown
            assertEquals(11400094, e.getMessageNumber());
        }
    }

    @Test
    public void amendingWithoutAnApplicationRaisesTheMissingApplicationEvent() {
        AmendApplication step = new AmendApplication(environment);
        // A null application id; the test expects 11400091, the same number the next test expects
        // for an application that does not exist.
        step.setF_IN_ApplicationID(null);
        try {
            step.process(environment);
            fail("no application is given");
        } catch (BankFusionException e) {
            assertEquals(11400091, e.getMessageNumber());
        }
    }

    @Test
    public void amendingTheVersionsOfAnApplicationThatDoesNotExistRaisesTheMissingApplicationEvent() {
        Application application = new Application();
        application.setApplicationId("NOSUCHAPPLICATION");
        AmendVersion version = new AmendVersion();
        version.setNewValue("2.0");
        AmendVersionList versions = new AmendVersionList();
        versions.addAmendVersion(version);
        AmendApplication step = new AmendApplication(environment);
        step.setF_IN_ApplicationID(application);
        // An empty module list and a one-entry version list, for an application id that has no
        // host row.
        step.setF_IN_AmendModuleList(new AmendModuleList());
        step.setF_IN_AmendVersionList(versions);
        try {
            step.process(environment);
            fail("the application does not exist");
        } catch (BankFusionException e) {
            assertEquals(11400091, e.getMessageNumber());
        }
    }

    @Test
    public void aModuleIsAddedToAnApplicationWhenNoVersionListIsGiven() {
        // The application is named by the display name Teller, but the HostModule query below uses
        // host id TELLER, so the step must resolve the name to this host's id.
        host("TELLER", "Teller");
        Application application = new Application();
        application.setApplicationId("Teller");
        AmendModule module = new AmendModule();
        module.setNewValue("Deposits");
        AmendModuleList modules = new AmendModuleList();
        modules.addAmendModule(module);
        AmendApplication step = new AmendApplication(environment);
        step.setF_IN_ApplicationID(application);
        step.setF_IN_AmendModuleList(modules);
        // With a null version list, the test expects the module to be added and the status output
        // to be true.
        step.setF_IN_AmendVersionList(null);
        step.process(environment);
        assertTrue(step.getF_OUT_Status().getStatus());
        ArrayList<Object> params = new ArrayList<Object>();
        params.add("TELLER");
        params.add("Deposits");
        // Exactly one HostModule row for host TELLER with display name Deposits must exist after
        // the run.
        assertEquals(1, factory.findByQuery("HostModule", "WHERE f_HOSTID=? and f_HOSTMODULEDISPLAYNAME=?", params,
                null, false).size());
    }

    @Test
    public void removingTheReferenceUserNameClearsTheChangeFlagAndWarns() {
        // the warning's event code is not among the seed rows
        IBOEventCode removed = (IBOEventCode) factory.getStatelessNewInstance("EventCode");
        // Injected with severity W and collectible set to 1. Process runs below without a catch,
        // so raising this event must not throw.
        removed.setF_EVENTCODENUMBER(11400119);
        removed.setF_SEVERITY("W");
        removed.setF_COLLECTIBLE(1);
        BusinessEventSupport.getInstance().setInjectedEventCode(removed);
        try {
            AmendUserUIComponentValidation step = new AmendUserUIComponentValidation(environment);
            step.setF_IN_validationForReferenceUserName(Boolean.TRUE);
            step.setF_IN_oldReferenceUserName("bfadmin");
            step.setF_IN_ReferenceUserName(null);
            // Pre-set to 1, so the later assertion of 0 shows the step cleared it.
            step.setF_OUT_referenceUserNameChange(Integer.valueOf(1));
            // Event count taken just before process; the run must add exactly one event.
            long events = BusinessEventSupport.getInstance().getEventCount();
            step.process(environment);
            assertEquals(Integer.valueOf(0), step.getF_OUT_referenceUserNameChange());
            assertEquals(events + 1, BusinessEventSupport.getInstance().getEventCount());
        } finally {
            // Clears the injection so later tests use the event codes from the database again.
            BusinessEventSupport.getInstance().setInjectedEventCode(null);
        }
    }

    @Test
    public void aRadiusServerToCreateMustBeGiven() {
        ValidateRadiusServer step = new ValidateRadiusServer(environment);
        step.setF_IN_Operation("CREATE");
        // Operation CREATE with no server given; the test expects message number 11400130.
        step.setF_IN_RadiusServer(null);
        try {
            step.process(environment);
            fail("no server is given");
        } catch (BankFusionException e) {
            assertEquals(11400130, e.getMessageNumber());
        }
    }

    @Test
    public void aDateIsCheckedWithThePatternOfItsOwnColumnAfterAPromptForADateTime() {
        ICacheService cache = (ICacheService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("CacheService");
        // Caches an XML definition of Host under the arguments Host and BO. In it RECCREATEDON is
        // a datetime column and RECAPPROVEDDATE is a date column.
        cache.cachePut("Host", "BO", BankFusionIOSupport.convertToBytes("<businessObject name=\"Host\">"
                + "<attribute id=\"RECCREATEDON\"><column id=\"RECCREATEDON\" type=\"ATTR_DATETIME\"/></attribute>"
                + "<attribute id=\"RECAPPROVEDDATE\"><column id=\"RECAPPROVEDDATE\" type=\"ATTR_DATE\"/></attribute>"
                + "</businessObject>"));
        try {
            // No value is flagged as set, so this run is expected only to return the format prompt
            // for the datetime column.
            ValidateBOValue prompt = new ValidateBOValue(environment);
            prompt.setF_IN_BOName("Host");
            prompt.setF_IN_BOAttribute("f_RECCREATEDON");
            prompt.process(environment);
            assertEquals("Date/DateTime Format : yyyy-MM-dd HH:mm:ss", prompt.getF_OUT_Message());

            // A fresh instance is used, so nothing from the prompt run carries over; it checks the
            // given value against the date column and the test expects it to be reported as not
            // valid.
            ValidateBOValue check = new ValidateBOValue(environment);
            check.setF_IN_BOName("Host");
            check.setF_IN_BOAttribute("f_RECAPPROVEDDATE");
            check.setF_IN_IsBOValueSet(Boolean.TRUE);
            check.setF_IN_BOValue("2024-01-31");
            check.process(environment);
            assertFalse(check.isF_OUT_IsDateValid());
        } finally {
            // Removes the cached definition so later tests do not read this reduced Host
            // definition.
            cache.cacheRemove("Host", "BO");
        }
    }
}
