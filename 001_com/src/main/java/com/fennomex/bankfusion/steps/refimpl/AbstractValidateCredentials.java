package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Step IValidate Credentials
 *
 */


public abstract class AbstractValidateCredentials  implements IValidateCredentials {

  /**
   * Constructor for AbstractValidateCredentials
   */
  public AbstractValidateCredentials(){
    // does nothing

  }

  /** Constructor for AbstractValidateCredentials
   * @param env
   */
  public AbstractValidateCredentials(BankFusionEnvironment env){
    // does nothing

  }



  /**
   * Both inputs default to empty strings rather than null.
   */
  private String f_IN_USERID = "";

  private String f_IN_PASSWORD = "";


  /**
   * Empty here; this class has no OUT fields and no getOutDataMap.
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
  
	
  }


  /** Returns input parameter USERID
   * @return String
   */
  public String getF_IN_USERID() {
    return f_IN_USERID;
  }

  /** sets the USERID input parameter
   * @param String
   */
  public void setF_IN_USERID(String USERID) {
    this.f_IN_USERID = USERID;
  }


  /** Returns input parameter PASSWORD
   * @return String
   */
  public String getF_IN_PASSWORD() {
    return f_IN_PASSWORD;
  }

  /** sets the PASSWORD input parameter
   * @param String
   */
  public void setF_IN_PASSWORD(String PASSWORD) {
    this.f_IN_PASSWORD = PASSWORD;
  }



  /**
   * set up the Map object to hold all IN parameters
   */
  public Map getInDataMap() {
    // Both keys are always present, in upper case as written, with whatever the setters last
    // stored.
    Map dataInMap = new HashMap();
    dataInMap.put("USERID",f_IN_USERID);
    dataInMap.put("PASSWORD",f_IN_PASSWORD);

    return dataInMap;
  }


}
