/*
 * Holds the inputs of a task-processing step: comment, payload, task id, option, a TaskDetails for
 * that option and a processed-by value. Both constructors fill the TaskDetails default in the same
 * way, giving it one recipient list entry, one recipient microflow entry, empty strings and parsed
 * numeric and timestamp values; the env argument is not read. process is empty here, so a subclass
 * supplies the work. getInDataMap returns a new HashMap holding the six field references.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractProcessTask implements IProcessTask {

    private String f_IN_Comment = "";
    private Object f_IN_PayLoad = "";
    private String f_IN_TaskId = "";
    private String f_IN_Option = "";
    /**
     * The field initializer creates this object before either constructor body runs, so the
     * constructors fill it in place instead of building a new one.
     */
    private bf.com.oblatro.bankfusion.attributes.TaskDetails f_IN_OptionTaskDetails = new bf.com.oblatro.bankfusion.attributes.TaskDetails();
    /**
     * Has no initializer; each constructor sets it to an empty string, so it is not null unless a
     * caller passes null to the setter.
     */
    private String f_IN_ProcessedBy;

    public AbstractProcessTask(BankFusionEnvironment env) {

        // The recipient list is built first so it can be attached whole to the TaskDetails; its
        // provider id is the Integer parsed from "0", and it gets one empty entry at index 0.
        bf.com.oblatro.bankfusion.attributes.RecipientListDetails var_0_019_OptionTaskDetails_RecipientList = new bf.com.oblatro.bankfusion.attributes.RecipientListDetails();
        var_0_019_OptionTaskDetails_RecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils
                .getINTEGERValue("0"));
        var_0_019_OptionTaskDetails_RecipientList.addRecipientList(0, "");
        f_IN_OptionTaskDetails.setRecipientList(var_0_019_OptionTaskDetails_RecipientList);
        // The timestamp is parsed through Utils from a fixed literal string, so every construction
        // gets the same default.
        f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils
                .getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_IN_OptionTaskDetails.setTaskName("");
        f_IN_OptionTaskDetails.setBusinessMicroflowName("");
        // AlertBefore here and TimesOutIn below both default to the Integer parsed from "-1".
        f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName var_019_OptionTaskDetails_RecipientMicroflowNames = new bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName();
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMicroflowName("");
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMessageName("");
        // The microflow-name holder has its names set to empty strings before it is added at index
        // 0, so the default carries one recipient microflow entry.
        f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, var_019_OptionTaskDetails_RecipientMicroflowNames);
        f_IN_OptionTaskDetails.setComment("");
        f_IN_OptionTaskDetails.setParkingRequiredImmediately("");
        f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        f_IN_OptionTaskDetails.setParkingRequired("");
        this.f_IN_ProcessedBy = "";
    }

    /**
     * Repeats the env constructor step for step, so a change to the defaults has to be made in
     * both constructors to keep instances alike.
     */
    public AbstractProcessTask() {

        bf.com.oblatro.bankfusion.attributes.RecipientListDetails var_0_019_OptionTaskDetails_RecipientList = new bf.com.oblatro.bankfusion.attributes.RecipientListDetails();
        var_0_019_OptionTaskDetails_RecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils
                .getINTEGERValue("0"));
        var_0_019_OptionTaskDetails_RecipientList.addRecipientList(0, "");
        f_IN_OptionTaskDetails.setRecipientList(var_0_019_OptionTaskDetails_RecipientList);
        f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils
                .getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_IN_OptionTaskDetails.setTaskName("");
        f_IN_OptionTaskDetails.setBusinessMicroflowName("");
        f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName var_019_OptionTaskDetails_RecipientMicroflowNames = new bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName();
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMicroflowName("");
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMessageName("");
        f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, var_019_OptionTaskDetails_RecipientMicroflowNames);
        f_IN_OptionTaskDetails.setComment("");
        f_IN_OptionTaskDetails.setParkingRequiredImmediately("");
        f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        f_IN_OptionTaskDetails.setParkingRequired("");
        this.f_IN_ProcessedBy = "";
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    public String getF_IN_Comment() {

        return f_IN_Comment;
    }
    public void setF_IN_Comment(String param) {

        this.f_IN_Comment = param;
    }
    public Object getF_IN_PayLoad() {

        return f_IN_PayLoad;
    }
    public void setF_IN_PayLoad(Object param) {

        this.f_IN_PayLoad = param;
    }
    public String getF_IN_TaskId() {

        return f_IN_TaskId;
    }
    public void setF_IN_TaskId(String param) {

        this.f_IN_TaskId = param;
    }
    public String getF_IN_Option() {

        return f_IN_Option;
    }
    public void setF_IN_Option(String param) {

        this.f_IN_Option = param;
    }
    public bf.com.oblatro.bankfusion.attributes.TaskDetails getF_IN_OptionTaskDetails() {

        return f_IN_OptionTaskDetails;
    }
    /**
     * Replaces the whole TaskDetails reference, so the defaults built in the constructor are no
     * longer used for this instance.
     */
    public void setF_IN_OptionTaskDetails(bf.com.oblatro.bankfusion.attributes.TaskDetails param) {

        this.f_IN_OptionTaskDetails = param;
    }
    public String getF_IN_ProcessedBy() {

        return f_IN_ProcessedBy;
    }
    public void setF_IN_ProcessedBy(String param) {

        this.f_IN_ProcessedBy = param;
    }

    /**
     * Keys are the field names without the f_IN_ prefix. The map is new on each call, but its
     * values are shared references, so changing the returned TaskDetails changes the field's
     * object.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("Comment", this.f_IN_Comment);
        dataInMap.put("PayLoad", this.f_IN_PayLoad);
        dataInMap.put("TaskId", this.f_IN_TaskId);
        dataInMap.put("Option", this.f_IN_Option);
        dataInMap.put("OptionTaskDetails", this.f_IN_OptionTaskDetails);
        dataInMap.put("ProcessedBy", this.f_IN_ProcessedBy);

        return dataInMap;
    }

}
