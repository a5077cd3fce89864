package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IGetFormattedSchedulerEvents
        extends
            IPagableActivityStep,
            Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_FormattedScheduledEvents_PAGINGSUPPORT = "FormattedScheduledEvents_PAGINGSUPPORT";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_FormattedScheduledEvents_NUMBEROFROWS = "FormattedScheduledEvents_NUMBEROFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_ScheduledEvents = "ScheduledEvents";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_FormattedScheduledEvents_PAGENUMBER = "FormattedScheduledEvents_PAGENUMBER";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_FormattedScheduledEvents_NOOFROWS = "FormattedScheduledEvents_NOOFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_FormattedScheduledEvents_TOTALPAGES = "FormattedScheduledEvents_TOTALPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_FormattedScheduledEvents = "FormattedScheduledEvents";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_FormattedScheduledEvents_HASMOREPAGES = "FormattedScheduledEvents_HASMOREPAGES";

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
    public String getF_IN_FormattedScheduledEvents_PAGINGSUPPORT();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_FormattedScheduledEvents_PAGINGSUPPORT(
            String f_IN_FormattedScheduledEvents_PAGINGSUPPORT);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_FormattedScheduledEvents_NUMBEROFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_FormattedScheduledEvents_NUMBEROFROWS(
            Integer f_IN_FormattedScheduledEvents_NUMBEROFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public VectorTable getF_IN_ScheduledEvents();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_ScheduledEvents(VectorTable f_IN_ScheduledEvents);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_FormattedScheduledEvents_PAGENUMBER();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_FormattedScheduledEvents_PAGENUMBER(
            Integer f_IN_FormattedScheduledEvents_PAGENUMBER);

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
    public Integer getF_OUT_FormattedScheduledEvents_NOOFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_FormattedScheduledEvents_NOOFROWS(
            Integer f_OUT_FormattedScheduledEvents_NOOFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_FormattedScheduledEvents_TOTALPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_FormattedScheduledEvents_TOTALPAGES(
            Integer f_OUT_FormattedScheduledEvents_TOTALPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public VectorTable getF_OUT_FormattedScheduledEvents();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_FormattedScheduledEvents(VectorTable f_OUT_FormattedScheduledEvents);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Boolean isF_OUT_FormattedScheduledEvents_HASMOREPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_FormattedScheduledEvents_HASMOREPAGES(
            Boolean f_OUT_FormattedScheduledEvents_HASMOREPAGES);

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
