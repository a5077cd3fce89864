/*
 * Declares a processable step contract with a single RadiusServerNames input named ServerNames. It
 * has no output accessors and reads that input through its getter, setter or getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteRadiusServersStep extends Processable {
    /**
     * Declared without modifiers, yet as an interface field it is still public, static and final.
     */
    String IN_ServerNames = "ServerNames";

    // No output parameter map provided.
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public RadiusServerNames getF_IN_ServerNames();

    public void setF_IN_ServerNames(RadiusServerNames obj);

    public Map getInDataMap();

}
