/*
 * Holds SQL as string constants for server-side lookups. Most are WHERE or AND fragments with ?
 * placeholders, meant to be appended to a select built elsewhere and bound by position; a few are
 * complete SELECT statements. The uppercase column-name constants match the AS aliases of those
 * full queries, so code that reads result rows by these names depends on both staying in step.
 * Nothing here runs SQL; loading the class only registers its revision with Tracer.
 */
package com.oblatro.bankfusion.common.runtime.constant;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * contains common sql queries used by servercommon
 */
public final class ServerCommonSqlQueries {

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Private pieces padded with spaces so that joining them never merges two words; they cannot
     * be used outside this class.
     */
    private static final String QUESTIONMARK_STRING = " =? ";
    private static final String WHERE_STRING = " WHERE ";
    private static final String AND_STRING = " AND ";
    private static final String NOT_LIKE_STRING = " NOT LIKE ";
    public static final String  FRAMEWORKFINDERMETHODS_CATRSRCBYRSRCIDWHERECLAUSE = " where f_RESOURCEID = ?";
    public static final String FRAMEWORKFINDERMETHODS_BRANCHDETAILSBYCODEWHERECLAUSE = " where boID = ?";
    /**
     * Binds two values in order: context, then value.
     */
    public static final String FRAMEWORKFINDERMETHODS_NWDCONTEXTVALUEWHERECLAUSE = " WHERE f_CONTEXT = ? AND f_VALUE = ?";
    public static final String FRAMEWORKFINDERMETHODS_AUTONUMBYBRANCHWHERECLAUSE = " where f_BRANCHSORTCODE = ? AND f_OBJECTNAME = ?";     
    /**
     * Unlike the clauses that open with a space, this one starts directly with WHERE, so the text
     * before it must already end in whitespace.
     */
    public static final String CATEGORISATIONSERVERMANAGER_FINDCATEGORIESBYARTEFACTID ="WHERE f_ARTEFACTID = ?";
    public static final String BOFACTORY_BOLISTWHERECLAUSESINGLEPARAMETER = "WHERE (f_TYPE = ? )";
    /**
     * Type 3 and the pattern are written into the text, so this clause has no parameters.
     */
    public static final String GETALLBOSCOMMAND_WHERECLAUSE = " WHERE f_TYPE = 3 AND f_ARTEFACTID NOT LIKE 'UDFEXT%'";
    /**
     * A complete query that selects the artefact ID twice, once under the display-name alias, so a
     * row's f_DISPLAYNAME equals its f_ARTEFACTID.
     */
    public static final String BOFACTORY_SELECTPRODUCT ="Select f_ARTEFACTID as f_DISPLAYNAME,f_ARTEFACTID as f_ARTEFACTID from Resource";
    public static final String BUSINESSEVENTSUPPORT_WHERECLAUSE ="Where f_EVENTCODENUMBER = ?";
    public static final String SERVERTYPELOADER_WHERECLAUSE = "WHERE f_TYPE = ?";
    /**
     * Binds three values: two alternative types, then the artefact ID. The parentheses keep the OR
     * inside, so a row must match one of the types and also the ID.
     */
    public static final String CACHEFACTORYHELPER_WHERECLAUSE = "WHERE (f_TYPE = ? OR f_TYPE = ?) AND f_ARTEFACTID = ?";
    public static final String UPDATEREFERRALFORUSER_GETTASKLIST  ="where f_RAISEDBY = ? AND f_STATUS = ?";
    public static final String UPDATEREFERRALFORUSER_GETTASKMESSAGES ="where f_TASKID = ? AND f_RECIPIENTSPROVIDERID = ?";
    public static final String UPDATEREFERRALFORUSER_GETTASKMESSAGESRECIPIENTS = "where f_TASKMESSAGEID = ? AND f_RECIPIENTNAME = ?";
    /**
     * Ends inside an open quoted LIKE pattern. The caller appends the value and then the closing
     * %' text, so the value becomes part of the SQL text rather than a bound parameter.
     */
    public static final String SELECTENTITYFATOMORIGINAL_WHERECLAUSE = " WHERE boID LIKE '%";
    /**
     * Ends inside lower(' so the caller appends the ID followed by ') to close the quote and
     * parenthesis, giving a case-insensitive exact match on boID.
     */
    public static final String SELECTENTITYFATOM_WHERECLAUSE = " WHERE lower(boID) = lower('";
    /**
     * Same open-pattern form as the select clause above; the caller completes it the same way.
     */
    public static final String DELETEENTITYFATOM_WHERECLAUSE = " WHERE boID LIKE '%";
    public static final String FEATURELIBRARY_WHERECLAUSE = " WHERE f_TYPE = ?";
    /**
     * Binds the ID, the branch sort code and the object name, in that order.
     */
    public static final String BFAUTONUMBER_WHERECLAUSE = "where boID = ? and f_BRANCHSORTCODE = ? and f_OBJECTNAME = ?";
    public static final String BFAUTONUMBER_SORTCODEWHERECLAUSE = "where f_BRANCHSORTCODE = ? AND f_OBJECTNAME = ?";
    
    public static final String RELEASEBUNDLEENVDETAILS_WHERECLAUSE ="WHERE f_SERVERADDRESS=?";
    
    /** where clause used in the query for fetching the message from the events message table*/
    public static final String BANKFUSIONDBLOOKUP_MESSAGEWHERECLAUSE ="WHERE f_EVENTCODEID = (Select boID From EventCode Where f_EVENTCODENUMBER = ?) AND f_LOCALE = ?";
    /** where clause used in the query for fetching the message template*/
    public static final String BANKFUSIONDBLOOKUP_EVENTMESSAGEWHERECLAUSE ="WHERE f_EVENTCODEID = ?";
    /** where clause used in the query for fetching the message from the default eventcode table*/
    public static final String BANKFUSIONDBLOOKUP_DEFAULTWHERECLAUSE ="WHERE f_EVENTCODENUMBER = ?";
    
    public static final String ALLOWINOFFLINE = "ALLOWINOFFLINE"; //$NON-NLS-1$
    /**
     * Each name from here to CATE_RES_BPNAME matches an AS alias in the queries below, for example
     * PERMID in GROUP_PERMISSIONS and RESOURCE_PERMISSIONS.
     */
    public static final String PERMID = "PERMID"; //$NON-NLS-1$
    public static final String GROUPID = "GROUPID"; //$NON-NLS-1$
    public static final String RESOURCEID = "RESOURCEID"; //$NON-NLS-1$
    public static final String BPNAME = "BPNAME"; //$NON-NLS-1$
    public static final String BPICON = "BPICON"; //$NON-NLS-1$
    public static final String MENUID = "MENUID"; //$NON-NLS-1$
    public static final String MENUNAME = "MENUNAME"; //$NON-NLS-1$
    public static final String SORTORDER = "SORTORDER"; //$NON-NLS-1$
    public static final String APPLICATIONID = "APPLICATIONID"; //$NON-NLS-1$
    /**
     * Its value is CRBPNAME, not the constant's own name, to match the alias PERMISSION_MENU gives
     * the category-resource name.
     */
    public static final String CATE_RES_BPNAME ="CRBPNAME"; //$NON-NLS-1$
    
    /**
     * Returns the permission IDs for one group ID; the trailing empty string adds nothing to the
     * text.
     */
    public static final String GROUP_PERMISSIONS = "SELECT f_PERMISSIONID AS PERMID FROM GroupPermission groupPermisssion" //$NON-NLS-1$
	+ " WHERE groupPermisssion.f_GROUPID = ?" //$NON-NLS-1$
	+ "";
    
    /**
     * Returns the group IDs that one user name belongs to, under the GROUPID alias.
     */
    public static final String USER_GROUPS = "SELECT f_GROUPID AS GROUPID FROM OrganisationGroupUser organisationGroupUser" //$NON-NLS-1$
    	+ " WHERE organisationGroupUser.f_USERNAME = ? " //$NON-NLS-1$
    	+ ""; //$NON-NLS-1$
    
    /**
     * Joins Resource, Category and CategoryResource for one permission ID and keeps only type 1
     * resources that the permission grants. A resource filed under two categories comes back as
     * two rows, one per MENUID.
     */
    public static final String PERMISSION_MENU = "SELECT resource.f_ARTEFACTID AS RESOURCEID, resource.f_DISPLAYNAME AS BPNAME," //$NON-NLS-1$
	+" resource.f_ICONIMAGE AS BPICON, category.f_DESCRIPTION AS MENUNAME, category.boID AS MENUID," //$NON-NLS-1$
	+" categoryResource.f_SORTORDER AS SORTORDER, resource.f_APPLICATIONID AS APPLICATIONID , categoryResource.f_RESOURCENAME AS CRBPNAME FROM Resource resource, Category category," //$NON-NLS-1$
	+" CategoryResource categoryResource WHERE categoryResource.f_RESOURCEID = resource.f_ARTEFACTID" //$NON-NLS-1$
	+" AND categoryResource.f_CATEGORYID = category.boID" //$NON-NLS-1$
	+" AND resource.f_ARTEFACTID IN" //$NON-NLS-1$
	+" (SELECT f_RESOURCEID FROM ResourcePermission resourcePermission WHERE resourcePermission.f_PERMISSIONID = ?)" //$NON-NLS-1$
	+ " AND resource.f_TYPE = 1"; //$NON-NLS-1$
    
    /**
     * Returns the permission IDs attached to one resource ID.
     */
    public static final String RESOURCE_PERMISSIONS = "SELECT f_PERMISSIONID AS PERMID FROM ResourcePermission resourcePermission" //$NON-NLS-1$
    + " WHERE resourcePermission.f_RESOURCEID = ?" //$NON-NLS-1$
    + ""; //$NON-NLS-1$
    
  
    /**
     * Starts with AND, so it must follow an existing WHERE on a table that has f_ARTEFACTID. Its
     * single ? is a user name, traced user to groups to permissions to resource IDs, so only
     * artefacts granted through some group of that user remain.
     */
    public static final String PERMITTEDBPLIST_FILTERQUERY = " AND f_ARTEFACTID IN " //$NON-NLS-1$
    	+ " (SELECT resourcePermission.f_RESOURCEID FROM ResourcePermission resourcePermission" //$NON-NLS-1$
    	+ " WHERE resourcePermission.f_PERMISSIONID IN " //$NON-NLS-1$
    	+ " (SELECT groupPermission.f_PERMISSIONID FROM GroupPermission groupPermission" //$NON-NLS-1$
    	+ " WHERE groupPermission.f_GROUPID IN " //$NON-NLS-1$
    	+ " (SELECT organisationGroupUser.f_GROUPID FROM OrganisationGroupUser organisationGroupUser" //$NON-NLS-1$
    	+ " WHERE organisationGroupUser.f_USERNAME = ? )))"; //$NON-NLS-1$
   
    /**
     * Same as CACHEFACTORYHELPER_WHERECLAUSE but with one type, so it binds two values: the type,
     * then the artefact ID.
     */
    public static final String CACHEFACTORYHELPER_WHERECLAUSE_ARTEFACTSCOPING = "WHERE (f_TYPE = ?) AND f_ARTEFACTID = ?"; //$NON-NLS-1$
    
	/**
	 * These three clauses have identical text; each binds the user name, entitlement type and
	 * group name in that order.
	 */
	public static final String ENTITLEMENTGROUPUNASSIGN = " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?"; //$NON-NLS-1$
	public static final String ENTITLEMENTINFO = " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?"; //$NON-NLS-1$
	public static final String ENTITLEMENTSDELETE = " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?"; //$NON-NLS-1$
	/**
	 * Adds the entitlement value as a fourth bound parameter, narrowing the match to one row's
	 * value.
	 */
	public static final String ENTITLEMENTS_DELETE_ROW = " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ? AND f_ENTITLEMENTVALUE = ?"; //$NON-NLS-1$
	public static final String ORGUSER_WHERECLAUSE = "WHERE f_USERNAME = ?"; //$NON-NLS-1$
	/**
	 * Matches on f_USERID, not f_USERNAME as the user clauses around it do.
	 */
	public static final String ZONEUSER_WHERECLAUSE = "WHERE f_USERID = ?"; //$NON-NLS-1$
	public static final String ENTITLEMENT_WHERECLAUSE = "WHERE f_USERNAME = ?"; //$NON-NLS-1$
	public static final String REFERENCEUSER_WHERECLAUSE = "WHERE f_REFERENCEUSERNAME = ?"; //$NON-NLS-1$
	//uxpnsmflist
	public static final String UXP_NS_MICROFLOW_LIST_SELECT = "SELECT f_ARTEFACTID , f_APPLICATIONID FROM UXPNotSupportedMFs"; //$NON-NLS-1$
	/**
	 * Starts with a space so it can follow the select above directly, since that select ends
	 * without one; it binds one application ID.
	 */
	public static final String UXP_NS_MICROFLOW_LIST_SELECT_WHERECLAUSE = " WHERE f_APPLICATIONID = ?"; //$NON-NLS-1$
	
	public static final String GETALL_UDF_ENABLED_BOS_WHERE_CLAUSE  = " WHERE f_ISUDFENABLED =? "; //$NON-NLS-1$
	/**
	 * Qualifies the associated-BO column with UDFInformationID, so the query it joins must expose
	 * that name as a table or alias; it binds the BO, then the deleted flag.
	 */
	public static final String GET_IF_UDF_ENABLED_BO_WHERE_CLAUSE  = " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? "; //$NON-NLS-1$
	public static final String SERVICE_TYPE_ID_WHERE_CLAUSE  = " WHERE f_SERVICETYPEID=?"; //$NON-NLS-1$
	/**
	 * Begins with AND and uppercases the column, so it follows an existing condition; the bound
	 * pattern must be uppercase, with its own % wildcards, to match regardless of case.
	 */
	public static final String DISPLAY_NAME_SEARCH_CONDITION = " AND UPPER(f_DISPLAYNAME) LIKE ?"; //$NON-NLS-1$
}
