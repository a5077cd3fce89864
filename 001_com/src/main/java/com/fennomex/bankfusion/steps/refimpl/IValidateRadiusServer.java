/*
 * Describes a step that takes a RadiusServer attribute object, an Operation string and a
 * RadiusServerNames object, and declares no output values. It therefore has getInDataMap but no
 * output map, and process, given the BankFusionEnvironment, can report a problem by throwing
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateRadiusServer extends Processable {

    public static final String IN_RadiusServer = "RadiusServer";

    public static final String IN_Operation = "Operation";

    public static final String IN_ServerNames = "ServerNames";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The attribute types here are written fully qualified instead of imported.
     */
    public bf.com.oblatro.bankfusion.attributes.all.RadiusServer getF_IN_RadiusServer();

    public void setF_IN_RadiusServer(bf.com.oblatro.bankfusion.attributes.all.RadiusServer IN_RadiusServer);

    public String getF_IN_Operation();

    public void setF_IN_Operation(String IN_Operation);

    public bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames getF_IN_ServerNames();

    public void setF_IN_ServerNames(bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames IN_ServerNames);

    public Map getInDataMap();
}
