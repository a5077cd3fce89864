package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract with one String input keyed "TaskName" and no outputs. This key differs from the
 * "TaskId" key used by the task steps, so a flow holding only a TaskId does not satisfy it. Errors
 * surface as BankFusionException from process.
 */
public interface INotifyOfCollectedEvents extends Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_TaskName = "TaskName";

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
    public String getF_IN_TaskName();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_TaskName(String f_IN_TaskName);

    /**
     * Gives access to a Map of all inputs.
     *
     * @returns an unmodifiable map of inputs and their respective values
     */
    public Map getInDataMap();

}
