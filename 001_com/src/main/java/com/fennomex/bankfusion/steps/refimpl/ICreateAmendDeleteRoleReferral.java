/*
 * Sets out a step whose inputs are a task name, a service name, an organisation group, lists of
 * permissions to add and to remove, and a list of roles to delete. It declares no outputs and no
 * getOutDataMap, so process can report back only through the environment or a thrown
 * BankFusionException. Each key constant's text matches its accessor suffix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendDeleteRoleReferral extends Processable {
    public static final String IN_taskName = "taskName"; //$NON-NLS-1$

    public static final String IN_RolesToDelete = "RolesToDelete"; //$NON-NLS-1$

    public static final String IN_serviceName = "serviceName"; //$NON-NLS-1$

    /**
     * permListToAdd and permListToRemove share the PermissionList type, so swapping the two
     * setters still compiles; only the names tell them apart.
     */
    public static final String IN_permListToAdd = "permListToAdd"; //$NON-NLS-1$

    public static final String IN_group = "group"; //$NON-NLS-1$

    public static final String IN_permListToRemove = "permListToRemove"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_taskName();

    public void setF_IN_taskName(String obj);

    public MultipleGroupList getF_IN_RolesToDelete();

    public void setF_IN_RolesToDelete(MultipleGroupList obj);

    public String getF_IN_serviceName();

    public void setF_IN_serviceName(String obj);

    public PermissionList getF_IN_permListToAdd();

    public void setF_IN_permListToAdd(PermissionList obj);

    public OrganisationGroupDetails getF_IN_group();

    public void setF_IN_group(OrganisationGroupDetails obj);

    public PermissionList getF_IN_permListToRemove();

    public void setF_IN_permListToRemove(PermissionList obj);

    /**
     * The map is a raw Map, so values read from it need casts.
     */
    public Map getInDataMap();

}
