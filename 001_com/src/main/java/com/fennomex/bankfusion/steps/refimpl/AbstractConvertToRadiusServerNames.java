package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Step with no paging. The output starts with one default server name at index 0, added by both
 * constructors after the field initializer has created it, while the input starts as an empty
 * VectorTable.
 */
public abstract class AbstractConvertToRadiusServerNames implements IConvertToRadiusServerNames
{

  /**
   * @topic Constructor
   */
  public AbstractConvertToRadiusServerNames() {
    {f_OUT_ServerNamesComplex.addServerName(0,Utils.getSTRINGValue(""));}

  }

  /**
   * @topic Constructor
   */
  public AbstractConvertToRadiusServerNames(BankFusionEnvironment env) {
    {f_OUT_ServerNamesComplex.addServerName(0,Utils.getSTRINGValue(""));}

  }

  /**
   * Override the process method to add custom functionality
   */
  public void process(BankFusionEnvironment env) throws BankFusionException {
             
  }

  // Input Data member
  /** @sigptor.tech.preservegetter */
  private VectorTable f_IN_ServerNamesCollection = new VectorTable();

  // Output Data member
  /** @sigptor.tech.preservegetter */
  private RadiusServerNames f_OUT_ServerNamesComplex = new RadiusServerNames();

  /**
   * Gets the f_IN_ServerNamesCollection member variable
   * @topic Accessor - f_IN_ServerNamesCollection
   */
  public VectorTable getF_IN_ServerNamesCollection() {
    return f_IN_ServerNamesCollection;
  }

  /**
   * Sets the f_IN_ServerNamesCollection member variable
   * @topic Accessor - f_IN_ServerNamesCollection
   */
  public void setF_IN_ServerNamesCollection(VectorTable param) {
    // This replaces the input table without a null check, so a null goes into the input map as is.
    this.f_IN_ServerNamesCollection = param;
  }

  /**
   * @topic Getter - DataInMap
   */
  public Map getInDataMap() {
    Map dataInMap = new HashMap();
     dataInMap.put("ServerNamesCollection",f_IN_ServerNamesCollection);
    
    return dataInMap;
  }

  /**
   * Gets the f_OUT_ServerNamesComplex member variable
   * @topic Accessor - f_OUT_ServerNamesComplex
   */
  public RadiusServerNames getF_OUT_ServerNamesComplex() {
    return f_OUT_ServerNamesComplex;
  }

  /**
   * Sets the f_OUT_ServerNamesComplex member variable
   * @topic Accessor - f_OUT_ServerNamesComplex
   */
  public void setF_OUT_ServerNamesComplex(RadiusServerNames param) {
    // This replaces the output built at construction, default entry included.
    this.f_OUT_ServerNamesComplex = param;
  }

  /**
   * @topic Getter - DataOutMap
   */
  public Map getOutDataMap() {
    Map dataOutMap = new HashMap();
     dataOutMap.put("ServerNamesComplex",f_OUT_ServerNamesComplex);
    
    return dataOutMap;
  }

}
