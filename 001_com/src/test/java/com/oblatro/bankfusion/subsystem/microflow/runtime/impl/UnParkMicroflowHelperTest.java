package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Job R4: a parked microflow is unparked and goes on. The microflow ApplicationIDApproval
 * (sql/60-microflows.sql) raises the task of its input tag TaskDetails (step RaiseTask); a task that
 * requires parking parks it when the microflow is about to respond. Unparked, it lists the
 * application ids (step GetDistinctApplicationID).
 */
public class UnParkMicroflowHelperTest {

    @Test
    public void aParkedMicroflowIsUnparkedAndFinishes() {
        SystemUserRequest.begin();
        Map params = new HashMap();
        params.put("TaskDetails", approvalBy("bfadmin"));
        IPersistenceObjectsFactory factory = SystemUserRequest.beginTransaction();
        String runtimeMFId = null;
        try {
            MFExecuter.executeMF("ApplicationIDApproval", params, SystemUserRequest.userLocator());
            fail("the task requires parking");
        } catch (MicroflowIsParkedException e) {
            assertEquals(11000001, e.getMessageNumber());
            runtimeMFId = e.getRuntimeMfId();
        }
        factory.commitTransaction();

        factory.beginTransaction();
        IBOPersistedMicroflow parked = persistedMicroflow(factory, runtimeMFId);
        assertNotEquals("Closed", parked.getF_STATUS());
        ArrayList persistedId = new ArrayList();
        persistedId.add(parked.getBoID());
        IBOTaskGroup taskGroup = (IBOTaskGroup) factory.findFirstByQuery("TaskGroup",
                " WHERE f_PERSISTEDMICROFLOWID = ? ", persistedId, true);
        assertEquals("Open", taskGroup.getF_STATUS());
        factory.commitTransaction();

        BankFusionEnvironment environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
        HashMap returnData = new UnParkMicroflowHelper().unParkMicroflow(runtimeMFId, "next", environment);
        factory.commitTransaction();
        VectorTable applicationIDs = (VectorTable) ((ActivityStep) returnData.get("038")).getInTags().get(
                "ApplicationIDs");
        assertNotNull(applicationIDs.getRowTags(0).get("APPLICATIONID"));

        factory.beginTransaction();
        assertEquals("Closed", persistedMicroflow(factory, runtimeMFId).getF_STATUS());
        factory.commitTransaction();

        environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
        try {
            new UnParkMicroflowHelper().unParkMicroflow(runtimeMFId, "next", environment);
            fail("the microflow has gone on already");
        } catch (BankFusionException e) {
            assertEquals(11000026, e.getMessageNumber());
        } finally {
            factory.rollbackTransaction();
        }
    }

    /**
     * @return the details of an approval task (conf/tasks/tasks_application.xml) for the user, which
     *         requires parking
     */
    private static TaskDetails approvalBy(String userName) {
        ReferralKeyValue user = new ReferralKeyValue();
        user.setKey("user_name");
        user.setValue(userName);
        ReferralKeyValueData keyValues = new ReferralKeyValueData();
        keyValues.addReferralKeyValueData(user);
        TaskDetails details = new TaskDetails();
        details.setTaskName("business.approval");
        details.setParkingRequired("true");
        details.setTimesOutIn(Integer.valueOf(-1));
        details.setAlertBefore(Integer.valueOf(-1));
        details.setReferralKeyValueData(keyValues);
        return details;
    }

    private static IBOPersistedMicroflow persistedMicroflow(IPersistenceObjectsFactory factory, String runtimeMFId) {
        ArrayList params = new ArrayList();
        params.add(runtimeMFId);
        return (IBOPersistedMicroflow) factory.findFirstByQuery("PersistedMicroflow", " WHERE f_MICROFLOWID = ?",
                params, true);
    }
}
