package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Holds the RSA properties object
 * 
 * 
 */
public interface IGetRSAProperties extends Processable {
    /**
     * This is the only key. The step takes no inputs, so it declares no getInDataMap.
     */
    static final String OUT_RSAProperties = "RSAProperties";

    // processes step using bankfusion environment object (current transaction context)
    public void process(BankFusionEnvironment env) throws BankFusionException;

    // implemented as JavaBean style access to parameters

    public RSAProperties getF_OUT_RSAProperties();

    /**
     * Only one RSAProperties object is held at a time.
     */
    public void setF_OUT_RSAProperties(RSAProperties p);

    public Map getOutDataMap();
}
