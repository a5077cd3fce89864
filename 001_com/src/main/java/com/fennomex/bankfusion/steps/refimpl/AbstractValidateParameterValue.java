package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
	 * This step is to validate the ParameterValue of a Parameter
	*/

public abstract class AbstractValidateParameterValue  implements IValidateParameterValue {

  /**
   * Constructor for AbstractValidateParameterValue
   */
  public AbstractValidateParameterValue(){
        // Seeds the collection with one blank, unselected parameter at index 0. f_IN_parameters is
        // declared below, but its initialiser runs before this body, so it is non-null here.
        ParameterInformation parameterInfo = new ParameterInformation();
        parameterInfo.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameterInfo.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameterInfo.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameterInfo.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_parameters.addParameterGroup(0, parameterInfo);
        // The two OUT fields have no initialisers; these assignments keep them from being null in
        // the OUT map. The other constructor must set the same values.
        f_OUT_parameterValue = "";
        f_OUT_isValid = Boolean.FALSE;

      

  }

  /** Constructor for AbstractValidateParameterValue
   * @param env
   */
  public AbstractValidateParameterValue(BankFusionEnvironment env){
       // Same defaults as the no-argument constructor; the environment is not read or stored.
       ParameterInformation parameterInfo = new ParameterInformation();
        parameterInfo.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameterInfo.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameterInfo.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameterInfo.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_parameters.addParameterGroup(0, parameterInfo);
        f_OUT_parameterValue = "";
        f_OUT_isValid = Boolean.FALSE;

  }



  /**
   * The field, getter, setter and map key all use the spelling "paramterName"; a caller reading
   * the map must use that exact key.
   */
  private String f_IN_paramterName = "";

  private String f_IN_parameterDataType = "";

  private String f_IN_parameterValue = "";

  private String f_IN_validatorName = "";

  private ParameterCollection f_IN_parameters = new ParameterCollection();


  /**
   * Empty here; the OUT fields keep their defaults of an empty string and FALSE.
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
  
  

  }


  /** Returns input parameter paramterName
   * @return String
   */
  public String getF_IN_paramterName() {
    return f_IN_paramterName;
  }

  /** sets the paramterName input parameter
   * @param String
   */
  public void setF_IN_paramterName(String paramterName) {
    this.f_IN_paramterName = paramterName;
  }


  /** Returns input parameter parameterDataType
   * @return String
   */
  public String getF_IN_parameterDataType() {
    return f_IN_parameterDataType;
  }

  /** sets the parameterDataType input parameter
   * @param String
   */
  public void setF_IN_parameterDataType(String parameterDataType) {
    this.f_IN_parameterDataType = parameterDataType;
  }


  /** Returns input parameter parameterValue
   * @return String
   */
  public String getF_IN_parameterValue() {
    return f_IN_parameterValue;
  }

  /** sets the parameterValue input parameter
   * @param String
   */
  public void setF_IN_parameterValue(String parameterValue) {
    this.f_IN_parameterValue = parameterValue;
  }


  /** Returns input parameter validatorName
   * @return String
   */
  public String getF_IN_validatorName() {
    return f_IN_validatorName;
  }

  /** sets the validatorName input parameter
   * @param String
   */
  public void setF_IN_validatorName(String validatorName) {
    this.f_IN_validatorName = validatorName;
  }


  /** Returns input parameter parameters
   * @return ParameterCollection
   */
  public ParameterCollection getF_IN_parameters() {
    return f_IN_parameters;
  }

  /** sets the parameters input parameter
   * @param ParameterCollection
   */
  public void setF_IN_parameters(ParameterCollection parameters) {
    this.f_IN_parameters = parameters;
  }



  /**
   * set up the Map object to hold all IN parameters
   */
  public Map getInDataMap() {
    // Fresh map per call with all five keys present; the collection goes in as the same object,
    // not a copy.
    Map dataInMap = new HashMap();
    dataInMap.put("paramterName",f_IN_paramterName);
    dataInMap.put("parameterDataType",f_IN_parameterDataType);
    dataInMap.put("parameterValue",f_IN_parameterValue);
    dataInMap.put("validatorName",f_IN_validatorName);
    dataInMap.put("parameters",f_IN_parameters);

    return dataInMap;
  }



  private String f_OUT_parameterValue;

  private Boolean f_OUT_isValid;


  /** Returns Output parameter parameterValue
   * @return String
   */
  public String getF_OUT_parameterValue() {
    return f_OUT_parameterValue;
  }


  /** sets the parameterValue Out parameter
   * @param String
   */
  public void setF_OUT_parameterValue(String parameterValue) {
   this.f_OUT_parameterValue = parameterValue;
  }

  /** Returns Output parameter isValid
   * @return Boolean
   */
  public Boolean isF_OUT_isValid() {
    return f_OUT_isValid;
}


  /** sets the isValid Out parameter
   * @param Boolean
   */
  public void setF_OUT_isValid(Boolean isValid) {
   this.f_OUT_isValid = isValid;
  }



  /**
   * set up the Map object to hold all OUT parameters
   */
  public Map getOutDataMap() {
    Map dataOutMap = new HashMap();
    // The key "parameterValue" is used in both the IN and OUT maps, each holding its own field.
    dataOutMap.put("parameterValue",f_OUT_parameterValue);
    dataOutMap.put("isValid",f_OUT_isValid);

    return dataOutMap;
  }



}
