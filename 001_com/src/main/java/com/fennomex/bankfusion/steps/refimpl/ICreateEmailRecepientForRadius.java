/*
 * Takes one RadiusNotificationRecepient under the key "EmailRecepient", set through its setter,
 * with getInDataMap returning a raw Map and no outputs declared.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateEmailRecepientForRadius extends Processable {
    public static final String IN_EmailRecepient = "EmailRecepient"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public RadiusNotificationRecepient getF_IN_EmailRecepient();

    public void setF_IN_EmailRecepient(RadiusNotificationRecepient obj);

    public Map getInDataMap();

}
