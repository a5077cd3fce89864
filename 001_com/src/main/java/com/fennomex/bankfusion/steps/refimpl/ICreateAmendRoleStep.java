/*
 * Captures a step that takes a role as OrganisationGroupDetails, an operation string, permission
 * lists to add and to remove, and an isFromBFTC flag, and declares no outputs. Key constants match
 * their accessor suffixes down to case; for example, IN_permissionListToADD is
 * "permissionListToADD".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendRoleStep extends Processable {
    public static final String IN_operation = "operation"; //$NON-NLS-1$

    public static final String IN_permissionListToRemove = "permissionListToRemove"; //$NON-NLS-1$

    public static final String IN_permissionListToADD = "permissionListToADD"; //$NON-NLS-1$

    public static final String IN_RoleDetail = "RoleDetail"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_operation();

    public void setF_IN_operation(String obj);

    /**
     * The add and remove lists share the PermissionList type, so only the accessor names keep them
     * apart.
     */
    public PermissionList getF_IN_permissionListToRemove();

    public void setF_IN_permissionListToRemove(PermissionList obj);

    public PermissionList getF_IN_permissionListToADD();

    public void setF_IN_permissionListToADD(PermissionList obj);

    public OrganisationGroupDetails getF_IN_RoleDetail();

    public void setF_IN_RoleDetail(OrganisationGroupDetails obj);

    /**
     * The flag is a Boolean wrapper and may be null.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public Map getInDataMap();

}
