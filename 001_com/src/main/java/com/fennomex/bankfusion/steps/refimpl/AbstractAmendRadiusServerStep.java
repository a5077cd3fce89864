/*
 * Holds one input for a server-amend step, a RadiusServer exposed as ServerDetails through a
 * getter, a setter and getInDataMap. Both constructors give it the same defaults: the two ports
 * and the disabled flag come from Utils conversions of "0" and "false", and the IP address, shared
 * secret and server name are empty strings.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAmendRadiusServerStep implements IAmendRadiusServerStep {

    /**
     * Applies the same defaults as the no-argument constructor, so a changed default must be
     * changed in both.
     */
    public AbstractAmendRadiusServerStep(BankFusionEnvironment env) {
        f_IN_ServerDetails.setAccountingPort(Utils.getINTEGERValue("0"));
        f_IN_ServerDetails.setDisabled(Utils.getBOOLEANValue("false"));
        f_IN_ServerDetails.setIpAddress("");
        f_IN_ServerDetails.setSharedSecret("");
        f_IN_ServerDetails.setAuthenticationPort(Utils.getINTEGERValue("0"));
        f_IN_ServerDetails.setServerName("");
    }

    public AbstractAmendRadiusServerStep() {
        f_IN_ServerDetails.setAccountingPort(Utils.getINTEGERValue("0"));
        f_IN_ServerDetails.setDisabled(Utils.getBOOLEANValue("false"));
        f_IN_ServerDetails.setIpAddress("");
        f_IN_ServerDetails.setSharedSecret("");
        f_IN_ServerDetails.setAuthenticationPort(Utils.getINTEGERValue("0"));
        f_IN_ServerDetails.setServerName("");
    }

    /**
     * Its initializer runs before either constructor body, which is why the constructors can call
     * setters on it.
     */
    private RadiusServer f_IN_ServerDetails = new RadiusServer();

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public RadiusServer getF_IN_ServerDetails() {
        return this.f_IN_ServerDetails;
    }

    public void setF_IN_ServerDetails(RadiusServer param) {
        this.f_IN_ServerDetails = param;
    }

    public Map getInDataMap() {
        // The single key ServerDetails maps to the live RadiusServer, so later changes to that
        // object show through a map that was already returned.
        Map dataInMap = new HashMap();
        dataInMap.put("ServerDetails", this.f_IN_ServerDetails);
        return dataInMap;
    }

}
