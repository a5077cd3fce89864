package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UpdateZoneCOB;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

// Source file: com/fennomex/bankfusion/steps/refimpl/AbstractUpdateRestrictedState.java

/**
 * 
 * The step returns the status of the restricted state which is verified to the zoneCOB detail that passed to step parametric port.   
 */
public abstract class AbstractUpdateRestrictedState implements IUpdateRestrictedState {

    /**
     * 
     *  the constructor define a parmaterized constuctor to initialize some parameter while call in the program.
     * @param env Instance of BankFusionEnvironment
     */
    public AbstractUpdateRestrictedState(BankFusionEnvironment env) {
       // The zoneCOBDetail field initializer has already run, so these setters work on a live
       // object. The defaults are COBisRunning false and an empty zone name.
       f_IN_zoneCOBDetail.setCOBisRunning(Utils.getBOOLEANValue("false"));
       f_IN_zoneCOBDetail.setZoneName("");
       // The message starts empty rather than null, so getOutDataMap reports null only if a caller
       // sets it.
       f_OUT_message = "";

    }

    /**
     * 
     *  Default constructor; initializes the same defaults as the environment constructor.
     */
    public AbstractUpdateRestrictedState() {
       // This repeats the environment constructor's defaults, so change both together.
       f_IN_zoneCOBDetail.setCOBisRunning(Utils.getBOOLEANValue("false"));
       f_IN_zoneCOBDetail.setZoneName("");
       f_OUT_message = "";

    }

    /**
     * 
     * The method performs the action performed when the step get intiated.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
      	  		
    }

    
    private UpdateZoneCOB f_IN_zoneCOBDetail = new UpdateZoneCOB();

    /**
     *	getF_IN_zoneCOBDetail method will return the field zoneCOBDetail
     */
    public UpdateZoneCOB getF_IN_zoneCOBDetail() {
       return f_IN_zoneCOBDetail;
    }

    /**
     *	setF_IN_zoneCOBDetail method will set the field zoneCOBDetail
     */
    public void setF_IN_zoneCOBDetail(UpdateZoneCOB param) {
       // This replaces the whole detail object, defaults included. A null is stored as is.
       f_IN_zoneCOBDetail  = param;
    }


	/**
	 * Returns a Map of input. The same is used to fetch the input in test case implementation.
	 *
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		// The step's own UpdateZoneCOB instance goes into the map, not a copy.
		dataInMap.put("zoneCOBDetail",f_IN_zoneCOBDetail);
		return dataInMap;
	}


    private String f_OUT_message;

    /**
     *	getF_OUT_message method will return the field message
     */
    public String getF_OUT_message() {
       return f_OUT_message;
    }

    /**
     *	setF_OUT_message method will set the field message
     */
    public void setF_OUT_message(String param) {
       f_OUT_message  = param;
    }


	/**
	 * Returns a Map of output. The same is populated in test case implementation.
	 *
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("message",f_OUT_message);
		return dataOutMap;
	}

}
