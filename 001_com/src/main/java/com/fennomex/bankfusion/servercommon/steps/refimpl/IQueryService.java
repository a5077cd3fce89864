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
 * <p>Title: IQueryService.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IQueryService
    extends
        IPagableActivityStep,
        IDynamicTagHolder {

  /** Fixed Input Parameter Definition NUMBEROFROWS */
  public static final String IN_NUMBEROFROWS = "NUMBEROFROWS";

  /**  Fixed Input Parameter Definition PAGINGSUPPORT */
  public static final String IN_PAGINGSUPPORT = "PAGINGSUPPORT";

  /** Fixed Input Parameter Definition method */
  public static final String IN_method = "method";

  /** Fixed Input Parameter Definition BOTYPEID */
  public static final String IN_BOTYPEID = "BOTYPEID";

  /** Fixed Input Parameter Definition mode */
  public static final String IN_mode = "mode";

  /** Fixed Input Parameter Definition PAGENUMBER */
  public static final String IN_PAGENUMBER = "PAGENUMBER";

  /** Fixed Output Parameter Definition NOOFROWS */
  public static final String OUT_NOOFROWS = "NOOFROWS";

  /** Fixed Output Parameter Definition TOTALPAGES */
  public static final String OUT_TOTALPAGES = "TOTALPAGES";

  /** Fixed Output Parameter Definition HASMOREPAGES */
  public static final String OUT_HASMOREPAGES = "HASMOREPAGES";

  /**
   * Get value of input parameter NUMBEROFROWS
   * @return Integer
   */
  public Integer getF_IN_NUMBEROFROWS();

  /**
   * Set value of input parameter NUMBEROFROWS
   * @param fIN_NUMBEROFROWS
   */
  public void setF_IN_NUMBEROFROWS(Integer fIN_NUMBEROFROWS);

  /**
   * Get value of input parameter PAGINGSUPPORT
   * @return String
   */
  public String getF_IN_PAGINGSUPPORT();

  /**
   * Set value of input parameter PAGINGSUPPORT
   * @param fIN_PAGINGSUPPORT
   */
  public void setF_IN_PAGINGSUPPORT(String fIN_PAGINGSUPPORT);

  /**
   * Get value of input parameter method
   * @return String
   */
  public String getF_IN_method();

  /**
   * Set value of input parameter method
   * @param fIN_method
   */
  public void setF_IN_method(String fIN_method);

  /**
   * Get value of input parameter BOTYPEID
   * @return String
   */
  public String getF_IN_BOTYPEID();

  /**
   * Set value of input parameter BOTYPEID
   * @param fIN_BOTYPEID
   */
  public void setF_IN_BOTYPEID(String fIN_BOTYPEID);

  /**
   * Get value of input parameter mode
   * @return String
   */
  public String getF_IN_mode();

  /**
   * Set value of input parameter mode
   * @param fIN_mode
   */
  public void setF_IN_mode(String fIN_mode);

  /**
   * Get value of input parameter PAGENUMBER
   * @return Integer
   */
  public Integer getF_IN_PAGENUMBER();

  /**
   * Set value of input parameter PAGENUMBER
   * @param fIN_PAGENUMBER
   */
  public void setF_IN_PAGENUMBER(Integer fIN_PAGENUMBER);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter NOOFROWS
   * @return Integer
   */
  public Integer getF_OUT_NOOFROWS();

  /**
   * Set value of output parameter NOOFROWS
   * @param fOUT_NOOFROWS
   */
  public void setF_OUT_NOOFROWS(Integer fOUT_NOOFROWS);

  /**
   * Get value of output parameter TOTALPAGES
   * @return Integer
   */
  public Integer getF_OUT_TOTALPAGES();

  /**
   * Set value of output parameter TOTALPAGES
   * @param fOUT_TOTALPAGES
   */
  public void setF_OUT_TOTALPAGES(Integer fOUT_TOTALPAGES);

  /**
   * Get value of output parameter HASMOREPAGES
   * @return Boolean
   */
  public Boolean isF_OUT_HASMOREPAGES();

  /**
   * Set value of output parameter HASMOREPAGES
   * @param fOUT_HASMOREPAGES
   */
  public void setF_OUT_HASMOREPAGES(Boolean fOUT_HASMOREPAGES);

  /**
   * Returns the activity step output data map.
   * @return The activity step output data map.
   */
  
  public Map getOutDataMap();

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @param atomicStep Definition of this step from the microflow.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env, ActivityStep atomicStep) throws BankFusionException;

  /**
   * Returns the extension point helper for the given extension point
   * of this atom.
   * @param extensionPointName
   * @return The extension point helper
   */
  
  public ExtensionPointHelper getExtensionPoint(String extensionPointName);

  /**
   * Returns an iterator over the atom's extension points.
   * @return Iterator over this atom's extension points.
   */
  
  public Iterator getExtensionPointItr();

  /** Sets the name of the business object id. */
  public void setBoidName(String boIDName);
  
  /** Adds a column to the query. */
  public void addColumnName(String columnName);
  
  /** Sets the data type of the given column. */
  public void setColumnDataType(String boLocationName, DataType type);

  /** Sets the alias used for the given table. */
  public void setTableAliasName(String tableName, String aliasName);
  
  /** Sets whether the query is made for update. */
  public void setForUpdate(boolean forUpdate);
  
  /** Sets the short name of the given column. */
  public void setColumnShortName(String boLocationNameForBoIDName, String boIDName);
}
