/*
 * Lists the inputs of a step that takes a permission name, short and long descriptions, a task
 * name, a service name and a VectorTable of zones, and declares no outputs. Each input has a typed
 * getter and setter, and getInDataMap returns a raw Map. The key constants match the accessor
 * suffixes; for example, IN_Zones is "Zones".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendPermissionReferral extends Processable {
    public static final String IN_taskName = "taskName"; //$NON-NLS-1$

    public static final String IN_LongDescription = "LongDescription"; //$NON-NLS-1$

    public static final String IN_ShortDescription = "ShortDescription"; //$NON-NLS-1$

    public static final String IN_serviceName = "serviceName"; //$NON-NLS-1$

    public static final String IN_Zones = "Zones"; //$NON-NLS-1$

    public static final String IN_PermissionName = "PermissionName"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_taskName();

    public void setF_IN_taskName(String obj);

    public String getF_IN_LongDescription();

    public void setF_IN_LongDescription(String obj);

    public String getF_IN_ShortDescription();

    public void setF_IN_ShortDescription(String obj);

    public String getF_IN_serviceName();

    public void setF_IN_serviceName(String obj);

    /**
     * Zones arrive here as a VectorTable, whereas ICreateAmendPermissionStep takes them as a typed
     * ZonePermissionList.
     */
    public VectorTable getF_IN_Zones();

    public void setF_IN_Zones(VectorTable obj);

    public String getF_IN_PermissionName();

    public void setF_IN_PermissionName(String obj);

    public Map getInDataMap();

}
