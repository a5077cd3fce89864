package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractRefreshMenusForMicroflow implements IRefreshMenusForMicroflow {

    /**
     * Constructor for the AbstractRefreshMenusForMicroflow and below is the description;Refresh the menus for a specified microflow This fatom allow microflow developers to programmatically refresh the menus for a specific microflow in situations where menu is based on customer object data
     */

    public AbstractRefreshMenusForMicroflow(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractRefreshMenusForMicroflow and below is the description;Refresh the menus for a specified microflow This fatom allow microflow developers to programmatically refresh the menus for a specific microflow in situations where menu is based on customer object data
     */

    public AbstractRefreshMenusForMicroflow() {
    	
    }

    /**
     * Does nothing by default; without an override no menus are refreshed.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Extend me
	}
    
    /**
     * Stays empty until set, so an unset step passes an empty id in its input map.
     */
    private String f_IN_microflowId =  "" ;



    /**
     * Returns the value of f_IN_microflowId
     */
    public String getF_IN_microflowId(){
      return f_IN_microflowId;
    }


    /**
    * The value to be set for f_IN_microflowId
    */
    public void setF_IN_microflowId( String param){
      f_IN_microflowId = param;
    }


	/**
	 * A new map on every call, holding the single key "microflowId".
	 */
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("microflowId",f_IN_microflowId);

		return dataInMap;

	}

}
