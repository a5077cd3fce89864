/*
 * Abstract base for a step that turns permission input into an OFFLinePermissionList output. It
 * holds a VectorTable and a permission list as inputs and a permission list as output, each with a
 * getter and setter. Both constructors seed each list with one default entry at index 0, with
 * allow flag 1 and an empty name. process does nothing here, so a subclass must override it to
 * fill the output. getInDataMap and getOutDataMap publish the current field values under fixed
 * string keys.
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

public abstract class AbstractConvertToOfflinePermissionList implements IConvertToOfflinePermissionList
{

  /**
   * @topic Constructor
   */
  public AbstractConvertToOfflinePermissionList() {
    {
      OFFLinePermission var_019_InputPermissionlist_PermName = new OFFLinePermission();
      var_019_InputPermissionlist_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_019_InputPermissionlist_PermName.setPermissionName(Utils.getSTRINGValue(""));
      // The input list already exists at this point because field initializers run before the
      // constructor body, so the default entry lands at index 0 of that list.
      f_IN_InputPermissionlist.addPermName(0,var_019_InputPermissionlist_PermName);
    }

    {
      // The output field has no initializer, so it must be created here before the default entry
      // is added; otherwise addPermName would throw a NullPointerException.
      f_OUT_OutputOfflinePermission = new OFFLinePermissionList();
      OFFLinePermission var_020_OutputOfflinePermission_PermName = new OFFLinePermission();
      var_020_OutputOfflinePermission_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_020_OutputOfflinePermission_PermName.setPermissionName(Utils.getSTRINGValue(""));
      f_OUT_OutputOfflinePermission.addPermName(0,var_020_OutputOfflinePermission_PermName);
    }

  }

  /**
   * @topic Constructor
   */
  public AbstractConvertToOfflinePermissionList(BankFusionEnvironment env) {
    {
      // Builds the same defaults as the no-argument constructor; env is not read.
      OFFLinePermission var_019_InputPermissionlist_PermName = new OFFLinePermission();
      var_019_InputPermissionlist_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_019_InputPermissionlist_PermName.setPermissionName(Utils.getSTRINGValue(""));
      f_IN_InputPermissionlist.addPermName(0,var_019_InputPermissionlist_PermName);
    }

    {
      f_OUT_OutputOfflinePermission = new OFFLinePermissionList();
      OFFLinePermission var_020_OutputOfflinePermission_PermName = new OFFLinePermission();
      var_020_OutputOfflinePermission_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_020_OutputOfflinePermission_PermName.setPermissionName(Utils.getSTRINGValue(""));
      f_OUT_OutputOfflinePermission.addPermName(0,var_020_OutputOfflinePermission_PermName);
    }

  }

  /**
   * Override the process method to add custom functionality
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
             
  }

  // Input Data member
  /** @sigptor.tech.preservegetter */
  private VectorTable f_IN_InputOfflinePermission = new VectorTable();
  /** @sigptor.tech.preservegetter */
  private OFFLinePermissionList f_IN_InputPermissionlist = new OFFLinePermissionList();

  // Output Data member
  /** @sigptor.tech.preservegetter */
  private OFFLinePermissionList f_OUT_OutputOfflinePermission;

  /**
   * Gets the f_IN_InputOfflinePermission member variable
   * @topic Accessor - f_IN_InputOfflinePermission
   */
  public VectorTable getF_IN_InputOfflinePermission() {
    return f_IN_InputOfflinePermission;
  }

  /**
   * Sets the f_IN_InputOfflinePermission member variable
   * @topic Accessor - f_IN_InputOfflinePermission
   */
  public void setF_IN_InputOfflinePermission(VectorTable param) {
    this.f_IN_InputOfflinePermission = param;
  }

  /**
   * Gets the f_IN_InputPermissionlist member variable
   * @topic Accessor - f_IN_InputPermissionlist
   */
  public OFFLinePermissionList getF_IN_InputPermissionlist() {
    return f_IN_InputPermissionlist;
  }

  /**
   * Sets the f_IN_InputPermissionlist member variable
   * @topic Accessor - f_IN_InputPermissionlist
   */
  public void setF_IN_InputPermissionlist(OFFLinePermissionList param) {
    // Replaces the reference, so the list seeded by the constructor is dropped rather than merged
    // with param.
    this.f_IN_InputPermissionlist = param;
  }

  /**
   * @topic Getter - DataInMap
   */
  public Map getInDataMap() {
    // A fresh map is built on each call and holds the field references current at that moment, so
    // a later setter call does not change a map already returned.
    Map dataInMap = new HashMap();
     dataInMap.put("InputOfflinePermission",f_IN_InputOfflinePermission);
    
     dataInMap.put("InputPermissionlist",f_IN_InputPermissionlist);
    return dataInMap;
  }

  /**
   * Gets the f_OUT_OutputOfflinePermission member variable
   * @topic Accessor - f_OUT_OutputOfflinePermission
   */
  public OFFLinePermissionList getF_OUT_OutputOfflinePermission() {
    // Returns the live object, so edits made through it change this step's output directly.
    return f_OUT_OutputOfflinePermission;
  }

  /**
   * Sets the f_OUT_OutputOfflinePermission member variable
   * @topic Accessor - f_OUT_OutputOfflinePermission
   */
  public void setF_OUT_OutputOfflinePermission(OFFLinePermissionList param) {
    this.f_OUT_OutputOfflinePermission = param;
  }

  /**
   * @topic Getter - DataOutMap
   */
  public Map getOutDataMap() {
    Map dataOutMap = new HashMap();
     // The value can be null if the setter was given null, since HashMap accepts null values.
     dataOutMap.put("OutputOfflinePermission",f_OUT_OutputOfflinePermission);
    
    return dataOutMap;
  }

}
