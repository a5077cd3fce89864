package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IGetTasksActivity
        extends
            IPagableActivityStep,
            Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Tasks_PAGENUMBER = "Tasks_PAGENUMBER";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Tasks_NUMBEROFROWS = "Tasks_NUMBEROFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_ListStatus = "ListStatus";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Type = "Type";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_RaisedBy = "RaisedBy";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Tasks_PAGINGSUPPORT = "Tasks_PAGINGSUPPORT";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_TaskStatus = "TaskStatus";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Tasks = "Tasks";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Tasks_NOOFROWS = "Tasks_NOOFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Tasks_TOTALPAGES = "Tasks_TOTALPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Tasks_HASMOREPAGES = "Tasks_HASMOREPAGES";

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
    public Integer getF_IN_Tasks_PAGENUMBER();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Tasks_PAGENUMBER(Integer f_IN_Tasks_PAGENUMBER);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_Tasks_NUMBEROFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Tasks_NUMBEROFROWS(Integer f_IN_Tasks_NUMBEROFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_ListStatus();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_ListStatus(String f_IN_ListStatus);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_Type();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Type(String f_IN_Type);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_RaisedBy();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_RaisedBy(String f_IN_RaisedBy);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_Tasks_PAGINGSUPPORT();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Tasks_PAGINGSUPPORT(String f_IN_Tasks_PAGINGSUPPORT);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_TaskStatus();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_TaskStatus(String f_IN_TaskStatus);

    /**
     * Gives access to a Map of all inputs.
     *
     * @returns an unmodifiable map of inputs and their respective values
     */
    public Map getInDataMap();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public VectorTable getF_OUT_Tasks();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Tasks(VectorTable f_OUT_Tasks);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_Tasks_NOOFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Tasks_NOOFROWS(Integer f_OUT_Tasks_NOOFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_Tasks_TOTALPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Tasks_TOTALPAGES(Integer f_OUT_Tasks_TOTALPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Boolean isF_OUT_Tasks_HASMOREPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Tasks_HASMOREPAGES(Boolean f_OUT_Tasks_HASMOREPAGES);

    /**
     * The data map serves two purposes - firstly to act as the input data map and secondly to be
     * the output data map. In other words any outputs we want to display on the screen should be
     * set into the data map whether its at creation time as inputs or some point during the Fatoms
     * processing as outputs
     * 
     * @returns an unmodifiable map of outputs and their respective values
     */
    public Map getOutDataMap();

}
