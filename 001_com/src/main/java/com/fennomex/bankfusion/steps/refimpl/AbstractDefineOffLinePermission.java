/*
 * Holds the three inputs of an offline-permission step and publishes them through getInDataMap,
 * keyed by their field names without the f_IN_ prefix. The field initializers create an empty
 * VectorTable and an empty OFFLinePermissionList. Each constructor then seeds that list with one
 * OFFLinePermission and sets isFromBFTC to false. process is empty, and this class builds only an
 * input map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermission;
import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'DefineOffLinePermission' steps.
 */
public abstract class AbstractDefineOffLinePermission implements IDefineOffLinePermission {

 /**
  * Constructor
  */
 public AbstractDefineOffLinePermission(BankFusionEnvironment env) {
   // The seeded entry gets an allow-in-offline value parsed by Utils.getINTEGERValue from "1" and
   // a permission name from an empty string. It is added at index 0 of the list the field
   // initializer has already created, which is why no new list is built here.
   OFFLinePermission OFFLinePermissionf_IN_permissionList = new OFFLinePermission();
   
     OFFLinePermissionf_IN_permissionList.setAllowInOffLine( Utils.getINTEGERValue( "1" ) );
    
      OFFLinePermissionf_IN_permissionList.setPermissionName( Utils.getSTRINGValue( "" ) );
     
      f_IN_permissionList.addPermName( 0, OFFLinePermissionf_IN_permissionList );
     
      f_IN_isFromBFTC = Boolean.FALSE;
    
 }
    
 /**
  * Constructor
  */
 public AbstractDefineOffLinePermission() {
  // Seeds the list the same way as the env-taking constructor, whose env argument is never read,
  // so the two bodies must be kept in step.
  OFFLinePermission OFFLinePermissionf_IN_permissionList = new OFFLinePermission();
   
   OFFLinePermissionf_IN_permissionList.setAllowInOffLine( Utils.getINTEGERValue( "1" ) );
  
    OFFLinePermissionf_IN_permissionList.setPermissionName( Utils.getSTRINGValue( "" ) );
   
    f_IN_permissionList.addPermName( 0, OFFLinePermissionf_IN_permissionList );
   
    f_IN_isFromBFTC = Boolean.FALSE;
  
 }

    
 @Override
 public void process(BankFusionEnvironment env) throws BankFusionException {
 
 }
 
 
 /**
  * Getters and setters
  */
 

    private VectorTable f_IN_offLinePermissionList = new VectorTable();
 
    @Override
    public VectorTable getF_IN_offLinePermissionList() {
  return f_IN_offLinePermissionList;
 }
    
    @Override
    public void setF_IN_offLinePermissionList(VectorTable param) {
  f_IN_offLinePermissionList = param;
 } 
     

    private OFFLinePermissionList f_IN_permissionList = new OFFLinePermissionList();
 
    @Override
    public OFFLinePermissionList getF_IN_permissionList() {
  return f_IN_permissionList;
 }
    
    @Override
    public void setF_IN_permissionList(OFFLinePermissionList param) {
  f_IN_permissionList = param;
 } 
     

    private Boolean f_IN_isFromBFTC;
 
    @Override
    public Boolean isF_IN_isFromBFTC() {
  return f_IN_isFromBFTC;
 }
    
    @Override
    public void setF_IN_isFromBFTC(Boolean param) {
  f_IN_isFromBFTC = param;
 } 
    
     @Override
     public Map getInDataMap()
 {
  // Builds a fresh map on each call, with the live field references as values, so a null stored by
  // a setter appears as a null value under its key.
  Map dataInMap = new HashMap();
  
  
       dataInMap.put( "offLinePermissionList", f_IN_offLinePermissionList );
     
  

  
       dataInMap.put( "permissionList", f_IN_permissionList );
     
  

  
       dataInMap.put( "isFromBFTC", f_IN_isFromBFTC );
     
  
  
  return dataInMap;
 }
    
}
