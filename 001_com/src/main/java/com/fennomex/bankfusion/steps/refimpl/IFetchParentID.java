/*
 * Declares a step that takes an operation type, two PermissionList inputs (one to add and one to
 * remove), an OrganisationGroupDetails and a Boolean flag. It yields an OrganisationGroupDetails.
 * The inputs and the output each have typed accessors and a raw map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFetchParentID extends Processable {

    public static final String IN_operationType = "operationType";

    public static final String IN_permissionListToRemove = "permissionListToRemove";

    public static final String IN_permissionListToAdd = "permissionListToAdd";

    public static final String IN_OrgGroupDetails = "OrgGroupDetails";

    public static final String IN_isFromBFTC = "isFromBFTC";

    /**
     * This has the same string value as IN_OrgGroupDetails. The input and the output are told
     * apart only by the constant, accessor or map used, never by the key value.
     */
    public static final String OUT_OrgGroupDetails = "OrgGroupDetails";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    /**
     * The operation type is a free String, and this interface fixes no set of allowed values.
     */
    public String getF_IN_operationType();

    public void setF_IN_operationType(String inOperationType);

    public PermissionList getF_IN_permissionListToRemove();

    public void setF_IN_permissionListToRemove(PermissionList inPermissionListToRemove);

    public PermissionList getF_IN_permissionListToAdd();

    public void setF_IN_permissionListToAdd(PermissionList inPermissionListToAdd);

    public OrganisationGroupDetails getF_IN_OrgGroupDetails();

    public void setF_IN_OrgGroupDetails(OrganisationGroupDetails inOrgGroupDetails);

    /**
     * This is a Boolean wrapper and can be null; unboxing a null throws NullPointerException. Its
     * key is the same isFromBFTC string used by the event group validation step.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean inIsFromBFTC);

    public Map getInDataMap();

    public OrganisationGroupDetails getF_OUT_OrgGroupDetails();

    public void setF_OUT_OrgGroupDetails(OrganisationGroupDetails outOrgGroupDetails);

    public Map getOutDataMap();

}
