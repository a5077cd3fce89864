/*
 * Holds a change-algorithm request as the single input and an encryption response as the single
 * output of an activity step, readable through getters and through maps keyed by name. Both
 * constructors set the request's new provider and new algorithm to empty strings and create a
 * response with empty text, so a new instance starts with a non-null request and response.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ChangeAlgoRequest;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractChangeEncryptionAlgorithm implements IChangeEncryptionAlgorithm {
  
  /**
   * The request field, declared below, is already set here, because Java runs field initializers
   * before a constructor body whatever their textual order; env is unused.
   */
  public AbstractChangeEncryptionAlgorithm(BankFusionEnvironment env) {
    f_IN_ChangeAlgoRequest.setNewProvider("");
    f_IN_ChangeAlgoRequest.setNewAlgorithm("");
    
    f_OUT_Response = new EncryptionResponse();
    f_OUT_Response.setResponse("");
  }
  
  public AbstractChangeEncryptionAlgorithm() {
    f_IN_ChangeAlgoRequest.setNewProvider(""); //$NON-NLS-1$
    f_IN_ChangeAlgoRequest.setNewAlgorithm("");     //$NON-NLS-1$
      
    f_OUT_Response = new EncryptionResponse();
    f_OUT_Response.setResponse(""); //$NON-NLS-1$
  }
  
  private ChangeAlgoRequest f_IN_ChangeAlgoRequest = new ChangeAlgoRequest();
  private EncryptionResponse f_OUT_Response;
  
  /**
   * Empty body, so the response keeps its empty text unless setF_OUT_Response replaces it.
   */
  public void process(BankFusionEnvironment env)
    throws BankFusionException {
    
  }
  
  public ChangeAlgoRequest getF_IN_ChangeAlgoRequest() {
    return f_IN_ChangeAlgoRequest;
  }
  
  public void setF_IN_ChangeAlgoRequest(ChangeAlgoRequest value) {
    this.f_IN_ChangeAlgoRequest = value;
  }
  /**
   * Returns a new map on each call, holding the current request object under "ChangeAlgoRequest".
   */
  public Map getInDataMap(){
    Map dataInMap = new HashMap();
    dataInMap.put("ChangeAlgoRequest",f_IN_ChangeAlgoRequest);
    return dataInMap;
  }
  
  public EncryptionResponse getF_OUT_Response() {
    return f_OUT_Response;
  }
  
  public void setF_OUT_Response(EncryptionResponse value) {
    this.f_OUT_Response = value;
  }
  public Map getOutDataMap(){
    Map dataOutMap = new HashMap();
    dataOutMap.put("Response",f_OUT_Response);
    return dataOutMap;
  }

}
