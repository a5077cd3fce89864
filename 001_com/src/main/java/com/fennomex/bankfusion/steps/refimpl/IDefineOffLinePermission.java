/*
 * Outlines a step that takes a VectorTable, an OFFLinePermissionList and an isFromBFTC flag, and
 * declares no outputs; getInDataMap returns a raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDefineOffLinePermission extends Processable {
    public static final String IN_offLinePermissionList = "offLinePermissionList"; //$NON-NLS-1$

    public static final String IN_permissionList = "permissionList"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The key "offLinePermissionList" holds the VectorTable, while the typed OFFLinePermissionList
     * sits under "permissionList", so the key names do not follow the types.
     */
    public VectorTable getF_IN_offLinePermissionList();

    public void setF_IN_offLinePermissionList(VectorTable obj);

    public OFFLinePermissionList getF_IN_permissionList();

    public void setF_IN_permissionList(OFFLinePermissionList obj);

    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public Map getInDataMap();

}
