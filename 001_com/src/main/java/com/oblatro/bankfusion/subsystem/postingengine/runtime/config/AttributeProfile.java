/*
 * Holds a single name and treats two instances as equal when their names match, so the name is the
 * only identity these profiles carry.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

public class AttributeProfile implements com.oblatro.bankfusion.subsystem.postingengine.IConsolidationProfile{

	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String name;
	
	public boolean equals(Object obj){
		if(obj instanceof AttributeProfile){
			AttributeProfile inputProfile = (AttributeProfile)obj;
			// A null name on the argument throws NullPointerException, while a null name only on
			// this side yields false.
			if(inputProfile.getName().equals(this.getName())){
				return true;
			}
		}
		return false;
	}
	
	

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

}
