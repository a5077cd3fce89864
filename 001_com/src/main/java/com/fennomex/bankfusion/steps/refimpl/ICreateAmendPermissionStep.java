/*
 * Specifies a step that takes a permission name, short and long descriptions, a host module id, an
 * operation string, zones to associate, zones to remove and an isFromBFTC flag, and declares no
 * outputs. Its eight IN_ constants carry key texts equal to their accessor suffixes; for example,
 * IN_HostModuleId is "HostModuleId".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendPermissionStep extends Processable {
    public static final String IN_ShortDescription = "ShortDescription"; //$NON-NLS-1$

    public static final String IN_LongDescription = "LongDescription"; //$NON-NLS-1$

    public static final String IN_AssociatedZones = "AssociatedZones"; //$NON-NLS-1$

    public static final String IN_Operation = "Operation"; //$NON-NLS-1$

    public static final String IN_HostModuleId = "HostModuleId"; //$NON-NLS-1$

    public static final String IN_PermissionName = "PermissionName"; //$NON-NLS-1$

    public static final String IN_ZoneListToRemove = "ZoneListToRemove"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_ShortDescription();

    public void setF_IN_ShortDescription(String obj);

    public String getF_IN_LongDescription();

    public void setF_IN_LongDescription(String obj);

    /**
     * AssociatedZones and ZoneListToRemove share the ZonePermissionList type, so mixing up their
     * setters still compiles.
     */
    public ZonePermissionList getF_IN_AssociatedZones();

    public void setF_IN_AssociatedZones(ZonePermissionList obj);

    /**
     * Operation is a plain String, and this type does not restrict its values.
     */
    public String getF_IN_Operation();

    public void setF_IN_Operation(String obj);

    public String getF_IN_HostModuleId();

    public void setF_IN_HostModuleId(String obj);

    public String getF_IN_PermissionName();

    public void setF_IN_PermissionName(String obj);

    public ZonePermissionList getF_IN_ZoneListToRemove();

    public void setF_IN_ZoneListToRemove(ZonePermissionList obj);

    /**
     * Returns a Boolean wrapper that may be null, so unboxing it without a check can throw
     * NullPointerException.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public Map getInDataMap();

}
