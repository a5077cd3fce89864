package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IStartSimpleIterator.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IStartSimpleIterator
    extends
        Processable {

  /** Fixed Input Parameter Definition NUMBEROFITERATIONS */
  public static final String IN_NUMBEROFITERATIONS = "NUMBEROFITERATIONS";

  /** Fixed Output Parameter Definition CURRENTITERATION */
  public static final String OUT_CURRENTITERATION = "CURRENTITERATION";

  /**
   * Get value of input parameter NUMBEROFITERATIONS
   * @return Integer
   */
  public Integer getF_IN_NUMBEROFITERATIONS();

  /**
   * Set value of input parameter NUMBEROFITERATIONS
   * @param fIN_NUMBEROFITERATIONS
   */
  public void setF_IN_NUMBEROFITERATIONS(Integer fIN_NUMBEROFITERATIONS);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter CURRENTITERATION
   * @return Integer
   */
  public Integer getF_OUT_CURRENTITERATION();

  /**
   * Set value of output parameter CURRENTITERATION
   * @param fOUT_CURRENTITERATION
   */
  public void setF_OUT_CURRENTITERATION(Integer fOUT_CURRENTITERATION);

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
