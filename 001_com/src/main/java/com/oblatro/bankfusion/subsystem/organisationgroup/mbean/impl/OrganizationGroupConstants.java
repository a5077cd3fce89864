/*
 * Holds the WHERE-clause fragments that the group service passes to findByQuery. Each fragment
 * compares one column with a single "?" placeholder, which is filled from a one-element parameter
 * list.
 */
package com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl;

public final class OrganizationGroupConstants {

    private static final String WHERE = " WHERE ";
    private static final String QUESTIONMARKSTRING = " = ?";
    
    /**
     * Several fragments have identical text: the group-ID and escalation lookups both filter on
     * f_GROUPNAME, and the users and supervisor lookups both filter on f_GROUPID.
     */
    public static final String GETGROUPID_QUERY = WHERE + "f_GROUPNAME" + QUESTIONMARKSTRING;
    public static final String GETGROUPNAME_QUERY = WHERE + "boID" + QUESTIONMARKSTRING;
    public static final String GETUSERS_QUERY = WHERE + "f_GROUPID" + QUESTIONMARKSTRING;
    public static final String GETSUPERVISORID_QUERY = WHERE + "f_GROUPID" + QUESTIONMARKSTRING;
    public static final String GETMEMBERID_QUERY = WHERE + "f_SUPERVISORGROUPID" + QUESTIONMARKSTRING;
    public static final String GETGROUPUSERS_QUERY = WHERE + "f_USERNAME" + QUESTIONMARKSTRING;
    public static final String GETDEFAULTSUPERVISORGROUP_QUERY = WHERE + "f_GROUPNAME" + QUESTIONMARKSTRING;
    public static final String GETESCALATIONSUPERVISORGROUP_QUERY = WHERE + "f_GROUPNAME" + QUESTIONMARKSTRING;


}
