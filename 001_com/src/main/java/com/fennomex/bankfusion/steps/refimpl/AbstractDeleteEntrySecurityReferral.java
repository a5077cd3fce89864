/*
 * Holds five inputs for a security-referral deletion step, and each is set where it is declared.
 * inputValue starts as an empty String held as an Object, and roleName, entitlementType,
 * identifier and processName start as "". The constructors and process have empty bodies, so these
 * defaults are what getInDataMap reports until setters replace them, keyed by the field names
 * without the f_IN_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DeleteEntrySecurityReferral' steps.
 */
public abstract class AbstractDeleteEntrySecurityReferral implements IDeleteEntrySecurityReferral {

 /**
  * Constructor
  */
 public AbstractDeleteEntrySecurityReferral(BankFusionEnvironment env) {
  
 }
    
 /**
  * Constructor
  */
 public AbstractDeleteEntrySecurityReferral() {
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private Object f_IN_inputValue = new String();
 
    @Override
    public Object getF_IN_inputValue() {
  return f_IN_inputValue;
 }
    
    @Override
    public void setF_IN_inputValue(Object param) {
  // Accepts any Object, so getInDataMap may carry a non-String value or null under "inputValue".
  f_IN_inputValue = param;
 } 
     

    private String f_IN_roleName = "";
 
    @Override
    public String getF_IN_roleName() {
  return f_IN_roleName;
 }
    
    @Override
    public void setF_IN_roleName(String param) {
  f_IN_roleName = param;
 } 
     

    private String f_IN_entitlementType = "";
 
    @Override
    public String getF_IN_entitlementType() {
  return f_IN_entitlementType;
 }
    
    @Override
    public void setF_IN_entitlementType(String param) {
  f_IN_entitlementType = param;
 } 
     

    private String f_IN_identifier = "";
 
    @Override
    public String getF_IN_identifier() {
  return f_IN_identifier;
 }
    
    @Override
    public void setF_IN_identifier(String param) {
  f_IN_identifier = param;
 } 
     

    private String f_IN_processName = "";
 
    @Override
    public String getF_IN_processName() {
  return f_IN_processName;
 }
    
    @Override
    public void setF_IN_processName(String param) {
  f_IN_processName = param;
 } 
    
     @Override
     public Map getInDataMap()
 {
  // Builds a fresh HashMap on each call. The String values cannot change, but inputValue is passed
  // as the same reference the setter stored.
  Map dataInMap = new HashMap();
  
  
       dataInMap.put( "inputValue", f_IN_inputValue );
     
  

  
       dataInMap.put( "roleName", f_IN_roleName );
     
  

  
       dataInMap.put( "entitlementType", f_IN_entitlementType );
     
  

  
       dataInMap.put( "identifier", f_IN_identifier );
     
  

  
       dataInMap.put( "processName", f_IN_processName );
     
  
  
  return dataInMap;
 }
    
}
