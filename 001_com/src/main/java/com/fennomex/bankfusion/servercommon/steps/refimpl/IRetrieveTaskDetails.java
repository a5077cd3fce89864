package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IRetrieveTaskDetails.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRetrieveTaskDetails
    extends
        IPagableActivityStep,
        Processable {

  /** Fixed Input Parameter Definition Details_NUMBEROFROWS */
  public static final String IN_Details_NUMBEROFROWS = "Details_NUMBEROFROWS";

  /** Fixed Input Parameter Definition Details_PAGENUMBER */
  public static final String IN_Details_PAGENUMBER = "Details_PAGENUMBER";

  /** Fixed Input Parameter Definition Details_PAGINGSUPPORT */
  public static final String IN_Details_PAGINGSUPPORT = "Details_PAGINGSUPPORT";

  /** Fixed Input Parameter Definition TaskId */
  public static final String IN_TaskId = "TaskId";

  /** Fixed Output Parameter Definition Details_TOTALPAGES */
  public static final String OUT_Details_TOTALPAGES = "Details_TOTALPAGES";

  /** Fixed Output Parameter Definition Details */
  public static final String OUT_Details = "Details";

  /** Fixed Output Parameter Definition Details_NOOFROWS */
  public static final String OUT_Details_NOOFROWS = "Details_NOOFROWS";

  /** Fixed Output Parameter Definition Details_HASMOREPAGES */
  public static final String OUT_Details_HASMOREPAGES = "Details_HASMOREPAGES";

  /**
   * Get value of input parameter Details_NUMBEROFROWS
   * @return Integer
   */
  public Integer getF_IN_Details_NUMBEROFROWS();

  /**
   * Set value of input parameter Details_NUMBEROFROWS
   * @param fIN_Details_NUMBEROFROWS
   */
  public void setF_IN_Details_NUMBEROFROWS(Integer fIN_Details_NUMBEROFROWS);

  /**
   * Get value of input parameter Details_PAGENUMBER
   * @return Integer
   */
  public Integer getF_IN_Details_PAGENUMBER();

  /**
   * Set value of input parameter Details_PAGENUMBER
   * @param fIN_Details_PAGENUMBER
   */
  public void setF_IN_Details_PAGENUMBER(Integer fIN_Details_PAGENUMBER);

  /**
   * Get value of input parameter Details_PAGINGSUPPORT
   * @return String
   */
  public String getF_IN_Details_PAGINGSUPPORT();

  /**
   * Set value of input parameter Details_PAGINGSUPPORT
   * @param fIN_Details_PAGINGSUPPORT
   */
  public void setF_IN_Details_PAGINGSUPPORT(String fIN_Details_PAGINGSUPPORT);

  /**
   * Get value of input parameter TaskId
   * @return String
   */
  public String getF_IN_TaskId();

  /**
   * Set value of input parameter TaskId
   * @param fIN_TaskId
   */
  public void setF_IN_TaskId(String fIN_TaskId);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter Details_TOTALPAGES
   * @return Integer
   */
  public Integer getF_OUT_Details_TOTALPAGES();

  /**
   * Set value of output parameter Details_TOTALPAGES
   * @param fOUT_Details_TOTALPAGES
   */
  public void setF_OUT_Details_TOTALPAGES(Integer fOUT_Details_TOTALPAGES);

  /**
   * Get value of output parameter Details
   * @return VectorTable
   */
  public VectorTable getF_OUT_Details();

  /**
   * Set value of output parameter Details
   * @param fOUT_Details
   */
  public void setF_OUT_Details(VectorTable fOUT_Details);

  /**
   * Get value of output parameter Details_NOOFROWS
   * @return Integer
   */
  public Integer getF_OUT_Details_NOOFROWS();

  /**
   * Set value of output parameter Details_NOOFROWS
   * @param fOUT_Details_NOOFROWS
   */
  public void setF_OUT_Details_NOOFROWS(Integer fOUT_Details_NOOFROWS);

  /**
   * Get value of output parameter Details_HASMOREPAGES
   * @return Boolean
   */
  public Boolean isF_OUT_Details_HASMOREPAGES();

  /**
   * Set value of output parameter Details_HASMOREPAGES
   * @param fOUT_Details_HASMOREPAGES
   */
  public void setF_OUT_Details_HASMOREPAGES(Boolean fOUT_Details_HASMOREPAGES);

  /**
   * Returns the activity step output data map.
   * @return The activity step output data map.
   */
  
  public Map getOutDataMap();

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env) throws BankFusionException;
}
