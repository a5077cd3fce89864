package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract for a paged itemsList output table with no filter inputs, only the three paging
 * inputs. The prefix is lower-case itemsList, and data map keys are compared as exact strings, so
 * "ItemsList_PAGENUMBER" would not match. Each key string equals the constant name without IN_ or
 * OUT_. Flows bind to the strings, so editing one breaks the mapping without a compile error.
 * PAGINGSUPPORT is a String, while NUMBEROFROWS and PAGENUMBER are boxed Integer and arrive as
 * null when unset. TOTALPAGES, NOOFROWS and HASMOREPAGES are boxed as well and may be null until
 * paging completes. Under IPagableActivityStep, the paging state sits in the data map under
 * getResourceID, apart from these outputs. Values taken from the raw maps need casting to the
 * accessor types.
 */
public interface IListScheduledBPS
        extends
            IPagableActivityStep,
            Processable {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_itemsList_PAGENUMBER = "itemsList_PAGENUMBER";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_itemsList_NUMBEROFROWS = "itemsList_NUMBEROFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_itemsList_PAGINGSUPPORT = "itemsList_PAGINGSUPPORT";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_itemsList_TOTALPAGES = "itemsList_TOTALPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_itemsList_HASMOREPAGES = "itemsList_HASMOREPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_itemsList_NOOFROWS = "itemsList_NOOFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_itemsList = "itemsList";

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
    public Integer getF_IN_itemsList_PAGENUMBER();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_itemsList_PAGENUMBER(Integer f_IN_itemsList_PAGENUMBER);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_itemsList_NUMBEROFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_itemsList_NUMBEROFROWS(Integer f_IN_itemsList_NUMBEROFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_itemsList_PAGINGSUPPORT();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_itemsList_PAGINGSUPPORT(String f_IN_itemsList_PAGINGSUPPORT);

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
    public Integer getF_OUT_itemsList_TOTALPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_itemsList_TOTALPAGES(Integer f_OUT_itemsList_TOTALPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Boolean isF_OUT_itemsList_HASMOREPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_itemsList_HASMOREPAGES(Boolean f_OUT_itemsList_HASMOREPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_itemsList_NOOFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_itemsList_NOOFROWS(Integer f_OUT_itemsList_NOOFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public VectorTable getF_OUT_itemsList();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_itemsList(VectorTable f_OUT_itemsList);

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
