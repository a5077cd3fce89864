/*
 * Holds the two inputs of a step that raises a task: a TaskDetails object and a payload. Both
 * constructors fill the TaskDetails with defaults: empty strings for the comment, both parking
 * flags, the business microflow name and the task name; the text -1 for the time-out and alert
 * values; and a fixed time-out timestamp. Recipient microflow names, the recipient list and the
 * referral key values each get one blank entry. The payload starts as an empty String, although
 * its field is typed Object. getInDataMap exposes both inputs under the keys TaskDetails and
 * PayLoad.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRaiseTask implements IRaiseTask {

    public AbstractRaiseTask(BankFusionEnvironment env) {
        // f_IN_TaskDetails is created by its field initializer before this body runs, so these
        // calls set values on an object that already exists. Each value is passed as text and
        // converted through Utils.
        f_IN_TaskDetails.setTimesOutIn(Utils.getINTEGERValue("-1"));
        
        f_IN_TaskDetails.setComment(Utils.getSTRINGValue(""));
        
        
        f_IN_TaskDetails.setParkingRequiredImmediately(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setBusinessMicroflowName(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setTimeOutDate(Utils.getTIMESTAMPValue("1970-01-01 01:00:00.0"));
        
        f_IN_TaskDetails.setParkingRequired(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setAlertBefore(Utils.getINTEGERValue("-1"));
        
                RecipientMicroflowName recipientMicroflowName = new RecipientMicroflowName();
                recipientMicroflowName.setMicroflowName(Utils.getSTRINGValue(""));
                recipientMicroflowName.setMessageName(Utils.getSTRINGValue(""));
                f_IN_TaskDetails.addRecipientMicroflowNames(0,recipientMicroflowName);
        
        
        f_IN_TaskDetails.setTaskName("");
        
                        // The recipient list gets provider id 0 and a single empty recipient at
                        // position 0, and is then attached to the task details as one object.
                        RecipientListDetails recipientList = new RecipientListDetails();
                        recipientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
                        recipientList.addRecipientList(0,"");
                        
        
                        f_IN_TaskDetails.setRecipientList(recipientList);
        
                        // One key/value pair, with an empty key and an empty value, is wrapped in
                        // a ReferralKeyValueData and attached. The collection therefore starts
                        // with one blank entry rather than none.
                        ReferralKeyValueData referralKeyValueData = new ReferralKeyValueData();
                        ReferralKeyValue     referralKeyValue     = new ReferralKeyValue();
                        referralKeyValue.setKey(Utils.getSTRINGValue(""));
                        referralKeyValue.setValue(Utils.getSTRINGValue(""));
                        referralKeyValueData.addReferralKeyValueData(0,referralKeyValue);
                        
                        f_IN_TaskDetails.setReferralKeyValueData(referralKeyValueData);

        // new String() gives a separate empty string object; because the field is typed Object, a
        // payload of any type can replace it later.
        f_IN_PayLoad = new String();

    }

    /**
     * Repeats every default of the environment constructor in the same order, so a change to one
     * default has to be made in both constructors.
     */
    public AbstractRaiseTask() {
        f_IN_TaskDetails.setTimesOutIn(Utils.getINTEGERValue("-1"));
        
        
        
        f_IN_TaskDetails.setComment(Utils.getSTRINGValue(""));
        
        
        f_IN_TaskDetails.setParkingRequiredImmediately(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setBusinessMicroflowName(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setTimeOutDate(Utils.getTIMESTAMPValue("1970-01-01 01:00:00.0"));
        
        f_IN_TaskDetails.setParkingRequired(Utils.getSTRINGValue(""));
        
        f_IN_TaskDetails.setAlertBefore(Utils.getINTEGERValue("-1"));
        
                RecipientMicroflowName recipientMicroflowName = new RecipientMicroflowName();
                recipientMicroflowName.setMicroflowName(Utils.getSTRINGValue(""));
                recipientMicroflowName.setMessageName(Utils.getSTRINGValue(""));
                f_IN_TaskDetails.addRecipientMicroflowNames(0,recipientMicroflowName);
        
        
        
        f_IN_TaskDetails.setTaskName("");
        
                        RecipientListDetails recipientList = new RecipientListDetails();
                        recipientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
                        recipientList.addRecipientList(0,"");
                        
        
                        f_IN_TaskDetails.setRecipientList(recipientList);
        
                        ReferralKeyValueData referralKeyValueData = new ReferralKeyValueData();
                        ReferralKeyValue     referralKeyValue     = new ReferralKeyValue();
                        referralKeyValue.setKey(Utils.getSTRINGValue(""));
                        referralKeyValue.setValue(Utils.getSTRINGValue(""));
                        referralKeyValueData.addReferralKeyValueData(0,referralKeyValue);
                        
                        f_IN_TaskDetails.setReferralKeyValueData(referralKeyValueData);

        f_IN_PayLoad = new String();

    }

    /**
     * Declared below the constructors, but initialized before either constructor body runs, which
     * both constructors depend on.
     */
    private TaskDetails f_IN_TaskDetails         = new TaskDetails();
    private Object      f_IN_PayLoad;

    
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    public TaskDetails getF_IN_TaskDetails() {
        return f_IN_TaskDetails;
    }

    public void setF_IN_TaskDetails(TaskDetails param) {
        this.f_IN_TaskDetails = param;
    }

    public Object getF_IN_PayLoad() {
        return f_IN_PayLoad;
    }

    /**
     * The payload is stored exactly as given, whatever its type, including null.
     */
    public void setF_IN_PayLoad(Object param) {
        this.f_IN_PayLoad = param;
    }

    /**
     * Returns a new map on every call, holding the current field references rather than copies.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
            dataInMap.put("TaskDetails", f_IN_TaskDetails);
            dataInMap.put("PayLoad", f_IN_PayLoad);
            return dataInMap;
    }


}
