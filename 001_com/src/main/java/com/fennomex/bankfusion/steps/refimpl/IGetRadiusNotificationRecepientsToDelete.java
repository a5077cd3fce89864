/*
 * Declares a step contract that takes a VectorTable input and produces a
 * RadiusNotificationRecepientList output via process. Callers set the table, call process, then
 * read the list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends only Processable, so unlike the paged steps it has no page number or row count keys.
 */
public interface IGetRadiusNotificationRecepientsToDelete extends Processable {
    static final String IN_RadiusNotificationRecepients = "RadiusNotificationRecepients";
    /**
     * The input and output keys differ only in their last word, Recepients versus RecepientList,
     * and must be used exactly as spelled.
     */
    static final String OUT_RadiusNotificationRecepientList = "RadiusNotificationRecepientList";

    // processes step using bankfusion environment object (current transaction context)
    public void process(BankFusionEnvironment env) throws BankFusionException;

    // implemented as JavaBean style access to parameters

    public VectorTable getF_IN_RadiusNotificationRecepients();

    public void setF_IN_RadiusNotificationRecepients(VectorTable p);

    public Map getInDataMap();

    public RadiusNotificationRecepientList getF_OUT_RadiusNotificationRecepientList();

    public void setF_OUT_RadiusNotificationRecepientList(RadiusNotificationRecepientList p);

    public Map getOutDataMap();
}
