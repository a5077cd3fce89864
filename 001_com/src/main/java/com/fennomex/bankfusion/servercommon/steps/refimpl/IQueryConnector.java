package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;
import java.util.Map;

/**
 * Pageable step that extends IDynamicTagHolder rather than Processable, so process also takes the
 * ActivityStep. Its paging keys have no table prefix, unlike the other list steps, so two such
 * steps in one data map share NUMBEROFROWS, PAGENUMBER and the paging outputs. It declares no
 * fixed output table key. method, BOTYPEID and mode are String inputs. The Integer and Boolean
 * values are boxed and may be null.
 */
public interface IQueryConnector
        extends
            IPagableActivityStep,
            IDynamicTagHolder {

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_NUMBEROFROWS = "NUMBEROFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_PAGINGSUPPORT = "PAGINGSUPPORT";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_method = "method";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_BOTYPEID = "BOTYPEID";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_mode = "mode";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
     */
    public final static String IN_PAGENUMBER = "PAGENUMBER";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_NOOFROWS = "NOOFROWS";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_TOTALPAGES = "TOTALPAGES";

    /**
     * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
     */
    public final static String OUT_HASMOREPAGES = "HASMOREPAGES";

    /**
     * The only method that needs to be implemented to complete this fatom interface. Implements
     * the processing logic for the fatom.
     * 
     * @param bfe the BankFusionEnvironment for use in this process() method invocation. Provides access to all the services a fatom
     *        needs.
     * @throws BankFusionException any fatom should wrap any exceptions or errors that occur into this exception that is seen to be
     *         the only Fatom failure contract need for transactions to be rolled back etc.
     */
    public void process(BankFusionEnvironment bfe, ActivityStep step) throws BankFusionException;

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_NUMBEROFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_NUMBEROFROWS(Integer f_IN_NUMBEROFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_PAGINGSUPPORT();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_PAGINGSUPPORT(String f_IN_PAGINGSUPPORT);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_method();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_method(String f_IN_method);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_BOTYPEID();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_BOTYPEID(String f_IN_BOTYPEID);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public String getF_IN_mode();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_mode(String f_IN_mode);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public Integer getF_IN_PAGENUMBER();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep input element.
     */
    public void setF_IN_PAGENUMBER(Integer f_IN_PAGENUMBER);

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
    public Integer getF_OUT_NOOFROWS();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_NOOFROWS(Integer f_OUT_NOOFROWS);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Integer getF_OUT_TOTALPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_TOTALPAGES(Integer f_OUT_TOTALPAGES);

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public Boolean isF_OUT_HASMOREPAGES();

    /**
     * Importance : Medium Allowable values :
     * 
     * Generated method to provide access to an ActivityStep ActivityStep output element.
     */
    public void setF_OUT_HASMOREPAGES(Boolean f_OUT_HASMOREPAGES);

    /**
     * The data map serves two purposes - firstly to act as the input data map and secondly to be
     * the output data map. In other words any outputs we want to display on the screen should be
     * set into the data map whether its at creation time as inputs or some point during the Fatoms
     * processing as outputs
     * 
     * @returns an unmodifiable map of outputs and their respective values
     */
    public Map getOutDataMap();

    /**
     * Looks up an extension point by name.
     */
    public ExtensionPointHelper getExtensionPoint(String name);

    /**
     * Raw Iterator, so elements must be cast.
     */
    public Iterator getExtensionPointItr();

    /**
     * Takes the name as given.
     */
    public void setBoidName(String boidName);

    /**
     * Registers a column by name. setColumnDataType and setColumnShortName identify columns by the
     * same string, so the names must match exactly.
     */
    public void addColumnName(String columnName);

    /**
     * Keyed by the column name passed to addColumnName.
     */
    public void setColumnDataType(String columnName, DataType dataType);

    /**
     * Pairs a table name with an alias.
     */
    public void setTableAliasName(String tableName, String aliasName);

    /**
     * Primitive boolean, so unlike the boxed paging flags it can never be null.
     */
    public void setForUpdate(boolean forUpdate);

    /**
     * Keyed by the column name passed to addColumnName.
     */
    public void setColumnShortName(String columnName, String shortName);
}
