package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: ISelectAllEntityFatom.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface ISelectAllEntityFatom
    extends
        IPagableActivityStep,
        Processable {

  /** Fixed Input Parameter Definition BOName */
  public static final String IN_BOName = "BOName";

  /** Fixed Input Parameter Definition RESULT_PAGENUMBER */
  public static final String IN_RESULT_PAGENUMBER = "RESULT_PAGENUMBER";

  /** Fixed Input Parameter Definition RESULT_PAGINGSUPPORT */
  public static final String IN_RESULT_PAGINGSUPPORT = "RESULT_PAGINGSUPPORT";

  /** Fixed Input Parameter Definition RESULT_NUMBEROFROWS */
  public static final String IN_RESULT_NUMBEROFROWS = "RESULT_NUMBEROFROWS";

  /** Fixed Output Parameter Definition RESULT_TOTALPAGES */
  public static final String OUT_RESULT_TOTALPAGES = "RESULT_TOTALPAGES";

  /** Fixed Output Parameter Definition RESULT_HASMOREPAGES */
  public static final String OUT_RESULT_HASMOREPAGES = "RESULT_HASMOREPAGES";

  /** Fixed Output Parameter Definition RESULT_NOOFROWS */
  public static final String OUT_RESULT_NOOFROWS = "RESULT_NOOFROWS";

  /** Fixed Output Parameter Definition RESULT */
  public static final String OUT_RESULT = "RESULT";

  /**
   * Get value of input parameter BOName
   * @return String
   */
  public String getF_IN_BOName();

  /**
   * Set value of input parameter BOName
   * @param fIN_BOName
   */
  public void setF_IN_BOName(String fIN_BOName);

  /**
   * Get value of input parameter RESULT_PAGENUMBER
   * @return Integer
   */
  public Integer getF_IN_RESULT_PAGENUMBER();

  /**
   * Set value of input parameter RESULT_PAGENUMBER
   * @param fIN_RESULT_PAGENUMBER
   */
  public void setF_IN_RESULT_PAGENUMBER(Integer fIN_RESULT_PAGENUMBER);

  /**
   * Get value of input parameter RESULT_PAGINGSUPPORT
   * @return String
   */
  public String getF_IN_RESULT_PAGINGSUPPORT();

  /**
   * Set value of input parameter RESULT_PAGINGSUPPORT
   * @param fIN_RESULT_PAGINGSUPPORT
   */
  public void setF_IN_RESULT_PAGINGSUPPORT(String fIN_RESULT_PAGINGSUPPORT);

  /**
   * Get value of input parameter RESULT_NUMBEROFROWS
   * @return Integer
   */
  public Integer getF_IN_RESULT_NUMBEROFROWS();

  /**
   * Set value of input parameter RESULT_NUMBEROFROWS
   * @param fIN_RESULT_NUMBEROFROWS
   */
  public void setF_IN_RESULT_NUMBEROFROWS(Integer fIN_RESULT_NUMBEROFROWS);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter RESULT_TOTALPAGES
   * @return Integer
   */
  public Integer getF_OUT_RESULT_TOTALPAGES();

  /**
   * Set value of output parameter RESULT_TOTALPAGES
   * @param fOUT_RESULT_TOTALPAGES
   */
  public void setF_OUT_RESULT_TOTALPAGES(Integer fOUT_RESULT_TOTALPAGES);

  /**
   * Get value of output parameter RESULT_HASMOREPAGES
   * @return Boolean
   */
  public Boolean isF_OUT_RESULT_HASMOREPAGES();

  /**
   * Set value of output parameter RESULT_HASMOREPAGES
   * @param fOUT_RESULT_HASMOREPAGES
   */
  public void setF_OUT_RESULT_HASMOREPAGES(Boolean fOUT_RESULT_HASMOREPAGES);

  /**
   * Get value of output parameter RESULT_NOOFROWS
   * @return Integer
   */
  public Integer getF_OUT_RESULT_NOOFROWS();

  /**
   * Set value of output parameter RESULT_NOOFROWS
   * @param fOUT_RESULT_NOOFROWS
   */
  public void setF_OUT_RESULT_NOOFROWS(Integer fOUT_RESULT_NOOFROWS);

  /**
   * Get value of output parameter RESULT
   * @return VectorTable
   */
  public VectorTable getF_OUT_RESULT();

  /**
   * Set value of output parameter RESULT
   * @param fOUT_RESULT
   */
  public void setF_OUT_RESULT(VectorTable fOUT_RESULT);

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
