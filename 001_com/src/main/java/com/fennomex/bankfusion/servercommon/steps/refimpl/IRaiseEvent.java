package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IRaiseEvent.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRaiseEvent
    extends
        Processable {

  /** Fixed Input Parameter Definition eventCode */
  public static final String IN_eventCode = "eventCode";

  /** Fixed Input Parameter Definition eventSeverity */
  public static final String IN_eventSeverity = "eventSeverity";

  /**
   * Get value of input parameter eventCode
   * @return Integer
   */
  public Integer getF_IN_eventCode();

  /**
   * Set value of input parameter eventCode
   * @param fIN_eventCode
   */
  public void setF_IN_eventCode(Integer fIN_eventCode);

  /**
   * Get value of input parameter eventSeverity
   * @return String
   */
  public String getF_IN_eventSeverity();

  /**
   * Set value of input parameter eventSeverity
   * @param fIN_eventSeverity
   */
  public void setF_IN_eventSeverity(String fIN_eventSeverity);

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
