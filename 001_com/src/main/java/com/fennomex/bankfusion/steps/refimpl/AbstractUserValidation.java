package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the four IN values and two OUT values of the user validation step as plain fields, and
 * exposes each side as a map keyed by parameter name. Neither constructor reads or keeps the
 * environment.
 */
public abstract class AbstractUserValidation implements IUserValidation {

    /**
     * Constructor for AbstractUserValidation
     */
    public AbstractUserValidation(){
        // does nothing

    }

    /** Constructor for AbstractUserValidation
     * @param env
     */
    public AbstractUserValidation(BankFusionEnvironment env){
        // does nothing

    }



    /**
     * String inputs start as empty strings, not null, so an unset field still gives an empty value
     * in the IN map.
     */
    private String f_IN_BmBranch = "";

    private String f_IN_BranchSortCode = "";

    private String f_IN_userName = "";

    private String f_IN_ServiceName = "";


    /**
     * Empty here; calling it leaves both OUT fields at their initial values.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    
   	
    }


    /** Returns input parameter BmBranch
     * @return String
     */
    public String getF_IN_BmBranch() {
      return f_IN_BmBranch;
    }

    /** sets the BmBranch input parameter
     * @param String
     */
    public void setF_IN_BmBranch(String BmBranch) {
      this.f_IN_BmBranch = BmBranch;
    }


    /** Returns input parameter BranchSortCode
     * @return String
     */
    public String getF_IN_BranchSortCode() {
      return f_IN_BranchSortCode;
    }

    /** sets the BranchSortCode input parameter
     * @param String
     */
    public void setF_IN_BranchSortCode(String BranchSortCode) {
      this.f_IN_BranchSortCode = BranchSortCode;
    }


    /** Returns input parameter userName
     * @return String
     */
    public String getF_IN_userName() {
      return f_IN_userName;
    }

    /** sets the userName input parameter
     * @param String
     */
    public void setF_IN_userName(String userName) {
      this.f_IN_userName = userName;
    }


    /** Returns input parameter ServiceName
     * @return String
     */
    public String getF_IN_ServiceName() {
      return f_IN_ServiceName;
    }

    /** sets the ServiceName input parameter
     * @param String
     */
    public void setF_IN_ServiceName(String ServiceName) {
      this.f_IN_ServiceName = ServiceName;
    }



    /**
     * set up the Map object to hold all IN parameters
     */
    public Map getInDataMap() {
       // A new map is built on each call, so editing it does not change these fields. Keys must
       // match the parameter names exactly, including case.
       Map dataInMap = new HashMap();
                dataInMap.put("BmBranch",f_IN_BmBranch);
                dataInMap.put("BranchSortCode",f_IN_BranchSortCode);
                dataInMap.put("userName",f_IN_userName);
                dataInMap.put("ServiceName",f_IN_ServiceName);
                
    return dataInMap;
    }



    private String f_OUT_validationMessage = "";

    /**
     * Stays at CommonConstants.INTEGER_ZERO until setF_OUT_isValid is called.
     */
    private Integer f_OUT_isValid = CommonConstants.INTEGER_ZERO;


    /** Returns Output parameter validationMessage
     * @return String
     */
    public String getF_OUT_validationMessage() {
      return f_OUT_validationMessage;
    }


    /** sets the validationMessage Out parameter
     * @param String
     */
    public void setF_OUT_validationMessage(String validationMessage) {
     this.f_OUT_validationMessage = validationMessage;
    }

    /** Returns Output parameter isValid
     * @return Integer
     */
    public Integer getF_OUT_isValid() {
      return f_OUT_isValid;
    }


    /** sets the isValid Out parameter
     * @param Integer
     */
    public void setF_OUT_isValid(Integer isValid) {
     this.f_OUT_isValid = isValid;
    }



    /**
     * set up the Map object to hold all OUT parameters
     */
     public Map getOutDataMap() {
         // Setters accept null and a HashMap stores null values, so a key can be present with a
         // null value.
         Map dataOutMap = new HashMap();
                dataOutMap.put("validationMessage",f_OUT_validationMessage);
                dataOutMap.put("isValid",f_OUT_isValid);
    
   return dataOutMap;
  }



}
