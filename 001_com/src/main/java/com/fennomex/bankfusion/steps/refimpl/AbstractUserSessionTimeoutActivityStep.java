/*
 * Holds one input, a Property with a key and a value, behind a getter and setter, and exposes it
 * in a one-entry map from getInDataMap; process does nothing here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Property;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractUserSessionTimeoutActivityStep implements IUserSessionTimeoutActivityStep {

	public AbstractUserSessionTimeoutActivityStep(BankFusionEnvironment env) {

		// The Property already exists from its field initializer, so both constructors can set its
		// key and value to empty strings in the same way.
		f_IN_Property.setKey("");
		f_IN_Property.setValue("");
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public AbstractUserSessionTimeoutActivityStep() {

		f_IN_Property.setKey("");
		f_IN_Property.setValue("");
	}

	private bf.com.oblatro.bankfusion.attributes.Property f_IN_Property = new Property();

	public bf.com.oblatro.bankfusion.attributes.Property getF_IN_Property() {
		return this.f_IN_Property;
	}

	public void setF_IN_Property(bf.com.oblatro.bankfusion.attributes.Property value) {
		this.f_IN_Property = value;
	}

	/**
	 * Returns a new map on each call whose single "Property" entry is the live field object, not a
	 * copy.
	 */
	public java.util.Map getInDataMap() {
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("Property", f_IN_Property);
		return dataInMap;
	}
}
