/*
 * Abstract audit activity step carrying six string inputs: operation, primary and secondary data,
 * event type, audit category and zone. Each input defaults to an empty string. process passes the
 * environment and activity step straight to DynamicTagHolder.process, so any audit behaviour lives
 * in that superclass or in subclasses. Setters store values as given, and getInDataMap copies them
 * into a new map keyed by the names without the f_IN_ prefix. The class declares no outputs.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractAuditActivityStep extends com.fennomex.bankfusion.microflow.DynamicTagHolder implements IAuditActivityStep {
        ////////////////////////Constructors///////////////////////
        /**
        * Abstract Event Class to be used by CAB Compiler.
        **/

        public AbstractAuditActivityStep(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        }

        public AbstractAuditActivityStep() {
        }

        ////////////////////////////Fields/////////////////////////

        private String f_IN_OPERATION = "";

        private String f_IN_PRIMARYDATA = "";

        private String f_IN_EVENTTYPE = "";

        private String f_IN_AUDITCATEGORY = "";

        private String f_IN_ZONE = "";

        private String f_IN_SECONDARYDATA = "";



        ////////////////////////////Logic//////////////////////////
        public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env,
							com.fennomex.bankfusion.microflow.ActivityStep as)
			throws com.fennomex.bankfusion.core.BankFusionException {
			// Delegating keeps the superclass's handling of the activity step; an override that
			// drops this call would skip that handling.
			super.process(env,as);
        }
        ////////////////////////////Accessor Methods/////////////////////////
	public String getF_IN_OPERATION() {
	    return f_IN_OPERATION;
	}
	
	/**
	 * The OPERATION.
	 **/
	public void setF_IN_OPERATION(String param) {
	    this.f_IN_OPERATION = param;
	}
	
	public String getF_IN_PRIMARYDATA() {
	    return f_IN_PRIMARYDATA;
	}
	
	/**
	 * The PRIMARYDATA.
	 **/
	public void setF_IN_PRIMARYDATA(String param) {
	    this.f_IN_PRIMARYDATA = param;
	}
	
	public String getF_IN_EVENTTYPE() {
	    return f_IN_EVENTTYPE;
	}
	
	/**
	 * The EVENTTYPE.
	 **/
	public void setF_IN_EVENTTYPE(String param) {
	    this.f_IN_EVENTTYPE = param;
	}
	
	public String getF_IN_AUDITCATEGORY() {
	    return f_IN_AUDITCATEGORY;
	}
	
	/**
	 * The AUDITCATEGORY.
	 **/
	public void setF_IN_AUDITCATEGORY(String param) {
	    this.f_IN_AUDITCATEGORY = param;
	}
	
	public String getF_IN_ZONE() {
	    return f_IN_ZONE;
	}
	
	/**
	 * The ZONE.
	 **/
	public void setF_IN_ZONE(String param) {
	    this.f_IN_ZONE = param;
	}
	
	public String getF_IN_SECONDARYDATA() {
	    return f_IN_SECONDARYDATA;
	}
	
	/**
	 * The SECONDARYDATA.
	 **/
	public void setF_IN_SECONDARYDATA(String param) {
	    this.f_IN_SECONDARYDATA = param;
	}
	
	/**
	 * Returns a new map on each call with six entries, one per input; an entry holds null if its
	 * setter was given null.
	 */
	public java.util.Map getInDataMap() {
	    java.util.Map dataInMap = new java.util.HashMap();
	    dataInMap.put("OPERATION", f_IN_OPERATION);
	    dataInMap.put("PRIMARYDATA", f_IN_PRIMARYDATA);
	    dataInMap.put("EVENTTYPE", f_IN_EVENTTYPE);
	    dataInMap.put("AUDITCATEGORY", f_IN_AUDITCATEGORY);
	    dataInMap.put("ZONE", f_IN_ZONE);
	    dataInMap.put("SECONDARYDATA", f_IN_SECONDARYDATA);
	    return dataInMap;
	}
}
