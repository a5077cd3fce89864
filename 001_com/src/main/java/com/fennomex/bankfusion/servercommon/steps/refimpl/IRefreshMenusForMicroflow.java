package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IRefreshMenusForMicroflow.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRefreshMenusForMicroflow
    extends
        Processable {

  /** Fixed Input Parameter Definition microflowId */
  public static final String IN_microflowId = "microflowId";

  /**
   * Get value of input parameter microflowId
   * @return String
   */
  public String getF_IN_microflowId();

  /**
   * Set value of input parameter microflowId
   * @param fIN_microflowId
   */
  public void setF_IN_microflowId(String fIN_microflowId);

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
  public void process( BankFusionEnvironment env)
  		throws BankFusionException;
}
