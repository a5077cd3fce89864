/*
 * Base step with three inputs, errorNumber and two string message parameters, and no outputs.
 * getInDataMap copies their current values into a new map keyed by the field names without the
 * f_IN_ prefix. process does nothing here, so nothing is thrown by this class itself.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractExceptionThrower implements IExceptionThrower {

    public AbstractExceptionThrower() {
        super();
    }

    public AbstractExceptionThrower(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public String getF_IN_errorMessageParameter2() {
        return f_IN_errorMessageParameter2;
    }

    /**
     * The parameters are stored as given, with no check against errorNumber.
     */
    public void setF_IN_errorMessageParameter2(String f_IN_errorMessageParameter2) {
        this.f_IN_errorMessageParameter2 = f_IN_errorMessageParameter2;
    }

    public String getF_IN_errorMessageParameter1() {
        return f_IN_errorMessageParameter1;
    }

    public void setF_IN_errorMessageParameter1(String f_IN_errorMessageParameter1) {
        this.f_IN_errorMessageParameter1 = f_IN_errorMessageParameter1;
    }

    public Integer getF_IN_errorNumber() {
        return f_IN_errorNumber;
    }

    public void setF_IN_errorNumber(Integer f_IN_errorNumber) {
        this.f_IN_errorNumber = f_IN_errorNumber;
    }

    /**
     * Parameter 2 is put before parameter 1, but HashMap keeps no insertion order, so readers must
     * look up by key.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("errorMessageParameter2", f_IN_errorMessageParameter2);
        dataInMap.put("errorMessageParameter1", f_IN_errorMessageParameter1);
        dataInMap.put("errorNumber", f_IN_errorNumber);
        return dataInMap;
    }

    /**
     * Both message parameters default to empty strings rather than null.
     */
    private String f_IN_errorMessageParameter2 = "";
    private String f_IN_errorMessageParameter1 = "";
    /**
     * Defaults to CommonConstants.INTEGER_ZERO until a caller sets a number.
     */
    private Integer f_IN_errorNumber = CommonConstants.INTEGER_ZERO;

}
