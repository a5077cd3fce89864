package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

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
 * Pageable step whose input is a PermissionNames complex. Both constructors first add one default
 * name at index 0, so the input is never empty when the step is created.
 */
public abstract class AbstractConvertToPermissionNamesList implements IConvertToPermissionNamesList,IPagableActivityStep
{

  /**
   * @topic Constructor
   */
  public AbstractConvertToPermissionNamesList() {
    {f_IN_inputNamesComplex.addPermissionName(0,Utils.getSTRINGValue(""));}

    // The paging inputs get their defaults from the field initializers (10 rows, "N", page 1),
    // which run before this body. Only the outputs are set here: INTEGER_ZERO pages and rows, an
    // empty table and no further pages.
    f_OUT_PermissionNamesCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    f_OUT_PermissionNamesCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
    f_OUT_PermissionNamesCollection = new VectorTable();
    f_OUT_PermissionNamesCollection_HASMOREPAGES = Boolean.FALSE;
	// This stays last so the outputs above are assigned before this step is handed to the helper.
	// A subclass constructor has not yet run here.
	pagingHelper = new PagingHelper(this);
  }

  /**
   * @topic Constructor
   */
  public AbstractConvertToPermissionNamesList(BankFusionEnvironment env) {
    {f_IN_inputNamesComplex.addPermissionName(0,Utils.getSTRINGValue(""));}

    // This must stay identical to the no-argument constructor. env is not used.
    f_OUT_PermissionNamesCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    f_OUT_PermissionNamesCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
    f_OUT_PermissionNamesCollection = new VectorTable();
    f_OUT_PermissionNamesCollection_HASMOREPAGES = Boolean.FALSE;
	pagingHelper = new PagingHelper(this);
  }

  /**
   * Override the process method to add custom functionality
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
             
  }

  // Input Data member
  /** @sigptor.tech.preservegetter */
  private Integer f_IN_PermissionNamesCollection_NUMBEROFROWS = new Integer(10);
  /** @sigptor.tech.preservegetter */
  private String f_IN_PermissionNamesCollection_PAGINGSUPPORT = "N";
  /** @sigptor.tech.preservegetter */
  private Integer f_IN_PermissionNamesCollection_PAGENUMBER = new Integer(1);
  /** @sigptor.tech.preservegetter */
  private PermissionNames f_IN_inputNamesComplex = new PermissionNames();

  // Output Data member
  /** @sigptor.tech.preservegetter */
  private Integer f_OUT_PermissionNamesCollection_TOTALPAGES;
  /** @sigptor.tech.preservegetter */
  private Integer f_OUT_PermissionNamesCollection_NOOFROWS;
  /** @sigptor.tech.preservegetter */
  private VectorTable f_OUT_PermissionNamesCollection;
  /** @sigptor.tech.preservegetter */
  private Boolean f_OUT_PermissionNamesCollection_HASMOREPAGES;

  /**
   * It has no setter and is in neither data map; only the constructors assign it.
   */
  private PagingHelper pagingHelper;	

  /**
   * Gets the f_IN_PermissionNamesCollection_NUMBEROFROWS member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_NUMBEROFROWS
   */
  public Integer getF_IN_PermissionNamesCollection_NUMBEROFROWS() {
    return f_IN_PermissionNamesCollection_NUMBEROFROWS;
  }

  /**
   * Sets the f_IN_PermissionNamesCollection_NUMBEROFROWS member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_NUMBEROFROWS
   */
  public void setF_IN_PermissionNamesCollection_NUMBEROFROWS(Integer param) {
    // Nothing is checked: a null, zero or negative row count is stored and passed on in the input
    // map as given.
    this.f_IN_PermissionNamesCollection_NUMBEROFROWS = param;
  }

  /**
   * Gets the f_IN_PermissionNamesCollection_PAGINGSUPPORT member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_PAGINGSUPPORT
   */
  public String getF_IN_PermissionNamesCollection_PAGINGSUPPORT() {
    return f_IN_PermissionNamesCollection_PAGINGSUPPORT;
  }

  /**
   * Sets the f_IN_PermissionNamesCollection_PAGINGSUPPORT member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_PAGINGSUPPORT
   */
  public void setF_IN_PermissionNamesCollection_PAGINGSUPPORT(String param) {
    this.f_IN_PermissionNamesCollection_PAGINGSUPPORT = param;
  }

  /**
   * Gets the f_IN_PermissionNamesCollection_PAGENUMBER member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_PAGENUMBER
   */
  public Integer getF_IN_PermissionNamesCollection_PAGENUMBER() {
    return f_IN_PermissionNamesCollection_PAGENUMBER;
  }

  /**
   * Sets the f_IN_PermissionNamesCollection_PAGENUMBER member variable
   * @topic Accessor - f_IN_PermissionNamesCollection_PAGENUMBER
   */
  public void setF_IN_PermissionNamesCollection_PAGENUMBER(Integer param) {
    this.f_IN_PermissionNamesCollection_PAGENUMBER = param;
  }

  /**
   * Gets the f_IN_inputNamesComplex member variable
   * @topic Accessor - f_IN_inputNamesComplex
   */
  public PermissionNames getF_IN_inputNamesComplex() {
    return f_IN_inputNamesComplex;
  }

  /**
   * Sets the f_IN_inputNamesComplex member variable
   * @topic Accessor - f_IN_inputNamesComplex
   */
  public void setF_IN_inputNamesComplex(PermissionNames param) {
    this.f_IN_inputNamesComplex = param;
  }

  /**
   * @topic Getter - DataInMap
   */
  public Map getInDataMap() {
    // This is a new HashMap on each call, so entry order is not kept and callers must look values
    // up by key. The paging keys share the "PermissionNamesCollection_" prefix with the output
    // keys.
    Map dataInMap = new HashMap();
     dataInMap.put("PermissionNamesCollection_NUMBEROFROWS",f_IN_PermissionNamesCollection_NUMBEROFROWS);
    
     dataInMap.put("PermissionNamesCollection_PAGINGSUPPORT",f_IN_PermissionNamesCollection_PAGINGSUPPORT);
    
     dataInMap.put("PermissionNamesCollection_PAGENUMBER",f_IN_PermissionNamesCollection_PAGENUMBER);
    
     dataInMap.put("inputNamesComplex",f_IN_inputNamesComplex);
    
    return dataInMap;
  }

  /**
   * Gets the f_OUT_PermissionNamesCollection_TOTALPAGES member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_TOTALPAGES
   */
  public Integer getF_OUT_PermissionNamesCollection_TOTALPAGES() {
    return f_OUT_PermissionNamesCollection_TOTALPAGES;
  }

  /**
   * Sets the f_OUT_PermissionNamesCollection_TOTALPAGES member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_TOTALPAGES
   */
  public void setF_OUT_PermissionNamesCollection_TOTALPAGES(Integer param) {
    this.f_OUT_PermissionNamesCollection_TOTALPAGES = param;
  }

  /**
   * Gets the f_OUT_PermissionNamesCollection_NOOFROWS member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_NOOFROWS
   */
  public Integer getF_OUT_PermissionNamesCollection_NOOFROWS() {
    return f_OUT_PermissionNamesCollection_NOOFROWS;
  }

  /**
   * Sets the f_OUT_PermissionNamesCollection_NOOFROWS member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_NOOFROWS
   */
  public void setF_OUT_PermissionNamesCollection_NOOFROWS(Integer param) {
    this.f_OUT_PermissionNamesCollection_NOOFROWS = param;
  }

  /**
   * Gets the f_OUT_PermissionNamesCollection member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection
   */
  public VectorTable getF_OUT_PermissionNamesCollection() {
    return f_OUT_PermissionNamesCollection;
  }

  /**
   * Sets the f_OUT_PermissionNamesCollection member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection
   */
  public void setF_OUT_PermissionNamesCollection(VectorTable param) {
    this.f_OUT_PermissionNamesCollection = param;
  }

  /**
   * Gets the f_OUT_PermissionNamesCollection_HASMOREPAGES member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_HASMOREPAGES
   */
  public Boolean isF_OUT_PermissionNamesCollection_HASMOREPAGES() {
    return f_OUT_PermissionNamesCollection_HASMOREPAGES;
  }

  /**
   * Sets the f_OUT_PermissionNamesCollection_HASMOREPAGES member variable
   * @topic Accessor - f_OUT_PermissionNamesCollection_HASMOREPAGES
   */
  public void setF_OUT_PermissionNamesCollection_HASMOREPAGES(Boolean param) {
    this.f_OUT_PermissionNamesCollection_HASMOREPAGES = param;
  }

  /**
   * @topic Getter - DataOutMap
   */
  public Map getOutDataMap() {
    // The entries are the current field references, not copies, so anything set through the
    // setters, null included, appears here as is.
    Map dataOutMap = new HashMap();
     dataOutMap.put("PermissionNamesCollection_TOTALPAGES",f_OUT_PermissionNamesCollection_TOTALPAGES);
    
     dataOutMap.put("PermissionNamesCollection_NOOFROWS",f_OUT_PermissionNamesCollection_NOOFROWS);
    
     dataOutMap.put("PermissionNamesCollection",f_OUT_PermissionNamesCollection);
    
     dataOutMap.put("PermissionNamesCollection_HASMOREPAGES",f_OUT_PermissionNamesCollection_HASMOREPAGES);
    
    return dataOutMap;
  }

  public PagingHelper getPagingHelper() {
    return pagingHelper;
  }

  public ActivityStepPagingState createActivityStepPagingState() {
    // Each call makes a new state object wrapping this step.
    ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
    
    return pagingState; 
  }

  /**
   * It ignores its arguments and always returns null.
   */
  public Object processPagingState(
      BankFusionEnvironment env,
    ActivityStepPagingState pagingState,
    Map addlContext) {

    // No extra paging state processing; nothing is passed on as the addlContext
    return null;
  }

  /**
   * The returned identifier is fixed and does not depend on instance state.
   */
  public String getResourceID() {
    return "ConvertToPermissionNamesList";
  }

}
