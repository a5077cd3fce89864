/*
 * Has no inputs and one Boolean output, isPingSuccessful, read through its getter or the raw map
 * from getOutDataMap; being a wrapper, it can be null as well as true or false.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDCBFWebConnectivity extends Processable {
    public static final String OUT_isPingSuccessful = "isPingSuccessful"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Boolean isF_OUT_isPingSuccessful();

    public void setF_OUT_isPingSuccessful(Boolean obj);

    public Map getOutDataMap();

}
