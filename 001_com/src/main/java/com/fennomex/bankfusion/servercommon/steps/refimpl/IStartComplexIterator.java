package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IStartComplexIterator.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IStartComplexIterator
    extends
        IDynamicTagHolder {

  /** Fixed Input Parameter Definition RESULTCOLLECTION */
  public static final String IN_RESULTCOLLECTION = "RESULTCOLLECTION";

  /** Fixed Input Parameter Definition LOOPSELECTEDITEMSONLY */
  public static final String IN_LOOPSELECTEDITEMSONLY = "LOOPSELECTEDITEMSONLY";

  /** Fixed Input Parameter Definition RESULTVECTOR */
  public static final String IN_RESULTVECTOR = "RESULTVECTOR";

  /** Fixed Output Parameter Definition NUMBEROFITERATIONS */
  public static final String OUT_NUMBEROFITERATIONS = "NUMBEROFITERATIONS";

  /** Fixed Output Parameter Definition CURRENTITERATION */
  public static final String OUT_CURRENTITERATION = "CURRENTITERATION";

  /**
   * Get value of input parameter RESULTCOLLECTION
   * @return Object
   */
  public Object getF_IN_RESULTCOLLECTION();

  /**
   * Set value of input parameter RESULTCOLLECTION
   * @param fIN_RESULTCOLLECTION
   */
  public void setF_IN_RESULTCOLLECTION(Object fIN_RESULTCOLLECTION);

  /**
   * Get value of input parameter LOOPSELECTEDITEMSONLY
   * @return Boolean
   */
  public Boolean isF_IN_LOOPSELECTEDITEMSONLY();

  /**
   * Set value of input parameter LOOPSELECTEDITEMSONLY
   * @param fIN_LOOPSELECTEDITEMSONLY
   */
  public void setF_IN_LOOPSELECTEDITEMSONLY(Boolean fIN_LOOPSELECTEDITEMSONLY);

  /**
   * Get value of input parameter RESULTVECTOR
   * @return VectorTable
   */
  public VectorTable getF_IN_RESULTVECTOR();

  /**
   * Set value of input parameter RESULTVECTOR
   * @param fIN_RESULTVECTOR
   */
  public void setF_IN_RESULTVECTOR(VectorTable fIN_RESULTVECTOR);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter NUMBEROFITERATIONS
   * @return Integer
   */
  public Integer getF_OUT_NUMBEROFITERATIONS();

  /**
   * Set value of output parameter NUMBEROFITERATIONS
   * @param fOUT_NUMBEROFITERATIONS
   */
  public void setF_OUT_NUMBEROFITERATIONS(Integer fOUT_NUMBEROFITERATIONS);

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
   * Get value of output parameter OutputType
   * @return Object
   */
  public Object getF_OUT_OutputType();

  /**
   * Set value of output parameter OutputType
   * @param fOUT_OutputType
   */
  public void setF_OUT_OutputType(Object fOUT_OutputType);

  /**
   * Returns the activity step output data map.
   * @return The activity step output data map.
   */
  
  public Map getOutDataMap();

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @param as Definition of this step from the microflow.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env, ActivityStep as)
        throws BankFusionException;
}
