/*
 * Carries the single output of a web connectivity step, a ping-success flag that starts as false
 * and is reported by getOutDataMap under the key "isPingSuccessful". Both constructors and process
 * have empty bodies, so the flag stays false unless a subclass or a caller sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DCBFWebConnectivity' steps.
 */
public abstract class AbstractDCBFWebConnectivity implements IDCBFWebConnectivity {

 /**
  * Constructor
  */
 public AbstractDCBFWebConnectivity(BankFusionEnvironment env) {
  
 }
 
 /**
  * Constructor
  */
 public AbstractDCBFWebConnectivity() {
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private Boolean f_OUT_isPingSuccessful = Boolean.FALSE;
 
    @Override
    public Boolean isF_OUT_isPingSuccessful() {
  return f_OUT_isPingSuccessful;
 }
    
    @Override
    public void setF_OUT_isPingSuccessful(Boolean param) {
  f_OUT_isPingSuccessful = param;
 } 
 
  @Override
  public Map getOutDataMap()
 {
  Map dataOutMap = new HashMap();
  
  
       // A new map is built on each call and holds the flag's current value.
       dataOutMap.put( "isPingSuccessful", f_OUT_isPingSuccessful );
  
  
  return dataOutMap;
 }
    
}
