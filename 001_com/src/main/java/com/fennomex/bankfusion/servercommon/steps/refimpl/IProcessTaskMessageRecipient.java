package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract for acting on a task message recipient, with six inputs and no outputs or
 * getOutDataMap. "PayLoad", "Comment", "Option" and "OptionTaskDetails" are the same key strings
 * IProcessTask uses, so in a shared data map both steps read the same values. This step is
 * addressed by TaskMessageRecipientId and Referee instead of TaskId and ProcessedBy, so a data map
 * prepared for IProcessTask lacks what this step needs. PayLoad is typed Object and must be
 * type-checked before use. Option is a String and OptionTaskDetails a TaskDetails, and this
 * interface sets no rule tying the two together. Key strings equal the constant names without IN_,
 * and flows bind to them by exact string. Failures surface as BankFusionException.
 */
public interface IProcessTaskMessageRecipient extends Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_PayLoad = "PayLoad";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Referee = "Referee";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Comment = "Comment";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_TaskMessageRecipientId = "TaskMessageRecipientId";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Option = "Option";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_OptionTaskDetails = "OptionTaskDetails";

    /**
     * The only method that needs to be implemented to complete this fatom interface. Implements
     * the processing logic for the fatom.
     * 
     * @param bfe the BankFusionEnvironment for use in this process() method invocation. Provides access to all the services a fatom
     *        needs.
     * @throws BankFusionException any fatom should wrap any exceptions or errors that occur into this exception that is seen to be
     *         the only Fatom failure contract need for transactions to be rolled back etc.
     */
    public void process(BankFusionEnvironment bfe) throws BankFusionException;

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Object getF_IN_PayLoad();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_PayLoad(Object f_IN_PayLoad);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_Referee();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Referee(String f_IN_Referee);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_Comment();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Comment(String f_IN_Comment);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_TaskMessageRecipientId();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_TaskMessageRecipientId(String f_IN_TaskMessageRecipientId);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_Option();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Option(String f_IN_Option);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public TaskDetails getF_IN_OptionTaskDetails();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_OptionTaskDetails(TaskDetails f_IN_OptionTaskDetails);

    /**
     * Gives access to a Map of all inputs.
     *
     * @returns an unmodifiable map of inputs and their respective values
     */
    public Map getInDataMap();

}
