/*
 * Carries one input, a notification recipient with a name and an email address, for a step that
 * creates such a recipient. The constructors blank both fields, and getInDataMap exposes the
 * current recipient object under the key "EmailRecepient".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateEmailRecepientForRadius implements ICreateEmailRecepientForRadius {

	/**
	 * The recipient object comes from the field initializer, which runs before this body, so both
	 * setters act on a non-null object; the no-argument constructor does the same.
	 */
	public AbstractCreateEmailRecepientForRadius(BankFusionEnvironment env) {

		f_IN_EmailRecepient.setName("");
		f_IN_EmailRecepient.setEmailAddress("");

	}

	public AbstractCreateEmailRecepientForRadius() {

		f_IN_EmailRecepient.setName("");
		f_IN_EmailRecepient.setEmailAddress("");

	}

	private bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient f_IN_EmailRecepient =
	        new bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient();

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient getF_IN_EmailRecepient() {

		return this.f_IN_EmailRecepient;
	}

	@Override
	public void setF_IN_EmailRecepient(bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient param) {

		this.f_IN_EmailRecepient = param;

	}

	/**
	 * Builds a new single-entry map on each call; after setF_IN_EmailRecepient(null) the entry's
	 * value is null.
	 */
	@Override
	public Map getInDataMap() {

		Map dataInMap = new HashMap();
		dataInMap.put("EmailRecepient", this.f_IN_EmailRecepient);
		return dataInMap;
	}
}
