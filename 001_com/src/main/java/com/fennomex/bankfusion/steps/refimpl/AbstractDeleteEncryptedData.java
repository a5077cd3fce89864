/*
 * Carries a delete request as input and an encryption response as output, each exposed through a
 * getter/setter pair and a one-key map ("DeleteRequest" for input, "Response" for output). The
 * request comes from its field initializer and gets an empty password and data identifier in the
 * constructor. The response is created in the constructor with an empty response string. process
 * is empty, so the Response keeps that value unless it is replaced.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.DeleteRequest;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DeleteEncryptedData' steps.
 */
public abstract class AbstractDeleteEncryptedData implements IDeleteEncryptedData {

 /**
  * Constructor
  */
 public AbstractDeleteEncryptedData(BankFusionEnvironment env) {
      // Setting values on f_IN_DeleteRequest works here only because its initializer has already
      // run. f_OUT_Response has no initializer, so it needs the explicit new below.
      f_IN_DeleteRequest.setPassWord( "" );
   
      f_IN_DeleteRequest.setDataIdentifier( "" );
     
      f_OUT_Response = new EncryptionResponse();
     
      f_OUT_Response.setResponse( "" );
     
 }
    
 /**
  * Constructor
  */
 public AbstractDeleteEncryptedData() {
      f_IN_DeleteRequest.setPassWord( "" );
  
      f_IN_DeleteRequest.setDataIdentifier( "" );
  
      f_OUT_Response = new EncryptionResponse();
  
      f_OUT_Response.setResponse( "" );
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private DeleteRequest f_IN_DeleteRequest = new DeleteRequest();
 
    @Override
    public DeleteRequest getF_IN_DeleteRequest() {
  return f_IN_DeleteRequest;
 }
    
    @Override
    public void setF_IN_DeleteRequest(DeleteRequest param) {
  f_IN_DeleteRequest = param;
 } 
    
     @Override
     public Map getInDataMap()
 {
  Map dataInMap = new HashMap();
  
  
       dataInMap.put( "DeleteRequest", f_IN_DeleteRequest );
     
  
  
  return dataInMap;
 }
    

    private EncryptionResponse f_OUT_Response;
 
    @Override
    public EncryptionResponse getF_OUT_Response() {
  return f_OUT_Response;
 }
    
    @Override
    public void setF_OUT_Response(EncryptionResponse param) {
  f_OUT_Response = param;
 } 
 
  @Override
  public Map getOutDataMap()
 {
  Map dataOutMap = new HashMap();
  
  
       dataOutMap.put( "Response", f_OUT_Response );
  
  
  return dataOutMap;
 }
    
}
