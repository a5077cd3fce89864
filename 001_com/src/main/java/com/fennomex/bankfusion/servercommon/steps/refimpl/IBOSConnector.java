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
 * Query step contract that combines paging from IPagableActivityStep with dynamic tags. Unlike the
 * Processable steps, process here also receives the ActivityStep being run.
 */
public interface IBOSConnector extends IPagableActivityStep, IDynamicTagHolder {

    /**
     * Each IN_ constant has a matching getF_IN_ and setF_IN_ pair below. Rename both together so
     * the name and the accessor stay aligned.
     */
    public static final String IN_NUMBEROFROWS = "NUMBEROFROWS";
    public static final String IN_PAGINGSUPPORT = "PAGINGSUPPORT";
    public static final String IN_method = "method";
    public static final String IN_BOTYPEID = "BOTYPEID";
    public static final String IN_mode = "mode";
    public static final String IN_PAGENUMBER = "PAGENUMBER";
    /**
     * Output names. Each is paired with a getF_OUT_ or isF_OUT_ accessor.
     */
    public static final String OUT_NOOFROWS = "NOOFROWS";
    public static final String OUT_TOTALPAGES = "TOTALPAGES";
    public static final String OUT_HASMOREPAGES = "HASMOREPAGES";

    /**
     * This takes the ActivityStep as well as the environment, so this type cannot be driven
     * through Processable.
     */
    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

   /**********************************************
    * BEGIN SET AND GET PROCESS FUNCTIONS.
    **********************************************/
    public Integer getF_IN_NUMBEROFROWS();

    /**
     * Row count and page number are boxed Integers, so null is a possible value and must be
     * checked before unboxing.
     */
    public void setF_IN_NUMBEROFROWS(Integer input);

    public String getF_IN_PAGINGSUPPORT();

    public void setF_IN_PAGINGSUPPORT(String input);

    public String getF_IN_method();

    public void setF_IN_method(String input);

    public String getF_IN_BOTYPEID();

    public void setF_IN_BOTYPEID(String input);

    public String getF_IN_mode();

    public void setF_IN_mode(String input);

    public Integer getF_IN_PAGENUMBER();

    public void setF_IN_PAGENUMBER(Integer input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    public Integer getF_OUT_NOOFROWS();

    public void setF_OUT_NOOFROWS(Integer input);

    public Integer getF_OUT_TOTALPAGES();

    public void setF_OUT_TOTALPAGES(Integer input);

    /**
     * Boolean outputs use the is prefix rather than get.
     */
    public Boolean isF_OUT_HASMOREPAGES();

    public void setF_OUT_HASMOREPAGES(Boolean input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();

     /**
      * Extension points are looked up by name, and the iterator comes back untyped.
      */
     public ExtensionPointHelper getExtensionPoint(String extensionPointName);
     
     public Iterator getExtensionPointItr();

     /**
      * Sets the boid Name for the column.
      * 
      * @param boidName The boid Name of the column.
      */
     public void setBoidName(String boidName);

     /**
      * Sets an <code>Column Name</code> for inclusion in the query.
      * 
      * @param columnName
      *            The column to be included.
      */
     public void addColumnName(String columnName);

     /**
      * Sets datatype for a column 
      * @param columnName
      * @param dataType
      */
     public void setColumnDataType(String columnName, DataType dataType);
     
     /**
      * Sets Table alias name for a column 
      * @param columnName
      * @param tableAliasName
      */
     public void setTableAliasName(String columnName, String tableAliasName);
     /**
      * Sets <code>forUpdate</code> flag
      *
      * @param forUpdate if true
      * 				put lock on record 
      */
     public void setForUpdate(boolean forUpdate);
     
     /**
      * Sets Short Name for a column 
      * @param columnName
      * @param shortName
      */
     public void setColumnShortName(String columnName, String shortName);
}
