package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractSelectEntityFatom extends DynamicTagHolder implements ISelectEntityFatom {

    /**
     * Constructor for the AbstractSelectEntityFatom and below is the description;SelectEntity Fatom allows you to pull data from the database, from a unique business object definition and a unique identifier. If the unique identifier does not exist, the IOBase is returned as null.
     */

    public AbstractSelectEntityFatom(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractSelectEntityFatom and below is the description;SelectEntity Fatom allows you to pull data from the database, from a unique business object definition and a unique identifier. If the unique identifier does not exist, the IOBase is returned as null.
     */

    public AbstractSelectEntityFatom() {
    	
    }

    /**
     * Adds no behaviour of its own over DynamicTagHolder.process.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
		super.process(env,as);
	}
    
    /**
     * Both inputs default to empty strings. An unset step puts those empty strings into its input
     * map.
     */
    private String f_IN_Id =  "" ;

    private String f_IN_BOName =  "" ;



    /**
     * Returns the value of f_IN_Id
     */
    public String getF_IN_Id(){
      return f_IN_Id;
    }


    /**
    * The value to be set for f_IN_Id
    */
    public void setF_IN_Id( String param){
      f_IN_Id = param;
    }

    /**
     * Returns the value of f_IN_BOName
     */
    public String getF_IN_BOName(){
      return f_IN_BOName;
    }


    /**
    * The value to be set for f_IN_BOName
    */
    public void setF_IN_BOName( String param){
      f_IN_BOName = param;
    }


	/**
	 * A new map on every call, with keys "Id" and "BOName". A null passed to a setter ends up as a
	 * null value here.
	 */
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("Id",f_IN_Id);
	dataInMap.put("BOName",f_IN_BOName);

		return dataInMap;

	}

}
