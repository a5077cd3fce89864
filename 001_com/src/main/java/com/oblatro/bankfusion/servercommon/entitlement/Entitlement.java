/*
 * Holds one entitlement entry, made of its type, the microflow ID that serves it, and input and
 * output tag names, through plain getters and setters. EntitlementMicroflowList keys these entries
 * by entitlement type to look up the microflow ID. The static block registers the revision string
 * with Tracer once, when the class loads.
 */
package com.oblatro.bankfusion.servercommon.entitlement;

import com.fennomex.bankfusion.utils.Tracer;

public class Entitlement {
	
	public static final String cvsRevision = "$Revision: 1.3 $";

    static
    {
        Tracer.register(cvsRevision);
    }
	
	private String entitlementtype;
	
	private String microflowid;
	
	private String inputtagname;
	
	private String outputtagname;

	public String getInputtagname() {
		return inputtagname;
	}

	public void setInputtagname(String inputtagname) {
		this.inputtagname = inputtagname;
	}

	public String getOutputtagname() {
		return outputtagname;
	}

	public void setOutputtagname(String outputtagname) {
		this.outputtagname = outputtagname;
	}

	/**
	 * @return Returns the entitlementtype.
	 */
	public String getEntitlementtype() {
		return entitlementtype;
	}

	/**
	 * @param entitlementtype The entitlementtype to set.
	 */
	public void setEntitlementtype(String entitlementtype) {
		this.entitlementtype = entitlementtype;
	}

	/**
	 * @return Returns the microflowid.
	 */
	public String getMicroflowid() {
		return microflowid;
	}

	/**
	 * @param microflowid The microflowid to set.
	 */
	public void setMicroflowid(String microflowid) {
		this.microflowid = microflowid;
	}

	

}
