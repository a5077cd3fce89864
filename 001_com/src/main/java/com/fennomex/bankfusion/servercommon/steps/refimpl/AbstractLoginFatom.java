/*
 * Carries a login step's inputs and outputs as plain fields: a user id, a password as bytes, a
 * password as a String, a user-info String and a Boolean login flag. process does nothing here, so
 * any checking of credentials or setting of outputs must come from a subclass or from callers
 * using the setters. The map methods read the fields at call time, so they reflect whatever the
 * setters stored last.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractLoginFatom implements ILoginFatom {

    private String f_IN_USERID = "";
    /**
     * Defaults to a new 30-byte array; the getter and setter pass this same array reference, so
     * bytes changed by a caller change the stored password.
     */
    private byte[] f_IN_PASSWORD = new byte[30];
    private String f_IN_NON_ENCODED_PASSWORD = "";
    private String f_OUT_USER_INFO = "";
    private Boolean f_OUT_LOGIN_FLAG = Boolean.FALSE;

    public AbstractLoginFatom(BankFusionEnvironment env) {
    }

    public AbstractLoginFatom() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    public String getF_IN_USERID() {

        return f_IN_USERID;
    }
    public void setF_IN_USERID(String param) {

        this.f_IN_USERID = param;
    }
    public byte[] getF_IN_PASSWORD() {

        return f_IN_PASSWORD;
    }
    public void setF_IN_PASSWORD(byte[] param) {

        this.f_IN_PASSWORD = param;
    }
    public String getF_IN_NON_ENCODED_PASSWORD() {

        return f_IN_NON_ENCODED_PASSWORD;
    }
    public void setF_IN_NON_ENCODED_PASSWORD(String param) {

        this.f_IN_NON_ENCODED_PASSWORD = param;
    }
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("USERID", this.f_IN_USERID);
        dataInMap.put("PASSWORD", this.f_IN_PASSWORD);
        dataInMap.put("NON_ENCODED_PASSWORD", this.f_IN_NON_ENCODED_PASSWORD);

        return dataInMap;
    }
    public String getF_OUT_USER_INFO() {

        return f_OUT_USER_INFO;
    }
    public void setF_OUT_USER_INFO(String param) {

        this.f_OUT_USER_INFO = param;
    }
    public Boolean isF_OUT_LOGIN_FLAG() {

        return f_OUT_LOGIN_FLAG;
    }
    public void setF_OUT_LOGIN_FLAG(Boolean param) {

        this.f_OUT_LOGIN_FLAG = param;
    }

    /**
     * Builds a new map on each call, with the current output values under the keys USER_INFO and
     * LOGIN_FLAG.
     */
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        dataOutMap.put("USER_INFO", this.f_OUT_USER_INFO);
        dataOutMap.put("LOGIN_FLAG", this.f_OUT_LOGIN_FLAG);

        return dataOutMap;
    }
}
