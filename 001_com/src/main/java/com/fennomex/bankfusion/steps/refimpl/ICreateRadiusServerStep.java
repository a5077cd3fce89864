/*
 * Takes one RadiusServer under the key "RadiusServer", set through setF_IN_RadiusServer, while
 * process takes the environment and may throw BankFusionException; no outputs are declared.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateRadiusServerStep extends Processable {
    public static final String IN_RadiusServer = "RadiusServer"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public RadiusServer getF_IN_RadiusServer();

    public void setF_IN_RadiusServer(RadiusServer obj);

    public Map getInDataMap();

}
