package com.oblatro.bankfusion.subsystem.security.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One node of the security administration tree shown by the designer: a user, group, permission,
 * artefact, object access policy or a category grouping them. It carries the object's ID, name,
 * type and descriptions, its parent, its child nodes (members; null until the children are
 * loaded), the user details shown for a user node, the object access policy details of a policy
 * node and the IDs and names of the group, permission, user or artefact it links.
 */
public class SecurityTreeObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String objectID;

    private String objectName;

    private int objectTypeId;

    private String displayName;

    private String parentObjectID;

    private boolean category;

    private ArrayList members;

    private String objectShortDescription;

    private String objectLongDescription;

    private String F_USERTYPE;

    private String F_BRANCHSORTCODE;

    private String F_COUNTRYLOCALE;

    private String F_LANGUAGELOCALE;

    private String F_VARIANTLOCALE;

    private String objAccessPolicyAttrName;

    private String objAccessPolicyComparator;

    private int objAccessPolicyFlag;

    private String objAccessPolicyValue;

    private String groupID;

    private String groupName;

    private String permissionID;

    private String permissionName;

    private String userName;

    private String artefactID;

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getParentObjectID() {
        return parentObjectID;
    }

    public void setParentObjectID(String parentObjectID) {
        this.parentObjectID = parentObjectID;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public ArrayList getMembers() {
        return members;
    }

    public void setMembers(ArrayList members) {
        this.members = members;
    }

    public String getObjectShortDescription() {
        return objectShortDescription;
    }

    public void setObjectShortDescription(String objectShortDescription) {
        this.objectShortDescription = objectShortDescription;
    }

    public String getObjectLongDescription() {
        return objectLongDescription;
    }

    public void setObjectLongDescription(String objectLongDescription) {
        this.objectLongDescription = objectLongDescription;
    }

    public String getF_USERTYPE() {
        return F_USERTYPE;
    }

    public void setF_USERTYPE(String F_USERTYPE) {
        this.F_USERTYPE = F_USERTYPE;
    }

    public String getF_BRANCHSORTCODE() {
        return F_BRANCHSORTCODE;
    }

    public void setF_BRANCHSORTCODE(String F_BRANCHSORTCODE) {
        this.F_BRANCHSORTCODE = F_BRANCHSORTCODE;
    }

    public String getF_COUNTRYLOCALE() {
        return F_COUNTRYLOCALE;
    }

    public void setF_COUNTRYLOCALE(String F_COUNTRYLOCALE) {
        this.F_COUNTRYLOCALE = F_COUNTRYLOCALE;
    }

    public String getF_LANGUAGELOCALE() {
        return F_LANGUAGELOCALE;
    }

    public void setF_LANGUAGELOCALE(String F_LANGUAGELOCALE) {
        this.F_LANGUAGELOCALE = F_LANGUAGELOCALE;
    }

    public String getF_VARIANTLOCALE() {
        return F_VARIANTLOCALE;
    }

    public void setF_VARIANTLOCALE(String F_VARIANTLOCALE) {
        this.F_VARIANTLOCALE = F_VARIANTLOCALE;
    }

    public String getObjAccessPolicyAttrName() {
        return objAccessPolicyAttrName;
    }

    public void setObjAccessPolicyAttrName(String objAccessPolicyAttrName) {
        this.objAccessPolicyAttrName = objAccessPolicyAttrName;
    }

    public String getObjAccessPolicyComparator() {
        return objAccessPolicyComparator;
    }

    public void setObjAccessPolicyComparator(String objAccessPolicyComparator) {
        this.objAccessPolicyComparator = objAccessPolicyComparator;
    }

    public int getObjAccessPolicyFlag() {
        return objAccessPolicyFlag;
    }

    public void setObjAccessPolicyFlag(int objAccessPolicyFlag) {
        this.objAccessPolicyFlag = objAccessPolicyFlag;
    }

    public String getObjAccessPolicyValue() {
        return objAccessPolicyValue;
    }

    public void setObjAccessPolicyValue(String objAccessPolicyValue) {
        this.objAccessPolicyValue = objAccessPolicyValue;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPermissionID() {
        return permissionID;
    }

    public void setPermissionID(String permissionID) {
        this.permissionID = permissionID;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getArtefactID() {
        return artefactID;
    }

    public void setArtefactID(String artefactID) {
        this.artefactID = artefactID;
    }

    /**
     * Nodes are equal when they are of the same type and have the same ID: the lists of the
     * security view (the members a group or permission has, and all there are) find a node by
     * equality, whichever request built it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityTreeObject)) {
            return false;
        }
        SecurityTreeObject node = (SecurityTreeObject) other;
        return objectTypeId == node.objectTypeId
                && (objectID == null ? node.objectID == null : objectID.equals(node.objectID));
    }

    public int hashCode() {
        return 31 * objectTypeId + (objectID == null ? 0 : objectID.hashCode());
    }

    /**
     * @return the object's name, which is how the lists of the security view label a node
     */
    public String toString() {
        return String.valueOf(objectName);
    }
}
