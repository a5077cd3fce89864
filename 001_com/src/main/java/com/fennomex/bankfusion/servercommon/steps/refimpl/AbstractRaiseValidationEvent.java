package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventParam;
import bf.com.oblatro.bf.attributes.EventParams;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractRaiseValidationEvent implements IRaiseValidationEvent {

    /**
     * Constructor for the AbstractRaiseValidationEvent and below is the description;it raises an event from the microflow
     * The steps which should be generated should have the following structure if the value should be entered by the user as a string you should use EventParamStringName and EventParamStringValue <br>
     * if a float type should be passed then EventParamFloatName and EventParamFloatValue<br>
     * if varchar type values
     * to be passed then EventParamVarcharName and EventParamVarcharValue<br>
     * if integer type values
     * to be passed then EventParamIntegerName and EventParamIntegerValue<br>
     * if boolean type values
     * to be passed then EventParamBooleanName and EventParamBooleanValue<br><br>
     * if datetime type values
     * to be passed then EventParamDateTimeName and EventParamDateTimeValue<br><br>
     * if decimal(10,4) type values
     * to be passed then EventParamDecimalName and EventParamDecimalValue<br><br>
     */

    public AbstractRaiseValidationEvent(BankFusionEnvironment env) {
    	// Field initializers run before this body, so f_IN_eventParams already holds an empty
    	// EventParams here even though it is declared further down.
    	EventParam eventParam = new EventParam();
    	// The seeded entry holds a bare Object and empty strings, so it carries no usable value.
    	// Code reading eventParams finds this placeholder at position 0.
    	eventParam.setValue(new Object());
    	eventParam.setCurrencyCode("");
    	eventParam.setDateFormat("");
    	eventParam.setDataType("");
        f_IN_eventParams.addEventParams(0,eventParam);
    }
    /**
     * Constructor for the AbstractRaiseValidationEvent and below is the description;it raises an event from the microflow
     * The steps which should be generated should have the following structure if the value should be entered by the user as a string you should use EventParamStringName and EventParamStringValue <br>
     * if a float type should be passed then EventParamFloatName and EventParamFloatValue<br>
     * if varchar type values
     * to be passed then EventParamVarcharName and EventParamVarcharValue<br>
     * if integer type values
     * to be passed then EventParamIntegerName and EventParamIntegerValue<br>
     * if boolean type values
     * to be passed then EventParamBooleanName and EventParamBooleanValue<br><br>
     * if datetime type values
     * to be passed then EventParamDateTimeName and EventParamDateTimeValue<br><br>
     * if decimal(10,4) type values
     * to be passed then EventParamDecimalName and EventParamDecimalValue<br><br>
     */

    public AbstractRaiseValidationEvent() {
    	// Same seeding as the environment constructor. Keep the two alike so both ways of building
    	// the step start with one placeholder entry.
    	EventParam eventParam = new EventParam();
    	eventParam.setValue(new Object());
    	eventParam.setCurrencyCode("");
    	eventParam.setDateFormat("");
    	eventParam.setDataType("");
        f_IN_eventParams.addEventParams(0,eventParam);
    }

    /**
     * Does nothing by default, so a subclass that does not override it raises no event.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Extend me
	}
    
    private Integer f_IN_eventCode =  CommonConstants.INTEGER_ZERO ;

    private String f_IN_eventSeverity =  "" ;

    private EventParams f_IN_eventParams =  new EventParams() ;



    /**
     * Returns the value of f_IN_eventCode
     */
    public Integer getF_IN_eventCode(){
      return f_IN_eventCode;
    }


    /**
    * The value to be set for f_IN_eventCode
    */
    public void setF_IN_eventCode( Integer param){
      f_IN_eventCode = param;
    }

    /**
     * Returns the value of f_IN_eventSeverity
     */
    public String getF_IN_eventSeverity(){
      return f_IN_eventSeverity;
    }


    /**
    * The value to be set for f_IN_eventSeverity
    */
    public void setF_IN_eventSeverity( String param){
      f_IN_eventSeverity = param;
    }

    /**
     * Returns the value of f_IN_eventParams
     */
    public EventParams getF_IN_eventParams(){
      return f_IN_eventParams;
    }


    /**
    * The value to be set for f_IN_eventParams
    */
    public void setF_IN_eventParams( EventParams param){
      // Replaces the whole collection, including the placeholder added by the constructor. A null
      // is stored as is.
      f_IN_eventParams = param;
    }


	/**
	 * Builds a new map on every call, with keys that drop the f_IN_ prefix. The values are the
	 * fields' own objects, so a change to eventParams made through the map reaches this step.
	 */
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("eventCode",f_IN_eventCode);
	dataInMap.put("eventSeverity",f_IN_eventSeverity);
	dataInMap.put("eventParams",f_IN_eventParams);

		return dataInMap;

	}

}
