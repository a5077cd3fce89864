/*
 * Holds one server-settings input for a step that creates a server entry, and exposes it to the
 * framework through getInDataMap under the key "RadiusServer". The constructors give the settings
 * object zero ports, a disabled flag from the "false" literal and empty strings for the name,
 * address and shared secret.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateRadiusServerStep implements ICreateRadiusServerStep {

	/**
	 * Fills defaults on the object made by the field initializer, which exists before this body
	 * runs. Both port defaults come from Utils.getINTEGERValue("0"), and the no-argument
	 * constructor repeats every step.
	 */
	public AbstractCreateRadiusServerStep(BankFusionEnvironment env) {

		f_IN_RadiusServer.setAccountingPort(Utils.getINTEGERValue("0"));
		f_IN_RadiusServer.setDisabled(Utils.getBOOLEANValue("false"));
		f_IN_RadiusServer.setIpAddress("");
		f_IN_RadiusServer.setSharedSecret("");
		f_IN_RadiusServer.setAuthenticationPort(Utils.getINTEGERValue("0"));
		f_IN_RadiusServer.setServerName("");

	}

	public AbstractCreateRadiusServerStep() {

		f_IN_RadiusServer.setAccountingPort(Utils.getINTEGERValue("0"));
		f_IN_RadiusServer.setDisabled(Utils.getBOOLEANValue("false"));
		f_IN_RadiusServer.setIpAddress("");
		f_IN_RadiusServer.setSharedSecret("");
		f_IN_RadiusServer.setAuthenticationPort(Utils.getINTEGERValue("0"));
		f_IN_RadiusServer.setServerName("");

	}

	/**
	 * A setter call replaces this object outright, so defaults set by the constructors are lost
	 * unless the new object sets them too.
	 */
	private bf.com.oblatro.bankfusion.attributes.all.RadiusServer f_IN_RadiusServer =
	        new bf.com.oblatro.bankfusion.attributes.all.RadiusServer();

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.all.RadiusServer getF_IN_RadiusServer() {

		return this.f_IN_RadiusServer;
	}

	@Override
	public void setF_IN_RadiusServer(bf.com.oblatro.bankfusion.attributes.all.RadiusServer param) {

		this.f_IN_RadiusServer = param;

	}

	/**
	 * Creates a new map on each call, holding the current settings reference rather than a
	 * snapshot, so later edits to that object show through the map.
	 */
	@Override
	public Map getInDataMap() {

		Map dataInMap = new HashMap();
		dataInMap.put("RadiusServer", this.f_IN_RadiusServer);
		return dataInMap;
	}
}
