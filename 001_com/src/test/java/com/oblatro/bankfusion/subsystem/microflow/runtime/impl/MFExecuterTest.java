/*
 * Runs the ApplicationIDCount microflow through MFExecuter.executeMF as the system user and
 * compares its output tags with a direct query on Resource, then checks the event raised for a
 * microflow that is not published. Before each test the thread is set up as a new request, which
 * also sets the user locator passed to executeMF. Each call runs inside a transaction taken from
 * the thread's persistence factory. That transaction is committed after a normal run and rolled
 * back after the expected failure.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * A microflow run through MFExecuter from the runtime's start returns its output tags. The
 * microflow ApplicationIDCount (sql/60-microflows.sql) lists the distinct application ids of the
 * published artefacts (step GetDistinctApplicationID) and counts the data rows of that list (step
 * NumberOfRecordsInVector).
 */
public class MFExecuterTest {

    /**
     * Runs before every test; until the first begin, userLocator() returns null, so executeMF
     * would get no user.
     */
    @Before
    public void beginRequest() {
        SystemUserRequest.begin();
    }

    @Test
    public void theMicroflowRunsItsTwoStepsAndReturnsItsOutputTags() {
        Map params = new HashMap();
        // The expected set below comes from the distinct query with no filter, so this input must
        // not narrow the listed ids for the test to pass.
        params.put("filter", "D");
        IPersistenceObjectsFactory factory = SystemUserRequest.beginTransaction();
        HashMap outputTags = MFExecuter.executeMF("ApplicationIDCount", params, SystemUserRequest.userLocator());
        factory.commitTransaction();

        VectorTable applicationIDs = (VectorTable) outputTags.get("ApplicationIDs");
        Set<Object> listed = new HashSet<Object>();
        // The ids go into a set, so the order of the vector's rows does not affect the comparison.
        for (int i = 0; i < applicationIDs.size(); i++) {
            listed.add(applicationIDs.getRowTags(i).get("APPLICATIONID"));
        }
        Set<Object> published = new HashSet<Object>();
        factory.beginTransaction();
        for (Object row : factory.executeGenericQuery("Select DISTINCT f_APPLICATIONID from Resource", null, null,
                true)) {
            // Each generic row keeps its selected column in its data map under the key "0".
            published.add(((GenericPersistentObject) row).getDataMap().get("0"));
        }
        factory.commitTransaction();
        assertEquals(published, listed);
        // The count must equal the vector's row count, e.g. 4 rows give Integer 4; boxing the size
        // makes equals compare two Integers.
        assertEquals(Integer.valueOf(applicationIDs.size()), outputTags.get("countofRecords"));
    }

    @Test
    public void aMicroflowThatIsNotPublishedRaisesItsEvent() {
        IPersistenceObjectsFactory factory = SystemUserRequest.beginTransaction();
        try {
            MFExecuter.executeMF("NoSuchMicroflow", new HashMap(), SystemUserRequest.userLocator());
            fail("the microflow is not published");
        } catch (BankFusionException e) {
            // The exception's message number tells which event was raised; only this exact number
            // passes.
            assertEquals(10300035, e.getMessageNumber());
        } finally {
            // Rolled back in finally, so the failed run keeps nothing and no transaction is left
            // open for the next test.
            factory.rollbackTransaction();
        }
    }
}
