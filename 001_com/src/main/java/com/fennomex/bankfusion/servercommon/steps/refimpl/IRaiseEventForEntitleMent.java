package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * <p>Title: IRaiseEventForEntitleMent.java</p>
 * <p>Description: This interface essentially comprises of setter and getter methods
 * for the step parameters</p>
 */
public interface IRaiseEventForEntitleMent
    extends
        IPagableActivityStep,
        Processable {

  /** Fixed Input Parameter Definition userListFromEntitleMent */
  public static final String IN_userListFromEntitleMent = "userListFromEntitleMent";

  /** Fixed Input Parameter Definition userListFromORGGroupUser */
  public static final String IN_userListFromORGGroupUser = "userListFromORGGroupUser";

  /** Fixed Input Parameter Definition flag */
  public static final String IN_flag = "flag";

  /** Fixed Input Parameter Definition userList_PAGINGSUPPORT */
  public static final String IN_userList_PAGINGSUPPORT = "userList_PAGINGSUPPORT";

  /** Fixed Input Parameter Definition userList_NUMBEROFROWS */
  public static final String IN_userList_NUMBEROFROWS = "userList_NUMBEROFROWS";

  /** Fixed Input Parameter Definition entitleMent */
  public static final String IN_entitleMent = "entitleMent";

  /** Fixed Input Parameter Definition userList_PAGENUMBER */
  public static final String IN_userList_PAGENUMBER = "userList_PAGENUMBER";

  /** Fixed Output Parameter Definition userList */
  public static final String OUT_userList = "userList";

  /** Fixed Output Parameter Definition userList_NOOFROWS */
  public static final String OUT_userList_NOOFROWS = "userList_NOOFROWS";

  /** Fixed Output Parameter Definition userList_HASMOREPAGES */
  public static final String OUT_userList_HASMOREPAGES = "userList_HASMOREPAGES";

  /** Fixed Output Parameter Definition userList_TOTALPAGES */
  public static final String OUT_userList_TOTALPAGES = "userList_TOTALPAGES";

  /**
   * Get value of input parameter userListFromEntitleMent
   * @return VectorTable
   */
  public VectorTable getF_IN_userListFromEntitleMent();

  /**
   * Set value of input parameter userListFromEntitleMent
   * @param fIN_userListFromEntitleMent
   */
  public void setF_IN_userListFromEntitleMent(VectorTable fIN_userListFromEntitleMent);

  /**
   * Get value of input parameter userListFromORGGroupUser
   * @return VectorTable
   */
  public VectorTable getF_IN_userListFromORGGroupUser();

  /**
   * Set value of input parameter userListFromORGGroupUser
   * @param fIN_userListFromORGGroupUser
   */
  public void setF_IN_userListFromORGGroupUser(VectorTable fIN_userListFromORGGroupUser);

  /**
   * Get value of input parameter flag
   * @return String
   */
  public String getF_IN_flag();

  /**
   * Set value of input parameter flag
   * @param fIN_flag
   */
  public void setF_IN_flag(String fIN_flag);

  /**
   * Get value of input parameter userList_PAGINGSUPPORT
   * @return String
   */
  public String getF_IN_userList_PAGINGSUPPORT();

  /**
   * Set value of input parameter userList_PAGINGSUPPORT
   * @param fIN_userList_PAGINGSUPPORT
   */
  public void setF_IN_userList_PAGINGSUPPORT(String fIN_userList_PAGINGSUPPORT);

  /**
   * Get value of input parameter userList_NUMBEROFROWS
   * @return Integer
   */
  public Integer getF_IN_userList_NUMBEROFROWS();

  /**
   * Set value of input parameter userList_NUMBEROFROWS
   * @param fIN_userList_NUMBEROFROWS
   */
  public void setF_IN_userList_NUMBEROFROWS(Integer fIN_userList_NUMBEROFROWS);

  /**
   * Get value of input parameter entitleMent
   * @return EntitlementDetails
   */
  public EntitlementDetails getF_IN_entitleMent();

  /**
   * Set value of input parameter entitleMent
   * @param fIN_entitleMent
   */
  public void setF_IN_entitleMent(EntitlementDetails fIN_entitleMent);

  /**
   * Get value of input parameter userList_PAGENUMBER
   * @return Integer
   */
  public Integer getF_IN_userList_PAGENUMBER();

  /**
   * Set value of input parameter userList_PAGENUMBER
   * @param fIN_userList_PAGENUMBER
   */
  public void setF_IN_userList_PAGENUMBER(Integer fIN_userList_PAGENUMBER);

  /**
   * Returns the activity step input data map.
   * @return The activity step input data map.
   */
  
  public Map getInDataMap();

  /**
   * Get value of output parameter userList
   * @return VectorTable
   */
  public VectorTable getF_OUT_userList();

  /**
   * Set value of output parameter userList
   * @param fOUT_userList
   */
  public void setF_OUT_userList(VectorTable fOUT_userList);

  /**
   * Get value of output parameter userList_NOOFROWS
   * @return Integer
   */
  public Integer getF_OUT_userList_NOOFROWS();

  /**
   * Set value of output parameter userList_NOOFROWS
   * @param fOUT_userList_NOOFROWS
   */
  public void setF_OUT_userList_NOOFROWS(Integer fOUT_userList_NOOFROWS);

  /**
   * Get value of output parameter userList_HASMOREPAGES
   * @return Boolean
   */
  public Boolean isF_OUT_userList_HASMOREPAGES();

  /**
   * Set value of output parameter userList_HASMOREPAGES
   * @param fOUT_userList_HASMOREPAGES
   */
  public void setF_OUT_userList_HASMOREPAGES(Boolean fOUT_userList_HASMOREPAGES);

  /**
   * Get value of output parameter userList_TOTALPAGES
   * @return Integer
   */
  public Integer getF_OUT_userList_TOTALPAGES();

  /**
   * Set value of output parameter userList_TOTALPAGES
   * @param fOUT_userList_TOTALPAGES
   */
  public void setF_OUT_userList_TOTALPAGES(Integer fOUT_userList_TOTALPAGES);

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
