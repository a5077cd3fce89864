package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractStartComplexIterator extends DynamicTagHolder implements IStartComplexIterator {

   
	 /**
     * Constructor 
     */
    public AbstractStartComplexIterator(BankFusionEnvironment env) {
    }
    /**
     * Constructor 
     */
    public AbstractStartComplexIterator() {
    }

    /**
     * Adds no behaviour of its own over DynamicTagHolder.process.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
		super.process(env,as);
	}
    
    /**
     * Declared as Object but defaults to an empty String. Code reading it cannot assume a
     * collection type until it is set.
     */
    private Object f_IN_RESULTCOLLECTION =  "" ;

    private Boolean f_IN_LOOPSELECTEDITEMSONLY =  Boolean.FALSE ;

    private VectorTable f_IN_RESULTVECTOR =  new VectorTable() ;

    /**
     * Both iteration counters start at zero until an implementation sets them.
     */
    private Integer f_OUT_NUMBEROFITERATIONS =  CommonConstants.INTEGER_ZERO ;

    private Integer f_OUT_CURRENTITERATION =  CommonConstants.INTEGER_ZERO ;
    
    /**
     * The only field that defaults to null, so callers of getF_OUT_OutputType must handle null.
     */
    private Object f_OUT_OUTPUTTYPE = null;



    /**
     * Returns the value of f_IN_RESULTCOLLECTION
     */
    public Object getF_IN_RESULTCOLLECTION(){
      return f_IN_RESULTCOLLECTION;
    }


    /**
    * The value to be set for f_IN_RESULTCOLLECTION
    */
    public void setF_IN_RESULTCOLLECTION( Object param){
      f_IN_RESULTCOLLECTION = param;
    }

    /**
     * Returns the value of f_IN_LOOPSELECTEDITEMSONLY
     */
    public Boolean isF_IN_LOOPSELECTEDITEMSONLY(){
      return f_IN_LOOPSELECTEDITEMSONLY;
    }


    /**
    * The value to be set for f_IN_LOOPSELECTEDITEMSONLY
    */
    public void setF_IN_LOOPSELECTEDITEMSONLY( Boolean param){
      f_IN_LOOPSELECTEDITEMSONLY = param;
    }

    /**
     * Returns the value of f_IN_RESULTVECTOR
     */
    public VectorTable getF_IN_RESULTVECTOR(){
      return f_IN_RESULTVECTOR;
    }


    /**
    * The value to be set for f_IN_RESULTVECTOR
    */
    public void setF_IN_RESULTVECTOR( VectorTable param){
      f_IN_RESULTVECTOR = param;
    }


	/**
	 * Put order differs from field order, which does not matter because a HashMap keeps no order.
	 */
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("LOOPSELECTEDITEMSONLY",f_IN_LOOPSELECTEDITEMSONLY);
	dataInMap.put("RESULTVECTOR",f_IN_RESULTVECTOR);
	dataInMap.put("RESULTCOLLECTION",f_IN_RESULTCOLLECTION);

		return dataInMap;

	}


    /**
     * Returns the value of f_OUT_NUMBEROFITERATIONS
     */
    public Integer getF_OUT_NUMBEROFITERATIONS(){
      return f_OUT_NUMBEROFITERATIONS;
    }


    /**
    * The value to be set for f_OUT_NUMBEROFITERATIONS
    */
    public void setF_OUT_NUMBEROFITERATIONS( Integer param){
      f_OUT_NUMBEROFITERATIONS = param;
    }

    /**
     * Returns the value of f_OUT_CURRENTITERATION
     */
    public Integer getF_OUT_CURRENTITERATION(){
      return f_OUT_CURRENTITERATION;
    }


    /**
    * The value to be set for f_OUT_CURRENTITERATION
    */
    public void setF_OUT_CURRENTITERATION( Integer param){
      f_OUT_CURRENTITERATION = param;
    }
    
    /**
     * Returns the value of f_OUT_OutputType
     */
   
    public Object getF_OUT_OutputType(){
      return f_OUT_OUTPUTTYPE;
    }
    
    /**
     * The value to be set for f_OUT_OutputType
     */
    public void setF_OUT_OutputType(Object param){
      f_OUT_OUTPUTTYPE = param;
    }


	/**
	 * Publishes only the two iteration counters. The output type is reachable only through its
	 * getter.
	 */
	public Map getOutDataMap() {
	

		Map dataOutMap = new HashMap();

	dataOutMap.put("NUMBEROFITERATIONS",f_OUT_NUMBEROFITERATIONS);
	dataOutMap.put("CURRENTITERATION",f_OUT_CURRENTITERATION);

		return dataOutMap;

	}

}
