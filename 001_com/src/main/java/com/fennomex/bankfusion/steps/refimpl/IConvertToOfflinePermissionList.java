/*
 * Step contract with two inputs, a VectorTable under "InputOfflinePermission" and an
 * OFFLinePermissionList under "InputPermissionlist", and one OFFLinePermissionList output under
 * "OutputOfflinePermission". Typed accessors and raw Maps expose both sides.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToOfflinePermissionList extends Processable {

    public static final String IN_InputOfflinePermission = "InputOfflinePermission";

    public static final String IN_InputPermissionlist = "InputPermissionlist";

    public static final String OUT_OutputOfflinePermission = "OutputOfflinePermission";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_InputOfflinePermission();

    public void setF_IN_InputOfflinePermission(com.fennomex.bankfusion.core.VectorTable InputOfflinePermission);

    /**
     * This input already has the output's OFFLinePermissionList type, so an existing list can be
     * passed in alongside the VectorTable rows. Whether the output is that same object or a new
     * one is left to the implementation.
     */
    public bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList getF_IN_InputPermissionlist();

    public void setF_IN_InputPermissionlist(bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList InputPermissionlist);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList getF_OUT_OutputOfflinePermission();

    public void setF_OUT_OutputOfflinePermission(bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList OutputOfflinePermission);

    public java.util.Map getOutDataMap();

}
