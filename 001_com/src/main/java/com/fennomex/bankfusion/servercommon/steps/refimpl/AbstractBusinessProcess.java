/*
 * Abstract business-process step that names a microflow and says whether substitution is required,
 * then hands processing to DynamicTagHolder.process. The defaults are the id Microflow1 and TRUE,
 * so a step with no setters called reports those values from getInDataMap. Setters store values
 * unchanged, null included.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractBusinessProcess extends com.fennomex.bankfusion.microflow.DynamicTagHolder implements IBusinessProcess {
        ////////////////////////Constructors///////////////////////
        /**
        * Abstract Event Class to be used by CAB Compiler.
        **/

        public AbstractBusinessProcess(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        }

        public AbstractBusinessProcess() {
        }

        ////////////////////////////Fields/////////////////////////

        private String f_IN_MICROFLOW_ID = "Microflow1";

        /**
         * Boxed Boolean, so a setter can store null. isF_IN_SUBSTITUTION_REQUIRED would then
         * return null, and unboxing that result to a primitive boolean would throw.
         */
        private Boolean f_IN_SUBSTITUTION_REQUIRED = Boolean.TRUE;



        ////////////////////////////Logic//////////////////////////
        public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env,
                            com.fennomex.bankfusion.microflow.ActivityStep as)
                     throws com.fennomex.bankfusion.core.BankFusionException {
            super.process(env,as);
        }
        ////////////////////////////Accessor Methods/////////////////////////
	public String getF_IN_MICROFLOW_ID() {
	    return f_IN_MICROFLOW_ID;
	}
	
	/**
	 * The MICROFLOW_ID.
	 **/
	public void setF_IN_MICROFLOW_ID(String param) {
	    this.f_IN_MICROFLOW_ID = param;
	}
	
	public Boolean isF_IN_SUBSTITUTION_REQUIRED() {
	    return f_IN_SUBSTITUTION_REQUIRED;
	}
	
	/**
	 * The SUBSTITUTION_REQUIRED.
	 **/
	public void setF_IN_SUBSTITUTION_REQUIRED(Boolean param) {
	    this.f_IN_SUBSTITUTION_REQUIRED = param;
	}
	
	/**
	 * Returns a new two-entry map on each call, holding the current field objects under
	 * MICROFLOW_ID and SUBSTITUTION_REQUIRED.
	 */
	public java.util.Map getInDataMap() {
	    java.util.Map dataInMap = new java.util.HashMap();
	    dataInMap.put("MICROFLOW_ID", f_IN_MICROFLOW_ID);
	    dataInMap.put("SUBSTITUTION_REQUIRED", f_IN_SUBSTITUTION_REQUIRED);
	    return dataInMap;
	}
}
