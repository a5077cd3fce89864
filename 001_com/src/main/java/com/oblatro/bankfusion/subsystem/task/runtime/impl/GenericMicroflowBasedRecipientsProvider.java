/*
 * Resolves task message recipients by running a microflow that the task message names. initialise
 * records the microflow name, the task payload as business data, and the provider id.
 * getRecipients runs the microflow with that data under RECIPIENTMFBUSINESSDATA and turns the
 * RecipientListDetails returned under RECIPIENTMFRESPONSE into one recipient per listed name. The
 * microflow executer and thread-local wrapper are created in the constructor and can be replaced
 * through setters.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GenericMicroflowBasedRecipientsProvider implements
        IRecipientsProvider {

    private static final long serialVersionUID = -1536848024016121885L;

    private String recipientMFName;

    private Object businessData;

    private Integer recipientsProviderId;

    private MFExecuterWrapper mfExec;

    private BankFusionThreadLocalWrapper bfThreadLocal;

    public GenericMicroflowBasedRecipientsProvider() {
        // With these defaults, getRecipientsProviderId returns 0 until initialise or a microflow
        // response sets the id.
        this.recipientMFName = "";
        this.recipientsProviderId = Integer.valueOf(0);
        this.mfExec = new MFExecuterWrapper();
        this.bfThreadLocal = new BankFusionThreadLocalWrapper();
    }

    public void initialise(ITask taskToProcess, ITaskMessage taskMessage) {
        this.setRecipientMFName(taskMessage.getRecipientMicroflowName());
        this.setBusinessData(taskToProcess.getPayLoad());
        this.setRecipientsProviderId(taskMessage.getRecipientProviderId());

    }

    public Collection<ITaskMessageRecipient> getRecipients(
            IPersistenceObjectsFactory pof) {
        // A fresh map is created on every call, so parameters never carry over between calls.
        Map<String, Object> params = getMap();

        params.put("RECIPIENTMFBUSINESSDATA", this.getBusinessData());

        // The microflow runs in the environment taken from the thread-local wrapper, and its raw
        // result map is handed on unchanged.
        Map result = mfExec.executeMF(this.getRecipientMFName(),
                bfThreadLocal.getBankFusionEnvironment(), params, true);

        return createTaskMessageRecipients(result);
    }

    public Map<String, Object> getMap() {
        return new HashMap<String, Object>();
    }

    public void setbfThreadLocal(BankFusionThreadLocalWrapper bfThreadLocal) {
        this.bfThreadLocal = bfThreadLocal;
    }

    public void setMFExec(MFExecuterWrapper mfExec) {
        this.mfExec = mfExec;
    }

    /**
     * Returns an empty list when the response key is absent, when the returned provider id is null
     * or 0, when the list is empty, or when its first entry is empty. Otherwise it returns one
     * recipient per entry, in list order, including any later empty entries. For example, id 5
     * with ["u1","u2"] gives two recipients, while id 0 with the same list gives none.
     */
    public Collection<ITaskMessageRecipient> createTaskMessageRecipients(
            Map recipientMap) {

        Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();

        if (recipientMap.containsKey("RECIPIENTMFRESPONSE")) {
            // The value is cast directly, so a value of any other type throws ClassCastException.
            RecipientListDetails recipientDetails = (RecipientListDetails) recipientMap
                    .get("RECIPIENTMFRESPONSE");
            // The id is stored before the checks, so even a response that yields no recipients
            // changes the reported provider id.
            setRecipientsProviderId(recipientDetails.getRecipientProviderId());

            if (recipientDetails.getRecipientProviderId() != null
                    && recipientDetails.getRecipientProviderId() != 0
                    && recipientDetails.getRecipientListCount() > 0
                    && !recipientDetails.getRecipientList(0).equals("")) {

                for (int i = 0; i < recipientDetails.getRecipientListCount(); i++) {
                    ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();
                    taskMessageRecipient.setName(recipientDetails
                            .getRecipientList(i));
                    recipients.add(taskMessageRecipient);
                }
                return recipients;

            }
        }
        return recipients;
    }

    public String getRecipientMFName() {
        return recipientMFName;
    }

    public void setRecipientMFName(String recipientMFName) {
        this.recipientMFName = recipientMFName;
    }

    public Object getBusinessData() {
        return businessData;
    }

    public void setBusinessData(Object businessData) {
        this.businessData = businessData;
    }

    public int getRecipientsProviderId() {
        // A null id reads back as 0.
        return recipientsProviderId == null ? 0 : recipientsProviderId.intValue();
    }

    public void setRecipientsProviderId(Integer recipientsProviderId) {
        this.recipientsProviderId = recipientsProviderId;
    }

    public boolean passesFilter(Map<String, Object> taskFilter) {
        // Accepts every filter.
        return true;
    }

    @Override
    public ITaskMessageRecipient getRecipient(String recipientName) {
        // Always returns null, whatever name is given.
        return null;
    }

}
