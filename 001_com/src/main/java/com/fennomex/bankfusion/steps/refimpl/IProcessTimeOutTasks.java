/*
 * Declares a step with eight inputs and no outputs: seven String fields for task and message
 * identifiers, an option and a comment, and one TaskDetails object named OptionTaskDetails. Inputs
 * are set through typed setF_IN_ methods or read as a raw Map, and process may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IProcessTimeOutTasks extends Processable {

    /**
     * OptionTaskDetails is the only input not typed as String, and it takes the attributes type
     * TaskDetails.
     */
    public static final String IN_OptionTaskDetails = "OptionTaskDetails";

    public static final String IN_TaskRaisedBy = "TaskRaisedBy";

    /**
     * TaskId, TaskMessageId, TaskMessageRecipientId and TaskGroupId are all typed as String, so
     * the interface itself applies no numeric format or range to them.
     */
    public static final String IN_TaskId = "TaskId";

    /**
     * Option is a free String here; the interface sets no fixed set of allowed values for it.
     */
    public static final String IN_Option = "Option";

    public static final String IN_TaskMessageRecipientId = "TaskMessageRecipientId";

    public static final String IN_TaskMessageId = "TaskMessageId";

    public static final String IN_Comment = "Comment";

    public static final String IN_TaskGroupId = "TaskGroupId";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public TaskDetails getF_IN_OptionTaskDetails();

    public void setF_IN_OptionTaskDetails(TaskDetails OptionTaskDetails);

    public String getF_IN_TaskRaisedBy();

    public void setF_IN_TaskRaisedBy(String TaskRaisedBy);

    public String getF_IN_TaskId();

    public void setF_IN_TaskId(String TaskId);

    public String getF_IN_Option();

    public void setF_IN_Option(String Option);

    public String getF_IN_TaskMessageRecipientId();

    public void setF_IN_TaskMessageRecipientId(String TaskMessageRecipientId);

    public String getF_IN_TaskMessageId();

    public void setF_IN_TaskMessageId(String TaskMessageId);

    public String getF_IN_Comment();

    public void setF_IN_Comment(String Comment);

    public String getF_IN_TaskGroupId();

    public void setF_IN_TaskGroupId(String TaskGroupId);

    /**
     * Untyped Map of the eight inputs, so OptionTaskDetails needs casting to TaskDetails.
     */
    public Map getInDataMap();

}
