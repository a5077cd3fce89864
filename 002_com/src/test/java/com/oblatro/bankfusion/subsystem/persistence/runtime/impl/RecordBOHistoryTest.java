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
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job R6: a business object whose history is recorded (Category, conf/persistence/recordBO.xml)
 * leaves history rows when it is changed through the runtime's persistence (the runtime's
 * interceptor is this module's BOHistoryInterceptor, META-INF/services), and the step
 * RetrieveBOHistory returns them for a business id and a range of dates.
 */
public class RecordBOHistoryTest {

    private static String userLocator;

    private BankFusionEnvironment environment;

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
        userLocator = new LoginProvider().login();
    }

    /**
     * Sets the thread up as a request of the system user, as the messaging sets up a command.
     */
    @Before
    public void beginRequest() {
        BankFusionThreadLocal.cleanUp();
        environment = new UtilHelper().createEnvironment(userLocator, null);
    }

    @Test
    public void aChangedCategoryLeavesHistoryRowsThatTheStepReturnsForItsIdAndDates() {
        String id = "R6" + System.currentTimeMillis();
        Timestamp before = new Timestamp(System.currentTimeMillis() - 1000);
        IPersistenceObjectsFactory factory = (IPersistenceObjectsFactory) BankFusionThreadLocal
                .getPersistanceFactory();
        factory.beginTransaction();
        IBOCategory category = (IBOCategory) factory.getStatelessNewInstance("Category");
        category.setBoID(id);
        category.setF_DESCRIPTION("Safes");
        category.setF_CATEGORYTYPE("TREASURY");
        category.setF_APPLICATIONID("BF");
        factory.create("Category", category);
        factory.commitTransaction();

        factory.beginTransaction();
        category = (IBOCategory) factory.findByPrimaryKey("Category", id, false);
        category.setF_DESCRIPTION("Night safes");
        factory.commitTransaction();
        Timestamp after = new Timestamp(System.currentTimeMillis() + 1000);

        VectorTable history = retrieveHistory(id, before, after);
        assertEquals(1, history.size());
        Map change = history.getRowTags(0);
        assertEquals("Category", change.get("BUSINESSOBJECTNAME"));
        assertEquals("f_DESCRIPTION", change.get("FIELDNAME"));
        assertEquals("Update", change.get("OPERTYPE"));
        assertEquals("Safes", change.get("OLDVALUE"));
        assertEquals("Night safes", change.get("NEWVALUE"));
        assertEquals(0, retrieveHistory(id, after, new Timestamp(after.getTime() + 60000)).size());

        factory.beginTransaction();
        factory.remove("Category", factory.findByPrimaryKey("Category", id, false));
        factory.commitTransaction();
    }

    @Test
    public void aMissingBusinessIdRaisesItsEvent() {
        try {
            retrieveHistory("", new Timestamp(System.currentTimeMillis()), null);
            fail("the business id is mandatory");
        } catch (BankFusionException e) {
            assertEquals(11400255, e.getMessageNumber());
        }
    }

    private VectorTable retrieveHistory(String businessId, Timestamp from, Timestamp to) {
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");
        IRetrieveBOHistory step = (IRetrieveBOHistory) repository.getActivityStep("RetrieveBOHistory", environment);
        step.setF_IN_bussinessID(businessId);
        step.setF_IN_FromDate(from);
        step.setF_IN_ToDate(to);
        step.process(environment);
        return step.getF_OUT_BOHistoryList();
    }
}
