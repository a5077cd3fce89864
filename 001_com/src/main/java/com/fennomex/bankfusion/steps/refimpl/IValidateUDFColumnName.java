/*
 * Describes a step that takes a udfName string and yields a udfName string plus a Boolean isValid.
 * Each value has its own getter and setter, and there are input and output maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateUDFColumnName extends Processable {

    public static final String IN_udfName = "udfName";

    /**
     * This holds the same string as IN_udfName, so only the IN_ or OUT_ prefix and the F_IN_ or
     * F_OUT_ accessors tell the two apart.
     */
    public static final String OUT_udfName = "udfName";

    public static final String OUT_isValid = "isValid";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_udfName();

    public void setF_IN_udfName(String IN_udfName);

    public Map getInDataMap();

    public String getF_OUT_udfName();

    public void setF_OUT_udfName(String OUT_udfName);

    public Boolean isF_OUT_isValid();

    public void setF_OUT_isValid(Boolean OUT_isValid);

    public Map getOutDataMap();
}
