package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: ISelectEntityFatom.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface ISelectEntityFatom
    extends
        IDynamicTagHolder {

  /** Fixed Input Parameter Definition Id */
  public static final String IN_Id = "Id";

  /** Fixed Input Parameter Definition BOName */
  public static final String IN_BOName = "BOName";

  /**
   * Get value of input parameter Id
   * @return String
   */
  public String getF_IN_Id();

  /**
   * Set value of input parameter Id
   * @param fIN_Id
   */
  public void setF_IN_Id(String fIN_Id);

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
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @param activityStep Definition of this step from the microflow.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env, ActivityStep activityStep)
  		throws BankFusionException;
  
  /** Maps a dynamic business object id name to a parameter name. */
  void addBoIDName(String dynaBoIDName, String paramName);
}
