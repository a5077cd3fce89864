/*
 * Holds the inputs and result record of a step that takes a table of RADIUS servers and a server
 * name and yields one server record. Callers set the inputs through setters or read them as a map
 * from getInDataMap. They read the result through getF_OUT_ServerDetails or from getOutDataMap
 * under the key "ServerDetails". Both constructors fill the output record with the same defaults,
 * and the empty process leaves them as they are unless a subclass overrides it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetRadiusServerDetails implements IGetRadiusServerDetails {

	public AbstractGetRadiusServerDetails(BankFusionEnvironment env) {

		// The output record is already built by its field initialiser. Both ports come from
		// Utils.getINTEGERValue("0") and the disabled flag from Utils.getBOOLEANValue("false").
		// The address, secret and name are set to empty strings.
		this.f_OUT_ServerDetails.setAccountingPort(com.fennomex.bankfusion.utils.Utils
				.getINTEGERValue("0"));
		this.f_OUT_ServerDetails.setDisabled(com.fennomex.bankfusion.utils.Utils
				.getBOOLEANValue("false"));
		this.f_OUT_ServerDetails.setIpAddress("");
		this.f_OUT_ServerDetails.setSharedSecret("");
		this.f_OUT_ServerDetails.setAuthenticationPort(com.fennomex.bankfusion.utils.Utils
				.getINTEGERValue("0"));
		this.f_OUT_ServerDetails.setServerName("");

	}

	public AbstractGetRadiusServerDetails() {

		this.f_OUT_ServerDetails.setAccountingPort(com.fennomex.bankfusion.utils.Utils
				.getINTEGERValue("0"));
		this.f_OUT_ServerDetails.setDisabled(com.fennomex.bankfusion.utils.Utils
				.getBOOLEANValue("false"));
		this.f_OUT_ServerDetails.setIpAddress("");
		this.f_OUT_ServerDetails.setSharedSecret("");
		this.f_OUT_ServerDetails.setAuthenticationPort(com.fennomex.bankfusion.utils.Utils
				.getINTEGERValue("0"));
		this.f_OUT_ServerDetails.setServerName("");

	}
	private com.fennomex.bankfusion.core.VectorTable f_IN_RadiusServers = new com.fennomex.bankfusion.core.VectorTable();
	private java.lang.String f_IN_ServerName = "";
	private bf.com.oblatro.bankfusion.attributes.all.RadiusServer f_OUT_ServerDetails = new bf.com.oblatro.bankfusion.attributes.all.RadiusServer();

	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public com.fennomex.bankfusion.core.VectorTable getF_IN_RadiusServers() {
		return this.f_IN_RadiusServers;
	}

	public void setF_IN_RadiusServers(com.fennomex.bankfusion.core.VectorTable param) {
		this.f_IN_RadiusServers = param;
	}

	public java.lang.String getF_IN_ServerName() {
		return this.f_IN_ServerName;
	}

	public void setF_IN_ServerName(java.lang.String param) {
		this.f_IN_ServerName = param;
	}

	/**
	 * Builds a new two-entry map per call; with no setters called it holds the empty table under
	 * "RadiusServers" and "" under "ServerName".
	 */
	public Map getInDataMap() {
		final Map dataInMap = new HashMap();
		dataInMap.put("RadiusServers", this.f_IN_RadiusServers);
		dataInMap.put("ServerName", this.f_IN_ServerName);
		return dataInMap;
	}

	public bf.com.oblatro.bankfusion.attributes.all.RadiusServer getF_OUT_ServerDetails() {
		return this.f_OUT_ServerDetails;
	}

	public void setF_OUT_ServerDetails(bf.com.oblatro.bankfusion.attributes.all.RadiusServer param) {
		this.f_OUT_ServerDetails = param;
	}

	public Map getOutDataMap() {
		final Map dataOutMap = new HashMap();
		dataOutMap.put("ServerDetails", this.f_OUT_ServerDetails);
		return dataOutMap;
	}
}
