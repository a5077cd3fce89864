package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermission;
import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Like the list variant, but pageable: it adds paging inputs and outputs and gives the framework a
 * PagingHelper through IPagableActivityStep.
 */
public abstract class AbstractConvertToOfflinePermissionVector implements IConvertToOfflinePermissionVector,IPagableActivityStep
{

  /**
   * @topic Constructor
   */
  public AbstractConvertToOfflinePermissionVector() {
    {
      // The permission list is initialized at its declaration, which runs before this body, so
      // adding the default entry at index 0 here finds the list already created.
      OFFLinePermission var_019_permissionlist_PermName = new OFFLinePermission();
      var_019_permissionlist_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_019_permissionlist_PermName.setPermissionName(Utils.getSTRINGValue(""));
      f_IN_permissionlist.addPermName(0,var_019_permissionlist_PermName);
    }

    // Paging defaults are support "N", page 1 and 10 rows per page. The outputs start at
    // INTEGER_ZERO pages and rows, an empty table and no further pages, so nothing reads null
    // before process runs.
    f_IN_OfflinePermissionList_PAGINGSUPPORT = "N";
    f_IN_OfflinePermissionList_PAGENUMBER = new Integer(1);
    f_IN_OfflinePermissionList_NUMBEROFROWS = new Integer(10);
    f_OUT_OfflinePermissionList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    f_OUT_OfflinePermissionList = new VectorTable();
    f_OUT_OfflinePermissionList_HASMOREPAGES = Boolean.FALSE;
    f_OUT_OfflinePermissionList_NOOFROWS = CommonConstants.INTEGER_ZERO;
	// This stays last so every field above is assigned before this step is handed to the helper. A
	// subclass constructor has not run yet at this point.
	pagingHelper = new PagingHelper(this);
  }

  /**
   * @topic Constructor
   */
  public AbstractConvertToOfflinePermissionVector(BankFusionEnvironment env) {
    {
      OFFLinePermission var_019_permissionlist_PermName = new OFFLinePermission();
      var_019_permissionlist_PermName.setAllowInOffLine(Utils.getINTEGERValue("1"));
      var_019_permissionlist_PermName.setPermissionName(Utils.getSTRINGValue(""));
      f_IN_permissionlist.addPermName(0,var_019_permissionlist_PermName);
    }

    // These must match the no-argument constructor value for value. env is not used.
    f_IN_OfflinePermissionList_PAGINGSUPPORT = "N";
    f_IN_OfflinePermissionList_PAGENUMBER = new Integer(1);
    f_IN_OfflinePermissionList_NUMBEROFROWS = new Integer(10);
    f_OUT_OfflinePermissionList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    f_OUT_OfflinePermissionList = new VectorTable();
    f_OUT_OfflinePermissionList_HASMOREPAGES = Boolean.FALSE;
    f_OUT_OfflinePermissionList_NOOFROWS = CommonConstants.INTEGER_ZERO;
	pagingHelper = new PagingHelper(this);
  }

  /**
   * Override the process method to add custom functionality
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
             
  }

  // Input Data member
  /** @sigptor.tech.preservegetter */
  private OFFLinePermissionList f_IN_permissionlist = new OFFLinePermissionList();
  /** @sigptor.tech.preservegetter */
  private String f_IN_OfflinePermissionList_PAGINGSUPPORT;
  /** @sigptor.tech.preservegetter */
  private Integer f_IN_OfflinePermissionList_PAGENUMBER;
  /** @sigptor.tech.preservegetter */
  private Integer f_IN_OfflinePermissionList_NUMBEROFROWS;

  // Output Data member
  /** @sigptor.tech.preservegetter */
  private Integer f_OUT_OfflinePermissionList_TOTALPAGES;
  /** @sigptor.tech.preservegetter */
  private VectorTable f_OUT_OfflinePermissionList;
  /** @sigptor.tech.preservegetter */
  private Boolean f_OUT_OfflinePermissionList_HASMOREPAGES;
  /** @sigptor.tech.preservegetter */
  private Integer f_OUT_OfflinePermissionList_NOOFROWS;

  /**
   * This is set only in the constructors and appears in neither data map, so nothing outside
   * replaces it.
   */
  private PagingHelper pagingHelper;	

  /**
   * Gets the f_IN_permissionlist member variable
   * @topic Accessor - f_IN_permissionlist
   */
  public OFFLinePermissionList getF_IN_permissionlist() {
    return f_IN_permissionlist;
  }

  /**
   * Sets the f_IN_permissionlist member variable
   * @topic Accessor - f_IN_permissionlist
   */
  public void setF_IN_permissionlist(OFFLinePermissionList param) {
    this.f_IN_permissionlist = param;
  }

  /**
   * Gets the f_IN_OfflinePermissionList_PAGINGSUPPORT member variable
   * @topic Accessor - f_IN_OfflinePermissionList_PAGINGSUPPORT
   */
  public String getF_IN_OfflinePermissionList_PAGINGSUPPORT() {
    return f_IN_OfflinePermissionList_PAGINGSUPPORT;
  }

  /**
   * Sets the f_IN_OfflinePermissionList_PAGINGSUPPORT member variable
   * @topic Accessor - f_IN_OfflinePermissionList_PAGINGSUPPORT
   */
  public void setF_IN_OfflinePermissionList_PAGINGSUPPORT(String param) {
    this.f_IN_OfflinePermissionList_PAGINGSUPPORT = param;
  }

  /**
   * Gets the f_IN_OfflinePermissionList_PAGENUMBER member variable
   * @topic Accessor - f_IN_OfflinePermissionList_PAGENUMBER
   */
  public Integer getF_IN_OfflinePermissionList_PAGENUMBER() {
    return f_IN_OfflinePermissionList_PAGENUMBER;
  }

  /**
   * Sets the f_IN_OfflinePermissionList_PAGENUMBER member variable
   * @topic Accessor - f_IN_OfflinePermissionList_PAGENUMBER
   */
  public void setF_IN_OfflinePermissionList_PAGENUMBER(Integer param) {
    this.f_IN_OfflinePermissionList_PAGENUMBER = param;
  }

  /**
   * Gets the f_IN_OfflinePermissionList_NUMBEROFROWS member variable
   * @topic Accessor - f_IN_OfflinePermissionList_NUMBEROFROWS
   */
  public Integer getF_IN_OfflinePermissionList_NUMBEROFROWS() {
    return f_IN_OfflinePermissionList_NUMBEROFROWS;
  }

  /**
   * Sets the f_IN_OfflinePermissionList_NUMBEROFROWS member variable
   * @topic Accessor - f_IN_OfflinePermissionList_NUMBEROFROWS
   */
  public void setF_IN_OfflinePermissionList_NUMBEROFROWS(Integer param) {
    this.f_IN_OfflinePermissionList_NUMBEROFROWS = param;
  }

  /**
   * @topic Getter - DataInMap
   */
  public Map getInDataMap() {
    // The list goes in under "permissionlist", while the paging values carry the
    // "OfflinePermissionList_" prefix. Renaming a key changes what callers find.
    Map dataInMap = new HashMap();
     dataInMap.put("permissionlist",f_IN_permissionlist);
    
     dataInMap.put("OfflinePermissionList_PAGINGSUPPORT",f_IN_OfflinePermissionList_PAGINGSUPPORT);
    
     dataInMap.put("OfflinePermissionList_PAGENUMBER",f_IN_OfflinePermissionList_PAGENUMBER);
    
     dataInMap.put("OfflinePermissionList_NUMBEROFROWS",f_IN_OfflinePermissionList_NUMBEROFROWS);
    return dataInMap;
  }

  /**
   * Gets the f_OUT_OfflinePermissionList_TOTALPAGES member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_TOTALPAGES
   */
  public Integer getF_OUT_OfflinePermissionList_TOTALPAGES() {
    return f_OUT_OfflinePermissionList_TOTALPAGES;
  }

  /**
   * Sets the f_OUT_OfflinePermissionList_TOTALPAGES member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_TOTALPAGES
   */
  public void setF_OUT_OfflinePermissionList_TOTALPAGES(Integer param) {
    this.f_OUT_OfflinePermissionList_TOTALPAGES = param;
  }

  /**
   * Gets the f_OUT_OfflinePermissionList member variable
   * @topic Accessor - f_OUT_OfflinePermissionList
   */
  public VectorTable getF_OUT_OfflinePermissionList() {
    return f_OUT_OfflinePermissionList;
  }

  /**
   * Sets the f_OUT_OfflinePermissionList member variable
   * @topic Accessor - f_OUT_OfflinePermissionList
   */
  public void setF_OUT_OfflinePermissionList(VectorTable param) {
    this.f_OUT_OfflinePermissionList = param;
  }

  /**
   * Gets the f_OUT_OfflinePermissionList_HASMOREPAGES member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_HASMOREPAGES
   */
  public Boolean isF_OUT_OfflinePermissionList_HASMOREPAGES() {
    return f_OUT_OfflinePermissionList_HASMOREPAGES;
  }

  /**
   * Sets the f_OUT_OfflinePermissionList_HASMOREPAGES member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_HASMOREPAGES
   */
  public void setF_OUT_OfflinePermissionList_HASMOREPAGES(Boolean param) {
    this.f_OUT_OfflinePermissionList_HASMOREPAGES = param;
  }

  /**
   * Gets the f_OUT_OfflinePermissionList_NOOFROWS member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_NOOFROWS
   */
  public Integer getF_OUT_OfflinePermissionList_NOOFROWS() {
    return f_OUT_OfflinePermissionList_NOOFROWS;
  }

  /**
   * Sets the f_OUT_OfflinePermissionList_NOOFROWS member variable
   * @topic Accessor - f_OUT_OfflinePermissionList_NOOFROWS
   */
  public void setF_OUT_OfflinePermissionList_NOOFROWS(Integer param) {
    this.f_OUT_OfflinePermissionList_NOOFROWS = param;
  }

  /**
   * @topic Getter - DataOutMap
   */
  public Map getOutDataMap() {
    // All four entries hold the current field references, so a value set through a setter shows up
    // here unchanged, null included.
    Map dataOutMap = new HashMap();
     dataOutMap.put("OfflinePermissionList_TOTALPAGES",f_OUT_OfflinePermissionList_TOTALPAGES);
    
     dataOutMap.put("OfflinePermissionList",f_OUT_OfflinePermissionList);
    
     dataOutMap.put("OfflinePermissionList_HASMOREPAGES",f_OUT_OfflinePermissionList_HASMOREPAGES);
    
     dataOutMap.put("OfflinePermissionList_NOOFROWS",f_OUT_OfflinePermissionList_NOOFROWS);
    
    return dataOutMap;
  }

  public PagingHelper getPagingHelper() {
    return pagingHelper;
  }

  /**
   * Each call builds a new state around this step; nothing is cached.
   */
  public ActivityStepPagingState createActivityStepPagingState() {
    ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
    
    return pagingState; 
  }

  /**
   * The arguments are never read and the result is always null.
   */
  public Object processPagingState(
      BankFusionEnvironment env,
    ActivityStepPagingState pagingState,
    Map addlContext) {

    // No extra paging state processing; nothing is passed on as the addlContext
    return null;
  }

  /**
   * This is a fixed identifier, the same for every instance.
   */
  public String getResourceID() {
    return "ConvertToOfflinePermissionVector";
  }

}
