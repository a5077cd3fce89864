package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IUnSchedule.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IUnSchedule
    extends
        Processable {

  /** Fixed Input Parameter Definition ItemHandlerId */
  public static final String IN_ItemHandlerId = "ItemHandlerId";

  /** Fixed Input Parameter Definition BSKey */
  public static final String IN_BSKey = "BSKey";

  /** Fixed Input Parameter Definition ItemId */
  public static final String IN_ItemId = "ItemId";

  /** Fixed Input Parameter Definition BSKeyOwner */
  public static final String IN_BSKeyOwner = "BSKeyOwner";

  /**
   * Get value of input parameter ItemHandlerId
   * @return String
   */
  public String getF_IN_ItemHandlerId();

  /**
   * Set value of input parameter ItemHandlerId
   * @param fIN_ItemHandlerId
   */
  public void setF_IN_ItemHandlerId(String fIN_ItemHandlerId);

  /**
   * Get value of input parameter BSKey
   * @return String
   */
  public String getF_IN_BSKey();

  /**
   * Set value of input parameter BSKey
   * @param fIN_BSKey
   */
  public void setF_IN_BSKey(String fIN_BSKey);

  /**
   * Get value of input parameter ItemId
   * @return String
   */
  public String getF_IN_ItemId();

  /**
   * Set value of input parameter ItemId
   * @param fIN_ItemId
   */
  public void setF_IN_ItemId(String fIN_ItemId);

  /**
   * Get value of input parameter BSKeyOwner
   * @return String
   */
  public String getF_IN_BSKeyOwner();

  /**
   * Set value of input parameter BSKeyOwner
   * @param fIN_BSKeyOwner
   */
  public void setF_IN_BSKeyOwner(String fIN_BSKeyOwner);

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
