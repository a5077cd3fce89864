/*
 * Declares an input-only step whose single input is a RadiusServer value named ServerDetails, with
 * no outputs declared.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAmendRadiusServerStep extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_ServerDetails = "ServerDetails";

    /**
     * RadiusServer comes from the attributes.all package, not the attributes package used by the
     * other steps.
     */
    public bf.com.oblatro.bankfusion.attributes.all.RadiusServer getF_IN_ServerDetails();

    public void setF_IN_ServerDetails(
            bf.com.oblatro.bankfusion.attributes.all.RadiusServer value);

    public Map getInDataMap();

}
