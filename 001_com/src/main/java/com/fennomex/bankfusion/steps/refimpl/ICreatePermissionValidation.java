/*
 * Gathers the inputs of a step that takes permission details, an operation string, a zone
 * permission list, a list of zones to remove and an isFromBFTC flag. It declares no outputs, so
 * process can report only through the environment or a thrown BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.DetailsOfPermission;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreatePermissionValidation extends Processable {
    public static final String IN_zonePermList = "zonePermList"; //$NON-NLS-1$

    public static final String IN_operation = "operation"; //$NON-NLS-1$

    public static final String IN_permissionDetails = "permissionDetails"; //$NON-NLS-1$

    public static final String IN_ZoneListToRemove = "ZoneListToRemove"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * zonePermList and ZoneListToRemove both use ZonePermissionList, so only their accessor names
     * tell them apart.
     */
    public ZonePermissionList getF_IN_zonePermList();

    public void setF_IN_zonePermList(ZonePermissionList obj);

    public String getF_IN_operation();

    public void setF_IN_operation(String obj);

    public DetailsOfPermission getF_IN_permissionDetails();

    public void setF_IN_permissionDetails(DetailsOfPermission obj);

    public ZonePermissionList getF_IN_ZoneListToRemove();

    public void setF_IN_ZoneListToRemove(ZonePermissionList obj);

    /**
     * The flag is a Boolean wrapper, so it may be null.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public Map getInDataMap();

}
