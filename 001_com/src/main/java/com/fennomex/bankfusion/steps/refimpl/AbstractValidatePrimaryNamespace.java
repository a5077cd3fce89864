package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
	 * To validate whether a primary namespace has been selected by the user
	*/

public abstract class AbstractValidatePrimaryNamespace  implements IValidatePrimaryNamespace {

  /**
   * Constructor for AbstractValidatePrimaryNamespace
   */
  public AbstractValidatePrimaryNamespace(){
    // does nothing

  }

  /** Constructor for AbstractValidatePrimaryNamespace
   * @param env
   */
  public AbstractValidatePrimaryNamespace(BankFusionEnvironment env){
    // does nothing

  }



  /**
   * Starts as an empty VectorTable instead of null; the setter can still replace it with null.
   */
  private VectorTable f_IN_selectedlist = new VectorTable();

  private String f_IN_user = "";


  /**
   * Empty here; validselect stays FALSE.
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {


  }


  /** Returns input parameter selectedlist
   * @return VectorTable
   */
  public VectorTable getF_IN_selectedlist() {
    return f_IN_selectedlist;
  }

  /** sets the selectedlist input parameter
   * @param VectorTable
   */
  public void setF_IN_selectedlist(VectorTable selectedlist) {
    this.f_IN_selectedlist = selectedlist;
  }


  /** Returns input parameter user
   * @return String
   */
  public String getF_IN_user() {
    return f_IN_user;
  }

  /** sets the user input parameter
   * @param String
   */
  public void setF_IN_user(String user) {
    this.f_IN_user = user;
  }



  /**
   * set up the Map object to hold all IN parameters
   */
  public Map getInDataMap() {
    Map dataInMap = new HashMap();
    // The map holds the same VectorTable object as the field, not a copy.
    dataInMap.put("selectedlist",f_IN_selectedlist);
    dataInMap.put("user",f_IN_user);

    return dataInMap;
  }



  /**
   * Defaults to FALSE, so the OUT map reports false until setF_OUT_validselect is called.
   */
  private Boolean f_OUT_validselect = Boolean.FALSE;


  /** Returns Output parameter validselect
   * @return Boolean
   */
  public Boolean isF_OUT_validselect() {
    return f_OUT_validselect;
}


  /** sets the validselect Out parameter
   * @param Boolean
   */
  public void setF_OUT_validselect(Boolean validselect) {
   this.f_OUT_validselect = validselect;
  }



  /**
   * set up the Map object to hold all OUT parameters
   */
  public Map getOutDataMap() {
    Map dataOutMap = new HashMap();
    dataOutMap.put("validselect",f_OUT_validselect);

    return dataOutMap;
  }



}
