package com.fennomex.bankfusion.servercommon.steps.refimpl;

import java.util.Map;

/**
 * <p>Title: IRaiseEventIfValueInvalid.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRaiseEventIfValueInvalid 
    extends
        Processable {

  /** Fixed Input Parameter Definition Value */
  public static final String IN_Value = "Value";

  /** Fixed Input Parameter Definition Limit */
  public static final String IN_Limit = "Limit";

  /** Fixed Input Parameter Definition Operator */
  public static final String IN_Operator = "Operator";

  /** Fixed Input Parameter Definition EventCode */
  public static final String IN_EventCode = "EventCode";

  /** Fixed Input Parameter Definition EventType */
  public static final String IN_EventType = "EventType";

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
   * Get value of input parameter EventCode
   * @return Integer
   */
  public Integer getF_IN_EventCode();

  /**
   * Set value of input parameter EventCode
   * @param fIN_EventCode
   */
  public void setF_IN_EventCode(Integer fIN_EventCode);

  /**
   * Get value of input parameter EventType
   * @return String
   */
  public String getF_IN_EventType();

  /**
   * Set value of input parameter EventType
   * @param fIN_EventType
   */
  public void setF_IN_EventType(String fIN_EventType);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();
}
