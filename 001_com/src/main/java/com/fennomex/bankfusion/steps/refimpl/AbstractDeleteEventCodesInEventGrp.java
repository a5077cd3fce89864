/*
 * Holds the inputs of an event-code deletion step, a VectorTable of codes and a group id, plus a
 * Boolean result output. All three are set where they are declared, to an empty table, "" and
 * false. The constructors and process have empty bodies, so getOutDataMap reports result as false
 * unless setF_OUT_result stores another value. Keys in both maps are the field names without their
 * f_IN_ or f_OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DeleteEventCodesInEventGrp' steps.
 */
public abstract class AbstractDeleteEventCodesInEventGrp implements IDeleteEventCodesInEventGrp {

 /**
  * Constructor
  */
 public AbstractDeleteEventCodesInEventGrp(BankFusionEnvironment env) {
  
 }
    
 /**
  * Constructor
  */
 public AbstractDeleteEventCodesInEventGrp() {
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private VectorTable f_IN_EventCodes = new VectorTable();
 
    @Override
    public VectorTable getF_IN_EventCodes() {
  return f_IN_EventCodes;
 }
    
    @Override
    public void setF_IN_EventCodes(VectorTable param) {
  f_IN_EventCodes = param;
 } 
     

    private String f_IN_EventGrpId = "";
 
    @Override
    public String getF_IN_EventGrpId() {
  return f_IN_EventGrpId;
 }
    
    @Override
    public void setF_IN_EventGrpId(String param) {
  f_IN_EventGrpId = param;
 } 
    
     @Override
     public Map getInDataMap()
 {
  Map dataInMap = new HashMap();
  
  
       dataInMap.put( "EventCodes", f_IN_EventCodes );
     
  

  
       dataInMap.put( "EventGrpId", f_IN_EventGrpId );
     
  
  
  return dataInMap;
 }
    

    private Boolean f_OUT_result = Boolean.FALSE;
 
    @Override
    public Boolean isF_OUT_result() {
  return f_OUT_result;
 }
    
    @Override
    public void setF_OUT_result(Boolean param) {
  f_OUT_result = param;
 } 
 
  @Override
  public Map getOutDataMap()
 {
  // Builds a new map on each call with the single key "result". A null passed to the setter is
  // stored here as a null value.
  Map dataOutMap = new HashMap();
  
  
       dataOutMap.put( "result", f_OUT_result );
  
  
  return dataOutMap;
 }
    
}
