/*
 * Holds the inputs of a step that takes a RADIUS server record, an operation string and a list of
 * server names, and returns them as a map keyed by input name. Both constructors set the same
 * defaults, so an instance can be used before any setter runs. A caller sets inputs, calls process
 * and can read them back through getInDataMap. process has no body here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractValidateRadiusServer implements com.fennomex.bankfusion.steps.refimpl.IValidateRadiusServer {

    public AbstractValidateRadiusServer(BankFusionEnvironment env) {

        super();
        // The field initializer for f_IN_RadiusServer runs after super() and before this line, so
        // the record already exists here; both ports start at zero, the server starts enabled and
        // the text fields start empty.
        f_IN_RadiusServer.setAccountingPort(Utils.getINTEGERValue("0"));
        f_IN_RadiusServer.setDisabled(Utils.getBOOLEANValue("false"));
        f_IN_RadiusServer.setIpAddress("");
        f_IN_RadiusServer.setSharedSecret("");
        f_IN_RadiusServer.setAuthenticationPort(Utils.getINTEGERValue("0"));
        f_IN_RadiusServer.setServerName("");
        f_IN_Operation = "";
        // Operation and ServerNames have no field initializer, so they are set here; the names
        // list starts with one empty entry at index 0.
        f_IN_ServerNames = new RadiusServerNames();
        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
    }

    /**
     * Constructor.
     */
    public AbstractValidateRadiusServer() {

        super();
        f_IN_RadiusServer.setAccountingPort(Utils.getINTEGERValue("0"));
        f_IN_RadiusServer.setDisabled(Utils.getBOOLEANValue("false"));
        f_IN_RadiusServer.setIpAddress("");
        f_IN_RadiusServer.setSharedSecret("");
        f_IN_RadiusServer.setAuthenticationPort(Utils.getINTEGERValue("0"));
        f_IN_RadiusServer.setServerName("");
        f_IN_Operation = "";
        f_IN_ServerNames = new RadiusServerNames();
        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
    }

    // Input Mapping Variables
    private RadiusServer f_IN_RadiusServer = new RadiusServer();

    private String f_IN_Operation;

    private RadiusServerNames f_IN_ServerNames;

    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public RadiusServer getF_IN_RadiusServer() {

        return f_IN_RadiusServer;
    }

    public void setF_IN_RadiusServer(RadiusServer param) {

        // Stores the caller's object itself rather than a copy, so later changes the caller makes
        // to it show through this step.
        this.f_IN_RadiusServer = param;
    }

    public String getF_IN_Operation() {

        return f_IN_Operation;
    }

    public void setF_IN_Operation(String param) {

        this.f_IN_Operation = param;
    }

    public RadiusServerNames getF_IN_ServerNames() {

        return f_IN_ServerNames;
    }

    public void setF_IN_ServerNames(RadiusServerNames param) {

        this.f_IN_ServerNames = param;
    }

    /**
     * This method returns the Map of all data to be arrived via input. The input will be used to drive the process() of
     * this class. The client is expected to initialize this object and call process method.
     * 
     * @return <code>java.util.Map</code> of all the input data.
     */
    public Map getInDataMap() {

        // A new map is built on each call, but its values are the live field objects, so changing
        // a returned RadiusServer changes this step's input.
        Map dataInMap = new HashMap();
        dataInMap.put("RadiusServer", f_IN_RadiusServer);
        dataInMap.put("Operation", f_IN_Operation);
        dataInMap.put("ServerNames", f_IN_ServerNames);
        return dataInMap;
    }

}
