/*
 * Holds userName and clientIp as inputs and message as output, and publishes them in maps under
 * those keys. All three strings start empty, so an unset value appears in the maps as an empty
 * string rather than null.
 */
package com.fennomex.bankfusion.steps.refimpl;

public abstract class AbstractLogoffUserSession implements com.fennomex.bankfusion.steps.refimpl.ILogoffUserSession {

    /** Constructor that takes an BankFusionEnvironment. */
    public AbstractLogoffUserSession(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        
    }
    
    /** Constructor that does not pass in a BankFusionEnvironment */
    public AbstractLogoffUserSession() {
    
    }
    
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {
    }
    private java.lang.String f_IN_userName = "";
    private java.lang.String f_IN_clientIp = "";
    private java.lang.String f_OUT_message = "";
    
    public java.lang.String getF_IN_userName() {
        return f_IN_userName;
    }
    
    public void setF_IN_userName(java.lang.String param) {
        this.f_IN_userName = param;
    }
    
    public java.lang.String getF_IN_clientIp() {
        return f_IN_clientIp;
    }
    
    public void setF_IN_clientIp(java.lang.String param) {
        this.f_IN_clientIp = param;
    }
    
    public java.util.Map getInDataMap() {
        // A fresh map is built on each call, so a field set later does not show up in a map that
        // was already returned.
        java.util.Map dataInMap = new java.util.HashMap();
        dataInMap.put("userName", f_IN_userName);
        dataInMap.put("clientIp", f_IN_clientIp);
        return dataInMap;
    }
    public java.lang.String getF_OUT_message() {
        return f_OUT_message;
    }
    
    public void setF_OUT_message(java.lang.String param) {
        this.f_OUT_message = param;
    }
    
    public java.util.Map getOutDataMap() {
        // The only output key is message, taken from the field's value at the moment of the call.
        java.util.Map dataOutMap = new java.util.HashMap();
        dataOutMap.put("message", f_OUT_message);
        return dataOutMap;
    }
}
