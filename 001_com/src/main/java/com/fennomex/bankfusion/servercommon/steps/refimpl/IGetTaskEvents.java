package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract with a TaskId input and a paged Events output table, paged through
 * IPagableActivityStep. The key strings are the constant names without IN_ or OUT_. They are what
 * flows bind to, so altering a string disconnects the mapping without any compile error. The
 * TaskId key is the same string IProcessTask uses for its TaskId input, so a flow that runs both
 * steps over one data map feeds them one shared value. Every paging key, input and output, is
 * prefixed with Events, the name of the output table it describes. Page size and page number
 * arrive as Integer and the more-pages flag leaves as Boolean, all boxed. A flow that leaves
 * NUMBEROFROWS or PAGENUMBER unset hands the step null rather than zero, and that must be checked
 * before unboxing. TaskId is a plain String, and this interface fixes no format for it. The raw
 * Map returned by getInDataMap and getOutDataMap needs casts to the accessor types.
 */
public interface IGetTaskEvents
        extends
            IPagableActivityStep,
            Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Events_PAGINGSUPPORT = "Events_PAGINGSUPPORT";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_TaskId = "TaskId";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Events_NUMBEROFROWS = "Events_NUMBEROFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_Events_PAGENUMBER = "Events_PAGENUMBER";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Events = "Events";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Events_NOOFROWS = "Events_NOOFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Events_HASMOREPAGES = "Events_HASMOREPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_Events_TOTALPAGES = "Events_TOTALPAGES";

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
    public String getF_IN_Events_PAGINGSUPPORT();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Events_PAGINGSUPPORT(String f_IN_Events_PAGINGSUPPORT);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_TaskId();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_TaskId(String f_IN_TaskId);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_Events_NUMBEROFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Events_NUMBEROFROWS(Integer f_IN_Events_NUMBEROFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_Events_PAGENUMBER();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_Events_PAGENUMBER(Integer f_IN_Events_PAGENUMBER);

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
    public VectorTable getF_OUT_Events();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Events(VectorTable f_OUT_Events);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_Events_NOOFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Events_NOOFROWS(Integer f_OUT_Events_NOOFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Boolean isF_OUT_Events_HASMOREPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Events_HASMOREPAGES(Boolean f_OUT_Events_HASMOREPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_Events_TOTALPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_Events_TOTALPAGES(Integer f_OUT_Events_TOTALPAGES);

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
