/*
 * Holds one input for an email-recipient deletion step, a RadiusNotificationRecepientList. Its
 * field initializer creates the list, and either constructor seeds it with one recipient whose
 * name and email address come from empty strings. getInDataMap exposes the list under
 * "EmailRecepientsToDelete", and process has an empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DeleteEmailRecepientsStep' steps.
 */
public abstract class AbstractDeleteEmailRecepientsStep implements IDeleteEmailRecepientsStep {

 /**
  * Constructor
  */
 public AbstractDeleteEmailRecepientsStep(BankFusionEnvironment env) {
  // The list field already exists when this runs, because field initializers execute before the
  // constructor body. The new recipient is attached at index 0.
  RadiusNotificationRecepient RadiusNotificationRecepientf_IN_EmailRecepientsToDelete = new RadiusNotificationRecepient();
   
   RadiusNotificationRecepientf_IN_EmailRecepientsToDelete.setName( Utils.getSTRINGValue( "" ) );
  
    RadiusNotificationRecepientf_IN_EmailRecepientsToDelete.setEmailAddress( Utils.getSTRINGValue( "" ) );
   
    f_IN_EmailRecepientsToDelete.addRecepient( 0, RadiusNotificationRecepientf_IN_EmailRecepientsToDelete );
   
 }
    
 /**
  * Constructor
  */
 public AbstractDeleteEmailRecepientsStep() {
  // Matches the env-taking constructor exactly. That constructor never reads env, so a default
  // must be changed in both places.
  RadiusNotificationRecepient RadiusNotificationRecepientf_IN_EmailRecepientsToDelete = new RadiusNotificationRecepient();
  
   RadiusNotificationRecepientf_IN_EmailRecepientsToDelete.setName( Utils.getSTRINGValue( "" ) );
 
    RadiusNotificationRecepientf_IN_EmailRecepientsToDelete.setEmailAddress( Utils.getSTRINGValue( "" ) );
  
    f_IN_EmailRecepientsToDelete.addRecepient( 0, RadiusNotificationRecepientf_IN_EmailRecepientsToDelete );
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private RadiusNotificationRecepientList f_IN_EmailRecepientsToDelete = new RadiusNotificationRecepientList();
 
    @Override
    public RadiusNotificationRecepientList getF_IN_EmailRecepientsToDelete() {
  return f_IN_EmailRecepientsToDelete;
 }
    
    @Override
    public void setF_IN_EmailRecepientsToDelete(RadiusNotificationRecepientList param) {
  f_IN_EmailRecepientsToDelete = param;
 } 
    
     @Override
     public Map getInDataMap()
 {
  // Builds a new map on each call holding the live list, so a caller that edits the returned list
  // changes this step's input.
  Map dataInMap = new HashMap();
  
  
       dataInMap.put( "EmailRecepientsToDelete", f_IN_EmailRecepientsToDelete );
     
  
  
  return dataInMap;
 }
    
}
