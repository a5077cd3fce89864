package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IUpdateReferralsForUser.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IUpdateReferralsForUser
    extends
        Processable {

  /** Fixed Input Parameter Definition RecipientProviderID */
  public static final String IN_RecipientProviderID = "RecipientProviderID";

  /** Fixed Input Parameter Definition userId */
  public static final String IN_userId = "userId";

  /** Fixed Input Parameter Definition supervisorId */
  public static final String IN_supervisorId = "supervisorId";

  /** Fixed Input Parameter Definition isAddition */
  public static final String IN_isAddition = "isAddition";

  /**
   * Get value of input parameter RecipientProviderID
   * @return Integer
   */
  public Integer getF_IN_RecipientProviderID();

  /**
   * Set value of input parameter RecipientProviderID
   * @param fIN_RecipientProviderID
   */
  public void setF_IN_RecipientProviderID(Integer fIN_RecipientProviderID);

  /**
   * Get value of input parameter userId
   * @return String
   */
  public String getF_IN_userId();

  /**
   * Set value of input parameter userId
   * @param fIN_userId
   */
  public void setF_IN_userId(String fIN_userId);

  /**
   * Get value of input parameter supervisorId
   * @return String
   */
  public String getF_IN_supervisorId();

  /**
   * Set value of input parameter supervisorId
   * @param fIN_supervisorId
   */
  public void setF_IN_supervisorId(String fIN_supervisorId);

  /**
   * Get value of input parameter isAddition
   * @return String
   */
  public String getF_IN_isAddition();

  /**
   * Set value of input parameter isAddition
   * @param fIN_isAddition
   */
  public void setF_IN_isAddition(String fIN_isAddition);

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
