package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IRaiseErrorIfValueInvalid.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRaiseErrorIfValueInvalid
    extends
        Processable {

  /** Fixed Input Parameter Definition Value */
  public static final String IN_Value = "Value";

  /** Fixed Input Parameter Definition Operator */
  public static final String IN_Operator = "Operator";

  /** Fixed Input Parameter Definition Limit */
  public static final String IN_Limit = "Limit";

  /**
   * Get value of input parameter Value
   * @return String
   */
  public String getF_IN_Value();

  /**
   * Set value of input parameter Value
   * @param fIN_Value
   */
  public void setF_IN_Value(String fIN_Value);

  /**
   * Get value of input parameter Operator
   * @return String
   */
  public String getF_IN_Operator();

  /**
   * Set value of input parameter Operator
   * @param fIN_Operator
   */
  public void setF_IN_Operator(String fIN_Operator);

  /**
   * Get value of input parameter Limit
   * @return String
   */
  public String getF_IN_Limit();

  /**
   * Set value of input parameter Limit
   * @param fIN_Limit
   */
  public void setF_IN_Limit(String fIN_Limit);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env) throws BankFusionException;
}
