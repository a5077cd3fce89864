package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries five IN values and two OUT values for the BO value check. Neither constructor reads or
 * keeps the environment.
 */
public abstract class AbstractValidateBOValue  implements IValidateBOValue {

  /**
   * Constructor for AbstractValidateBOValue
   */
  public AbstractValidateBOValue(){
    // does nothing

  }

  /** Constructor for AbstractValidateBOValue
   * @param env
   */
  public AbstractValidateBOValue(BankFusionEnvironment env){
    // does nothing

  }



  private String f_IN_BOValue = "";

  private String f_IN_BOName = "";

  private String f_IN_comparator = "";

  private String f_IN_BOAttribute = "";

  /**
   * The only Boolean input; it defaults to FALSE rather than an empty string.
   */
  private Boolean f_IN_IsBOValueSet = Boolean.FALSE;


  /**
   * Empty here; both OUT fields keep their defaults, FALSE and an empty message.
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {


  }


  /** Returns input parameter BOValue
   * @return String
   */
  public String getF_IN_BOValue() {
    return f_IN_BOValue;
  }

  /** sets the BOValue input parameter
   * @param String
   */
  public void setF_IN_BOValue(String BOValue) {
    this.f_IN_BOValue = BOValue;
  }


  /** Returns input parameter BOName
   * @return String
   */
  public String getF_IN_BOName() {
    return f_IN_BOName;
  }

  /** sets the BOName input parameter
   * @param String
   */
  public void setF_IN_BOName(String BOName) {
    this.f_IN_BOName = BOName;
  }


  /** Returns input parameter comparator
   * @return String
   */
  public String getF_IN_comparator() {
    return f_IN_comparator;
  }

  /** sets the comparator input parameter
   * @param String
   */
  public void setF_IN_comparator(String comparator) {
    this.f_IN_comparator = comparator;
  }


  /** Returns input parameter BOAttribute
   * @return String
   */
  public String getF_IN_BOAttribute() {
    return f_IN_BOAttribute;
  }

  /** sets the BOAttribute input parameter
   * @param String
   */
  public void setF_IN_BOAttribute(String BOAttribute) {
    this.f_IN_BOAttribute = BOAttribute;
  }


  /** Returns input parameter IsBOValueSet
   * @return Boolean
   */
  public Boolean isF_IN_IsBOValueSet() {
    return f_IN_IsBOValueSet;
  }

  /** sets the IsBOValueSet input parameter
   * @param Boolean
   */
  public void setF_IN_IsBOValueSet(Boolean IsBOValueSet) {
    this.f_IN_IsBOValueSet = IsBOValueSet;
  }



  /**
   * set up the Map object to hold all IN parameters
   */
  public Map getInDataMap() {
    // Fresh map per call with all five keys always present; the flag goes in as a Boolean object,
    // not as text.
    Map dataInMap = new HashMap();
    dataInMap.put("BOValue",f_IN_BOValue);
    dataInMap.put("BOName",f_IN_BOName);
    dataInMap.put("comparator",f_IN_comparator);
    dataInMap.put("BOAttribute",f_IN_BOAttribute);
    dataInMap.put("IsBOValueSet",f_IN_IsBOValueSet);

    return dataInMap;
  }



  /**
   * Initialised to FALSE so the OUT map carries null for this key only if the setter was given
   * null.
   */
  private Boolean f_OUT_IsDateValid = Boolean.FALSE;

  private String f_OUT_Message = "";


  /** Returns Output parameter IsDateValid
   * @return Boolean
   */
  public Boolean isF_OUT_IsDateValid() {
    return f_OUT_IsDateValid;
  }


  /** sets the IsDateValid Out parameter
   * @param Boolean
   */
  public void setF_OUT_IsDateValid(Boolean IsDateValid) {
    this.f_OUT_IsDateValid = IsDateValid;
  }

  /** Returns Output parameter Message
   * @return String
   */
  public String getF_OUT_Message() {
    return f_OUT_Message;
  }


  /** sets the Message Out parameter
   * @param String
   */
  public void setF_OUT_Message(String Message) {
    this.f_OUT_Message = Message;
  }



  /**
   * set up the Map object to hold all OUT parameters
   */
  public Map getOutDataMap() {
    // These keys start with a capital letter and map lookups are case-sensitive, so callers must
    // use them exactly as written.
    Map dataOutMap = new HashMap();
    dataOutMap.put("IsDateValid",f_OUT_IsDateValid);
    dataOutMap.put("Message",f_OUT_Message);

    return dataOutMap;
  }



}
