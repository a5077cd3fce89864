/*
 * Binds a BOInstancePolicy to the business object name, permission id and group id it applies to,
 * as a mutable data holder. All four values come from the constructor and each can be replaced
 * later through its setter.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

public class BOInstancePolicyDefinition {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String boName;
    
    private String permissionId;
    
    private String groupId;
    
    public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * Held by reference, so changes made through the policy returned by the getter show up here as
	 * well.
	 */
	private BOInstancePolicy boInstancePolicy;

    /**
     * The second argument, authId, is stored as permissionId and groupID as groupId; none of the
     * arguments are checked for null.
     */
    public BOInstancePolicyDefinition(String boName, String authId,String groupID, BOInstancePolicy boInstancePolicy) {
        this.boName = boName;
        this.permissionId = authId;
        this.groupId = groupID;
        this.boInstancePolicy = boInstancePolicy;
    }

    /**
     * @return Returns the permissionId.
     */
    public String getPermissionId() {
        return permissionId;
    }

    /**
     * @param permissionId
     *            The permissionId to set.
     */
    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    /**
     * @return Returns the boName.
     */
    public String getBoName() {
        return boName;
    }

    /**
     * @param boName
     *            The boName to set.
     */
    public void setBoName(String boName) {
        this.boName = boName;
    }

    /**
     * @return Returns the boInstancePolicy.
     */
    public BOInstancePolicy getBoInstancePolicy() {
        return boInstancePolicy;
    }

    /**
     * @param boInstancePolicy
     *            The boInstancePolicy to set.
     */
    public void setBoInstancePolicy(BOInstancePolicy boInstancePolicy) {
        this.boInstancePolicy = boInstancePolicy;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Prints boName, permissionId and the nested policy through the policy's own toString.
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(this.getClass().getName() + " ( ");

        objectAsString.append("boName: ").append(boName).append(", ");
        objectAsString.append("permissionId: ").append(permissionId).append(", ");
        objectAsString.append("boInstancePolicy: ").append(boInstancePolicy);

        objectAsString.append(" )");
        return objectAsString.toString();
    }
}
