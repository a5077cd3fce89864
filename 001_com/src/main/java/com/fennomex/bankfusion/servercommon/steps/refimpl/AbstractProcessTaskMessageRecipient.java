/*
 * Holds the inputs of a step that processes a task message recipient: payload, referee, comment,
 * task message recipient id, option and a TaskDetails for the option. Both constructors build the
 * same TaskDetails default, with one recipient list entry, one recipient microflow entry, empty
 * strings and parsed numeric and timestamp values; the env argument is not read. process is empty,
 * so a subclass does the work. getInDataMap puts the six fields into a new HashMap under their
 * names without the f_IN_ prefix.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractProcessTaskMessageRecipient implements IProcessTaskMessageRecipient {

    /**
     * Typed as Object so any payload can be stored; the default is an empty String.
     */
    private Object f_IN_PayLoad = "";
    private String f_IN_Referee = "";
    private String f_IN_Comment = "";
    private String f_IN_TaskMessageRecipientId = "";
    private String f_IN_Option = "";
    /**
     * The field initializer creates this instance before the constructor body runs, and the
     * constructors then fill it in place.
     */
    private bf.com.oblatro.bankfusion.attributes.TaskDetails f_IN_OptionTaskDetails = new bf.com.oblatro.bankfusion.attributes.TaskDetails();

    public AbstractProcessTaskMessageRecipient(BankFusionEnvironment env) {

        // The recipient list gets an empty entry at index 0 and a provider id parsed from "0"
        // before it is set on the TaskDetails.
        bf.com.oblatro.bankfusion.attributes.RecipientListDetails var_0_019_OptionTaskDetails_RecipientList = new bf.com.oblatro.bankfusion.attributes.RecipientListDetails();
        var_0_019_OptionTaskDetails_RecipientList.addRecipientList(0, "");
        var_0_019_OptionTaskDetails_RecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils
                .getINTEGERValue("0"));
        f_IN_OptionTaskDetails.setRecipientList(var_0_019_OptionTaskDetails_RecipientList);
        // The timestamp is parsed by Utils from a fixed literal, so each instance gets the same
        // default.
        f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils
                .getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_IN_OptionTaskDetails.setBusinessMicroflowName("");
        f_IN_OptionTaskDetails.setTaskName("");
        // AlertBefore here and TimesOutIn below both start as the Integer parsed from "-1".
        f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        f_IN_OptionTaskDetails.setComment("");
        bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName var_019_OptionTaskDetails_RecipientMicroflowNames = new bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName();
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMicroflowName("");
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMessageName("");
        // Added at index 0 after its names are set to empty strings, which gives the default one
        // recipient microflow entry.
        f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, var_019_OptionTaskDetails_RecipientMicroflowNames);
        f_IN_OptionTaskDetails.setParkingRequiredImmediately("");
        f_IN_OptionTaskDetails.setParkingRequired("");
        f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
    }

    /**
     * Runs the same steps as the env constructor, so keep both in step when changing defaults.
     */
    public AbstractProcessTaskMessageRecipient() {

        bf.com.oblatro.bankfusion.attributes.RecipientListDetails var_0_019_OptionTaskDetails_RecipientList = new bf.com.oblatro.bankfusion.attributes.RecipientListDetails();
        var_0_019_OptionTaskDetails_RecipientList.addRecipientList(0, "");
        var_0_019_OptionTaskDetails_RecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils
                .getINTEGERValue("0"));
        f_IN_OptionTaskDetails.setRecipientList(var_0_019_OptionTaskDetails_RecipientList);
        f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils
                .getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_IN_OptionTaskDetails.setBusinessMicroflowName("");
        f_IN_OptionTaskDetails.setTaskName("");
        f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
        f_IN_OptionTaskDetails.setComment("");
        bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName var_019_OptionTaskDetails_RecipientMicroflowNames = new bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName();
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMicroflowName("");
        var_019_OptionTaskDetails_RecipientMicroflowNames.setMessageName("");
        f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, var_019_OptionTaskDetails_RecipientMicroflowNames);
        f_IN_OptionTaskDetails.setParkingRequiredImmediately("");
        f_IN_OptionTaskDetails.setParkingRequired("");
        f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
    }

    /**
     * Empty here, so instances do nothing when processed unless a subclass overrides it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    public Object getF_IN_PayLoad() {

        return f_IN_PayLoad;
    }
    public void setF_IN_PayLoad(Object param) {

        this.f_IN_PayLoad = param;
    }
    public String getF_IN_Referee() {

        return f_IN_Referee;
    }
    public void setF_IN_Referee(String param) {

        this.f_IN_Referee = param;
    }
    public String getF_IN_Comment() {

        return f_IN_Comment;
    }
    public void setF_IN_Comment(String param) {

        this.f_IN_Comment = param;
    }
    public String getF_IN_TaskMessageRecipientId() {

        return f_IN_TaskMessageRecipientId;
    }
    public void setF_IN_TaskMessageRecipientId(String param) {

        this.f_IN_TaskMessageRecipientId = param;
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
     * Swaps in the caller's TaskDetails, so the constructor defaults stop applying to this
     * instance.
     */
    public void setF_IN_OptionTaskDetails(bf.com.oblatro.bankfusion.attributes.TaskDetails param) {

        this.f_IN_OptionTaskDetails = param;
    }

    /**
     * Values are the field references, so the TaskDetails in the returned map is the same object
     * the field holds. Unlike AbstractProcessTask, this map has no ProcessedBy key.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("PayLoad", this.f_IN_PayLoad);
        dataInMap.put("Referee", this.f_IN_Referee);
        dataInMap.put("Comment", this.f_IN_Comment);
        dataInMap.put("TaskMessageRecipientId",
                this.f_IN_TaskMessageRecipientId);
        dataInMap.put("Option", this.f_IN_Option);
        dataInMap.put("OptionTaskDetails", this.f_IN_OptionTaskDetails);

        return dataInMap;
    }

}
