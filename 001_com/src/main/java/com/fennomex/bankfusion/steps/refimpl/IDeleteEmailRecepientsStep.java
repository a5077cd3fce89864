/*
 * Takes a RadiusNotificationRecepientList under the key "EmailRecepientsToDelete", the list
 * counterpart of the single recipient that ICreateEmailRecepientForRadius takes, and declares no
 * outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteEmailRecepientsStep extends Processable {
    public static final String IN_EmailRecepientsToDelete = "EmailRecepientsToDelete"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public RadiusNotificationRecepientList getF_IN_EmailRecepientsToDelete();

    public void setF_IN_EmailRecepientsToDelete(RadiusNotificationRecepientList obj);

    public Map getInDataMap();

}
