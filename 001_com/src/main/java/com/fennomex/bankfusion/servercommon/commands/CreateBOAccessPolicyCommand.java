package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.bo.refimpl.IBOObjAccessPolicy;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 97: creates an access policy on the instances of a business object. The input is one
 * SecurityTreeObject: the business object (object name), the attribute, flag, comparator and value
 * of the policy, and the permission it applies to (permission id) or, for the IN and NOT IN
 * comparators, the group (group id). The policy keeps the permission's or group's name; an id
 * that names no permission or group is taken as the name itself. A policy without business object
 * or without permission and group is refused (11400085). The response is the id of the policy.
 */
public class CreateBOAccessPolicyCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        SecurityTreeObject policyObject = (SecurityTreeObject) inputData;
        String permissionName = getPermissionName(factory, policyObject.getPermissionID());
        String groupName = getGroupName(factory, policyObject.getGroupID());
        if (isEmpty(policyObject.getObjectName()) || (permissionName == null && groupName == null)) {
            throw refusal(11400085, null);
        }
        IBOObjAccessPolicy policy = (IBOObjAccessPolicy) factory.getStatelessNewInstance("ObjAccessPolicy");
        policy.setF_OBJNAME(policyObject.getObjectName());
        policy.setF_ATTRNAME(policyObject.getObjAccessPolicyAttrName());
        policy.setF_FLAG(policyObject.getObjAccessPolicyFlag());
        policy.setF_COMPARATOR(policyObject.getObjAccessPolicyComparator());
        policy.setF_VALUE(policyObject.getObjAccessPolicyValue());
        policy.setF_PERMISSIONNAME(permissionName);
        policy.setF_GROUPNAME(groupName);
        return create(factory, "ObjAccessPolicy", policy);
    }

    private static String getPermissionName(IPersistenceObjectsFactory factory, String permission) {
        if (isEmpty(permission)) {
            return null;
        }
        IBOPermission row = (IBOPermission) factory.findByPrimaryKey("Permission", permission, false);
        return row == null ? permission : row.getF_PERMISSIONNAME();
    }

    private static String getGroupName(IPersistenceObjectsFactory factory, String group) {
        if (isEmpty(group)) {
            return null;
        }
        IBOOrganisationGroup row = (IBOOrganisationGroup) factory.findByPrimaryKey("OrganisationGroup", group, false);
        return row == null ? group : row.getF_GROUPNAME();
    }
}
