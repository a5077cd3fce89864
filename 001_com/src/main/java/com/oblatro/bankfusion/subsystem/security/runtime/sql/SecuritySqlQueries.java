/*
 * Holds SQL text for the security subsystem and fills in missing group and permission ids by
 * looking them up by name. Most constants are WHERE fragments for queries on a named business
 * object, and getId shows the pattern: it passes one fragment to the factory's findByQuery with a
 * business-object name and a parameter list for its placeholders. A few constants are complete
 * SELECT statements, and their column aliases are exposed as separate constants. Every String here
 * is built only from literals and other constants, so each is a compile-time constant. populateIds
 * walks security tree objects and uses getGroupId and getPermissionId to replace an empty id with
 * the boID found by name.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.sql;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Only static members. Because the public constants are compile-time constants, Java inlines them
 * into calling classes, so a changed value reaches a caller only once that caller is recompiled.
 */
public class SecuritySqlQueries {

    /**
     * Private building blocks joined into the public constants below. Each one carries its own
     * surrounding spaces, so pieces can be joined without adding separators.
     */
    private static final String WHERE_STRING = " WHERE ";
    
    private static final String QUESTIONMARK_STRING = " =? ";
    
    private static final String AND_STRING = " AND ";

    private static final String NOT_LIKE_STRING = " NOT LIKE ";

    private static final String PERMISSION_STRING = " permission. ";
    
    private static final String FROM_STRING = " FROM ";
    
    private static final String OR_STRING = " OR ";
    
    /**
     * Appended directly after a column name, so f_PRIMARYNSFLAG becomes f_PRIMARYNSFLAG='Y'. That
     * is why it has no leading space.
     */
    private static final String YES_FLAG = "='Y'";
    
    private static final String UPPER = " upper(";
    
    private static final String CLOSE_PARANTHESIS = ")";
    /**
     * Alias written into ENCRYPTED_USER_USERTOKEN. Code reading that query's rows finds the token
     * column under this exact name, and the user id column under DECRPTEDUSERNAME.
     */
    public static final String USERTOKEN = "USERTOKEN";
    
    public static final String DECRPTEDUSERNAME = "DECRPTEDUSERNAME";
    
    /**
     * These fragments carry a fixed literal type value, so no parameter is bound for them.
     */
    public static final String SECURITYGUICOMMAND_WHERERESOURCETYPEISTHREE = " WHERE f_TYPE = 3";

    public static final String SECURITYGUICOMMAND_WHERERESOURCETYPEISONE = " WHERE f_TYPE = 1";

    public static final String SECURITYGUICOMMAND_WHERERESOURCETYPEISFOUR = " WHERE f_TYPE = 4";

    /**
     * Two placeholders: the user name is first and the group id second.
     */
    public static final String SECURITYGUICOMMAND_ORGGROUPUSERWHERECLAUSE = " WHERE f_USERNAME =? " +
            AND_STRING + "f_GROUPID =? ";

    public static final String SECURITYGUICOMMAND_GROUPPERMISSIONWHERECLAUSE = " WHERE f_GROUPID =? " +
            AND_STRING + "f_PERMISSIONID =? ";

    public static final String SECURITYGUICOMMAND_RESOURCEPERMISSIONWHERECLAUSE = " WHERE f_PERMISSIONID =? " +
            AND_STRING + "f_RESOURCEID =? ";

    public static final String SECURITYGUICOMMAND_ORGGROUPUSERGROUPNAMEWHERECLAUSE = " WHERE f_GROUPNAME =? " ;

    public static final String SECURITYGUICOMMAND_FUNCAREAQUERY = " WHERE f_PERMISSIONID =? " +
            AND_STRING + "f_FUNCTIONALAREAID =? ";


    public static final String SECURITYGUICOMMAND_USERWHERECLAUSE = " WHERE boID =? ";

    public static final String SECURITYGUICOMMAND_ORGGROUPWHERECLAUSE = " WHERE f_GROUPNAME =? " +
            AND_STRING + "f_GROUPPARENTID =? ";

    public static final String SECURITYGUICOMMAND_PERMISSIONWHERECLAUSE = " WHERE f_PERMISSIONNAME =? ";

    public static final String SECURITYGUICOMMAND_ORGGROUPUSERNAMEWHERECLAUSE = " WHERE f_USERNAME =? ";

    public static final String SECURITYGUICOMMAND_ORGGROUPPARENTIDWHERECLAUSE = " WHERE f_GROUPPARENTID =? ";

    /**
     * Ends at the column name with no operator, so the caller must append a comparison or an IN
     * list before the query is complete. Every other fragment that ends at a bare column follows
     * the same rule.
     */
    public static final String SECURITYGUICOMMAND_ORGGROUPUSERGROUPIDWHERECLAUSE = " WHERE f_GROUPID";

    public static final String ORGGROUPUSERGROUPID_WHERECLAUSE = " WHERE f_GROUPID =? ";

    public static final String SECURITYGUICOMMAND_GROUPPERMISSIONGROUPIDWHERECLAUSE = " WHERE f_GROUPID";

    public static final String SECURITYGUICOMMAND_ORGGROUPIDWHERECLAUSE = " WHERE boID";

    public static final String SECURITYGUICOMMAND_GROUPPERMISSIONIDWHERECLAUSE = " WHERE f_PERMISSIONID =? ";

    public static final String SECURITYGUICOMMAND_RESOURCEPERMISSIONIDWHERECLAUSE = " WHERE f_PERMISSIONID =? ";

    /**
     * Ends just after the equals sign, so the caller must append the type value or a placeholder.
     */
    public static final String SECURITYGUICOMMAND_RESOURCETYPEWHERECLAUSE = " WHERE f_TYPE = ";

    public static final String REMOVEUSERFROMGROUPCOMMAND_WHERECLAUSE = " WHERE f_USERNAME =? " +
            AND_STRING + "f_GROUPID =? ";

    public static final String REMOVEPERMISSIONFROMARTEFACTCOMMAND_QUERY = " WHERE f_PERMISSIONID =? " +
            AND_STRING + "f_RESOURCEID =? ";

    public static final String REMOVEPERMISSIONFROMARTEFACTCOMMAND_FUNCAREAQUERY = " WHERE f_PERMISSIONID =? " +
            AND_STRING + "f_FUNCTIONALAREAID =? ";

    public static final String REMOVEGROUPFROMPERMISSIONCOMMAND_WHERECLAUSE = " WHERE f_GROUPID =? " +
            AND_STRING + "f_PERMISSIONID =? ";

    /**
     * Fixed filter for rows of type 3 whose artefact id does not begin with UDFEXT. The % wildcard
     * matches any suffix.
     */
    public static final String GETALLBOSCOMMAND_WHERECLAUSE = " WHERE f_TYPE = 3 AND f_ARTEFACTID NOT LIKE 'UDFEXT%'" ;

    public static final String GETALLUDFDATACOMMAND_WHERECLAUSE = " WHERE bfAssociatedBOPK";

    /**
     * A row matches when either flag equals its bound value. Two parameters are therefore always
     * needed.
     */
    public static final String GETALLBOSCOMMAND_WITH_COMPLEX_TYPE = " WHERE f_ANYTYPEMAPFLAG =? " + OR_STRING + "f_ISUDFENABLED =? ";
    
    public static final String GET_SELECTED_BO_FROM_BOMAPPER = " WHERE boID =? ";

    public static final String GETALLARTEFACTSCOMMAND_WHERECLAUSE = " WHERE f_TYPE = ";

    public static final String DELETEUSERCOMMAND_WHERECLAUSE = " WHERE f_USERNAME =? ";


    public static final String DELETEPERMISSIONCOMMAND_GROUPPERMISSIONWHERECLAUSE = " WHERE f_PERMISSIONID =? ";

    public static final String DELETEPERMISSIONCOMMAND_RESOURCEPERMISSIONWHERECLAUSE = " WHERE f_PERMISSIONID =? ";

    public static final String DELETEPERMISSIONCOMMAND_ZONEPERMISSIONWHERECLAUSE = " WHERE f_PERMISSIONID =? ";

    public static final String DELETEGROUPCOMMAND_ORGGROUPPARENTIDWHERECLAUSE = " WHERE f_GROUPPARENTID =? ";

    public static final String DELETEGROUPCOMMAND_ORGGROUPUSERIDWHERECLAUSE = " WHERE f_GROUPID";

    public static final String DELETEGROUPCOMMAND_GROUPPERMISSIONIDWHERECLAUSE = " WHERE f_GROUPID";
  
    public static final String DELETEGROUPCOMMAND_ORGGROUPIDWHERECLAUSE = " WHERE boID";
    
    public static final String DELETEGROUPCOMMAND_EVENTGROUPROLEASSIDWHERECLAUSE = " WHERE f_ROLEID";

    public static final String DELETEGROUPCOMMAND_ENTITLEMENTWHERECLAUSE = " WHERE f_GROUPNAME";
    
    public static final String DELETEGROUPCOMMAND_GRPDAYTIMELOGINCLAUSE = " WHERE f_GRPPKID";
    
    /**
     * The column is upper-cased before the comparison, so a bound value containing lower-case
     * letters cannot match.
     */
    public static final String CREATEUSERCOMMAND_USERWHERECLAUSE = " WHERE  upper(boID) =? ";

    public static final String CREATEPERMISSIONCOMMAND_PERMISSIONWHERECLAUSE = " WHERE  upper(f_PERMISSIONNAME) =? ";

    public static final String CREATEGROUPCOMMAND_ORGGROUPWHERECLAUSE = " WHERE f_GROUPNAME =? " + AND_STRING +
            "f_GROUPPARENTID =? ";
  

    /**
     * Complete statement that returns the names of permissions linked to one resource through
     * ResourcePermission. Its single placeholder is the resource id.
     */
    public static final String BFRESOURCEROLELOOKUPSTRATEGYIMPL_SELECTPERMISSIONFORRESOURCEID = "SELECT " +
            " permission. " +
            " f_PERMISSIONNAME AS permissionName " +
            "FROM Permission permission " +
            " WHERE  " +
            " permission. " +
            " boID IN " + "( " +
            "SELECT resourcePermission.f_PERMISSIONID FROM ResourcePermission resourcePermission WHERE resourcePermission.f_RESOURCEID =? " +
            " )";
    
    /**
     * Two nested subqueries go from the resource to its permissions and then to the groups holding
     * them. The result is the name of every group that holds any permission on the resource.
     */
    public static final String BFRESOURCEROLELOOKUPSTRATEGYIMPL_SELECTGROUPFORRESOURCEID = "SELECT orgGroup.f_GROUPNAME AS" +
            " groupName FROM " +
            "OrganisationGroup orgGroup " +
            "" +
            " WHERE  orgGroup.boID IN ( " +
            "SELECT groupPerm.f_GROUPID FROM GroupPermission groupPerm WHERE groupPerm.f_PERMISSIONID IN  ( " +
            "SELECT resourcePermission.f_PERMISSIONID FROM ResourcePermission resourcePermission WHERE " +
            "resourcePermission.f_RESOURCEID =? " + " ))";
    
    /**
     * Resolves permissions through functional areas rather than directly. It goes from the
     * resource id to the functional areas containing it, then to the permissions granted on those
     * areas, then to their names.
     */
    public static final String BFCMDLOOKUPSTRATEGYIMPL_SELECTPERMISSIONFORRESOURCEID = 
        "select " +
        " permission. " +
        " f_PERMISSIONNAME AS permissionName " +
        " " +
        "FROM Permission permission " +
        " WHERE  " +
        " permission. " +
        " boID IN (" +
        " select functionalareapermission.f_PERMISSIONID FROM FunctionalAreaPermission functionalareapermission where " +
        "functionalareapermission.f_FUNCTIONALAREAID in ( " + 
        "select functionalarearesource.f_FUNCTIONALAREAID FROM FunctionalAreaResource functionalarearesource where " +
        "functionalarearesource.f_RESOURCEID =? " + " ))" ;

    public static final String SECURITYGUIDATAPROVIDER_FINDGROUPBYPARENTID =   WHERE_STRING +
                                                                                "f_GROUPPARENTID =? ";
    
    /**
     * Root groups are selected by a parent id equal to the literal '0', with no parameter.
     * BFORGDBPROVIDER_WHERECLAUSEROOT makes the same test on a different column name.
     */
    public static final String SECURITYGUIDATAPROVIDER_WHERECLAUSEROOT = " WHERE  BFGROUPPARENTID='0'";

    /**
     * Ends inside an open quoted literal and an open subquery. The appended text must therefore
     * supply the permission id, the closing quote and the closing parenthesis.
     */
    public static final String SECURITYGUIDATAPROVIDER_RESOURCEPERMISSIONINCLAUSE = " in (select f_RESOURCEID FROM" +
            " ResourcePermission WHERE f_PERMISSIONID = '";

    /**
     * Fixed type list followed by a bare f_ARTEFACTID, for which the caller supplies the
     * comparison.
     */
    public static final String SECURITYGUIDATAPROVIDER_RESOURCEWHERECLAUSE = " WHERE f_TYPE IN (1,2, 13, 16) " +
            AND_STRING + "f_ARTEFACTID";

    public static final String SECURITYGUIDATAPROVIDER_BYTESTREAMMSGWHERECLAUSE = " WHERE f_ARTEFACTID";

    public static final String SECURITYGUIDATAPROVIDER_BFTCMSGWHERECLAUSE = " WHERE f_ARTEFACTID";

    /**
     * Same open-ended shape as the resource variant: the caller must complete the quoted
     * permission id and close the subquery.
     */
    public static final String SECURITYGUIDATAPROVIDER_FUNCAREAPERMISSIONINCLAUSE = " in (select " +
            "f_FUNCTIONALAREAID FROM FunctionalAreaPermission " +
            " WHERE " +
            " f_PERMISSIONID = '";

    public static final String SECURITYGUIDATAPROVIDER_FUNCTIONALAREAWHERECLAUSE = " WHERE boID";

    /**
     * Unlike most fragments, this one names the column username with no f_ prefix.
     */
    public static final String BFORGDBPROVIDER_WHERECLAUSE = WHERE_STRING+"username " + " =? ";

    public static final String BFORGDBPROVIDER_WHERECLAUSEROOT = " WHERE  GROUPPARENTID='0'";

    public static final String BFDBGROUP_FINDGROUPBYPARENTID = " WHERE f_GROUPPARENTID =? ";
    
    public static final String BFDBGROUP_FINDGROUPUSERSBYID = " WHERE f_GROUPID =? ";

    public static final String BFDBGROUP_FINDGROUPBYGRPNAME = " WHERE f_GROUPNAME =? ";

    public static final String BFDBGROUP_FINDGRPUSERBYIDANDUSER = WHERE_STRING + "f_GROUPID =? " + AND_STRING +
            "f_USERNAME" + " =? ";

    public static final String BFDBGROUP_FINDGRPUSERBYUSERNAME = WHERE_STRING + "f_USERNAME" + 
        " =? ";

    public static final String BFDBGROUP_FINDGRPBYNAMEANDPARENTID = WHERE_STRING + "f_GROUPNAME" + " =? " +
            "" + AND_STRING + "f_GROUPPARENTID" + " =? ";
    
    public static final String BFDBGROUP_FINDGRPBYID = WHERE_STRING + "boID" + " =? ";
    

    /**
     * Despite its name, this selects permission names, not user names. It goes from the user name
     * to group memberships, from groups to their permissions, and from permissions to names. The
     * single placeholder is compared against the user name as stored.
     */
    public static final String USERDETAILSPROVIDER_SELECTUSERNAMES = "SELECT permission.f_PERMISSIONNAME AS " +
    "permissionName " +
    " FROM Permission permission " +
    " WHERE " + " permission.boID IN ( " +
    "SELECT GroupPermission.f_PERMISSIONID FROM GroupPermission GroupPermission WHERE GroupPermission.f_GROUPID IN ( " +
    "SELECT OrganisationGroupUser.f_GROUPID FROM OrganisationGroupUser OrganisationGroupUser WHERE OrganisationGroupUser.f_USERNAME =? " +
    " ))";

    /**
     * Returns the names of groups the user belongs to. The stored user name is upper-cased before
     * the comparison, so the bound value must be upper case to match.
     */
    public static final String USERDETAILSPROVIDER_SELECTGROUPFORUSER = "SELECT orgGroup." + "f_GROUPNAME AS" +
            " " + "groupName " + " FROM OrganisationGroup orgGroup " + " WHERE  orgGroup.boID IN" +
            " (  SELECT OrganisationGroupUser.f_GROUPID FROM OrganisationGroupUser OrganisationGroupUser WHERE" +
            " UPPER(OrganisationGroupUser." +
            "f_USERNAME) =? " + " )";



    public static final String UPDATEUSERS_WHERECLAUSE = " WHERE boID =? ";

    /**
     * Three placeholders in order: user id, branch sort code, zone.
     */
    public static final String BFUSER_FINDBYUSERBRANCHZONE = " WHERE boID =? " + AND_STRING + "f_BRANCHSORTCODE" + " =? " + AND_STRING +
            "f_ZONE" + " =? ";

    public static final String BFMULTIBRANCH_FINDBYUSERANDBRANCH = " WHERE f_USERNAME = ? AND f_BRANCHSORTCODE = ?";

    public static final String BFMULTIBRANCH_FINDBYUSERANDBRANCHZONE = " WHERE f_USERNAME = ?" +
            AND_STRING + "f_BRANCHSORTCODE = ?" + AND_STRING + "f_ZONE = ?" ;
		
	public static final String BFOGRPDAYTIMELOGIN_FINDGRPPERMISSION = "WHERE f_GRPPKID =? ";

    public static final String BFPROPERTY_FINDGRPPERMISSION = "WHERE f_KEY =? ";

    public static final String UPDATEUSERLOGINNODE_WHERECLAUSE = " WHERE f_NODEID =? ";

    public static final String USERLOGINNODE_WHERECLAUSE_BY_USERNAME_AND_HOSTID = " WHERE f_USERNAME =? " + AND_STRING
            + "f_NODEID =? ";

    /**
     * The IN list holds a single placeholder, so as written exactly one node id is bound.
     */
    public static final String USERLOGINNODE_WHERECLAUSE_BY_HOSTID = " WHERE f_NODEID IN (?)";

    public static final String PROPERTY_SEARCH_BY_KEY = " WHERE f_KEY =? ";

    /**
     * Binds the entitlement type and then the user name. It ends with IN, so the caller appends a
     * parenthesised list of group names.
     */
    public static final String SELECT_ENTITLEMENTSBYTYPEANDPROCESS_WHERECLAUSE = " WHERE f_ENTITLEMENTTYPE =? " +
            AND_STRING + "f_USERNAME =? " + AND_STRING + "f_GROUPNAME IN ";

    public static final String FIND_USERTOKENS = " WHERE f_USERID =? " + AND_STRING + "f_REALLOCATE =? ";
    
    public static final String FIND_USERNAME_FOR_TOKEN = " WHERE f_USERNAME =? ";
    
    public static final String DELETE_USERNAME_FOR_TOKEN = " WHERE f_CIPHERTEXT =? ";
    
    public static final String SELECT_A_USERTOKEN = " WHERE f_USERID =? " + AND_STRING + "f_TOKEN =? ";
    
    public static final String DELETE_A_USERTOKEN = " WHERE f_TOKEN =? ";
    
    public static final String UPDATE_DEALLOCATABLE_USERTOKEN = " WHERE f_TOKEN =? ";
    
    public static final String SELECT_BATCHINFORMATION_BY_BATCHNAME    = " WHERE BatchInformation =? ";
    
    public static final String SELECT_BATCHINFORMATION_BY_ZONE    = " WHERE f_ZONE =? ";
    
    public static final String SELECT_BATCHINFORMATION_BY_BATCHNAME_AND_ZONE = " WHERE BatchInformation =? " + AND_STRING  + "f_ZONE =? ";
 
    /**
     * The zone IN list has one placeholder, so together with the user id two values are bound.
     */
    public static final String USERZONE_BY_USERNAME_AND_ZONE = " WHERE f_USERID =? " + AND_STRING + "f_ZONE IN (?)";
    
    public static final String USERZONE_BY_USERNAME = " WHERE f_USERID =? ";
    
    /**
     * Complete join of Zone and ZoneUser on the zone system prefix. It returns the id, system
     * prefix and calendar of every zone assigned to the bound user id, in that column order.
     */
    public static final String USERZONELIST_BY_USERNAME = "SELECT zone.boID,zone.f_SYSTEMPREFIX,zone.f_CALENDAR FROM Zone zone,ZoneUser zoneUser WHERE zoneUser.f_USERID =? " + AND_STRING 
		+ " zoneUser.f_ZONE=zone.f_SYSTEMPREFIX";
    
    public static final String ZONEPERM_BY_PERMID = " WHERE f_PERMISSIONID =? ";
    
    /**
     * Ends with NOT IN, so the caller appends the excluded prefixes as a parenthesised list.
     */
    public static final String ZONE_NOT_IN_USERZONE_DEFAULTZONE = " WHERE f_SYSTEMPREFIX NOT IN ";
    
    /**
     * Only the user name is bound, because YES_FLAG fixes the namespace flag to 'Y'.
     */
    public static final String SECURITYGUIDATAPROVIDER_CHKUSERNAMESPACEVALIDITY_WHERECLAUSE  = WHERE_STRING +
    "f_USERNAME =? " + AND_STRING + "f_PRIMARYNSFLAG" + YES_FLAG;
    
    public static final String EVENT_GRP_BY_EVENT_GRP_ID = WHERE_STRING + "boID" + " =? ";
    
    public static final String USERAPP_BY_USERNAME = WHERE_STRING + "f_USERID" + " =? ";
    
	public static final String SECURITYGUICOMMAND_HOSTWHERECLAUSE = WHERE_STRING + "f_USERID" + " =? " + AND_STRING +
    "f_HOSTID" + " =? ";
	
    
	
    /**
     * Group ids go into an IN list with one placeholder, and the flag test is fixed to 'Y'.
     */
    public static final String SECURITYGUIDATAPROVIDER_CHKGROUPNAMESPACEVALIDITY_WHERECLAUSE = WHERE_STRING +
        "f_GROUPID IN"+"(?)" + AND_STRING + "f_PRIMARYNSFLAG" + YES_FLAG;
    
    /**
     * Uses OR, not AND: a row matches either by user name or by group id.
     */
    public static final String SECURITYGUIDATAPROVIDER_GETUSERNAMESPACELINK_WHERECLAUSE = WHERE_STRING + "f_USERNAME" +
            " =? " + OR_STRING + "f_GROUPID IN(?)";
    
    /**
     * Aliases written into GROUP_ZONE_PERMISSIONS. Callers read its two result columns by these
     * names.
     */
    public static final String PERMID = "PERMID";
    
    public static final String ALLOWINOFFLINE = "ALLOWINOFFLINE";
    
    /**
     * Must stay above GROUP_ZONE_PERMISSIONS and ENCRYPTED_USER_USERTOKEN, because Java rejects a
     * simple-name reference to a static field from an initializer placed before that field's
     * declaration.
     */
    private static final String AS_STRING = " AS ";
    
    /**
     * Binds the group id and then the zone. Joining group permissions, zone permissions and
     * Permission keeps only permissions granted both to the group and in that zone. Rows come back
     * ordered by the offline flag.
     */
    public static final String GROUP_ZONE_PERMISSIONS = "SELECT "
        + "groupPermisssion.f_PERMISSIONID"+AS_STRING+"PERMID, permission.f_ALLOWINOFFLINE"+AS_STRING+"ALLOWINOFFLINE"        
        + " FROM"
        + " GroupPermission groupPermisssion,ZonePermission zonePermission,Permission permission"
        + " WHERE"
        + " groupPermisssion.f_GROUPID =? "
        + AND_STRING + " zonePermission.f_ZONE =? " 
        + AND_STRING + " zonePermission.f_PERMISSIONID=groupPermisssion.f_PERMISSIONID"
        + AND_STRING + " permission.boID=groupPermisssion.f_PERMISSIONID"
        + " ORDER BY " +  " permission.f_ALLOWINOFFLINE";
    
    /**
     * Binds the user name and then the reallocate flag. Each EncryptedData row for the user is
     * joined to token holders whose user id equals its ciphertext. The rows are ordered by
     * ciphertext.
     */
    public static final String ENCRYPTED_USER_USERTOKEN = "SELECT "
        + "userToken.f_TOKEN"+AS_STRING+USERTOKEN+", userToken.f_USERID"+AS_STRING+DECRPTEDUSERNAME        
        + " FROM"
        + " EncryptedData encdata,UserTokenHolder userToken"
        + " WHERE"
        + " encdata.f_USERNAME =? " 
        + AND_STRING + " userToken.f_REALLOCATE =? "
        + AND_STRING + " encdata.f_CIPHERTEXT=userToken.f_USERID"
        + " ORDER BY " +  "encdata.f_CIPHERTEXT";
    
    /**
     * Lists the groups attached to an event group by matching the association's role id against
     * each group's boID.
     */
    public static final String GROUPNAMELIST_BY_EVENTGROUP = "SELECT " 
        + "orgGrp.f_GROUPNAME,orgGrp.f_GROUPDISPLAYNAME,orgGrp.f_GROUPDESCRIPTION"        
        + " FROM"
        + " OrganisationGroup orgGrp,EventGrpRoleAssoc evntGrpRoleAssc"
        + " WHERE"
        + " evntGrpRoleAssc.f_EVENTGROUPID =? " 
        + AND_STRING + " evntGrpRoleAssc.f_ROLEID=orgGrp.boID"; 
    
    /**
     * Four placeholders in order: a group name to exclude, the event group whose groups are
     * excluded, then a name pattern and a description pattern. The LIKE patterns must carry their
     * own wildcards.
     */
    public static final String GROUPNAMELIST_NOT_IN_EVENTGROUP = "SELECT " 
        + "f_GROUPNAME,f_GROUPDISPLAYNAME,f_GROUPDESCRIPTION"        
        + " FROM"
        + " OrganisationGroup"
        + " WHERE"
        + " f_GROUPNAME!=? AND boID NOT IN (SELECT f_ROLEID FROM EventGrpRoleAssoc WHERE f_EVENTGROUPID =? )" 
        + AND_STRING + "f_GROUPNAME LIKE ?"
        + AND_STRING + "f_GROUPDESCRIPTION LIKE ?"; 
    
    public static final String SELECT_EVENTCODE_BY_EVENTCODENUMBER = " WHERE f_EVENTCODENUMBER =? ";
    
    public static final String DELETE_EVENT_GRP_BY_EVENT_GRP_ID = WHERE_STRING + "boID" + " =? ";
    
    public static final String DELETE_EVENT_GRP_ASSOC_BY_EVENT_GRP_ID = WHERE_STRING + "f_EVENTGROUPID" + " =? ";
    
    public static final String DELETE_EVENT_ROLE_ASSOC_BY_EVENT_GRP_ID = WHERE_STRING + "f_EVENTGROUPID" + " =? ";
    
    /**
     * Binds the event group id first and the event code id second.
     */
    public static final String DELETE_BY_EVENT_GRP_ID_AND_EVENT_NUMBER = WHERE_STRING + "f_EVENTGROUPID" + " =? " + AND_STRING
                                                                            + "f_EVENTCODEID" + " =? ";
    
    /**
     * Binds the event code id first and the locale second.
     */
    public static final String SELECT_EVENTCODE_MESSAGE_BY_LOCALE_AND_EVENTCODE = WHERE_STRING + "f_EVENTCODEID" + " =? "
                                                                                    + AND_STRING + "f_LOCALE" + " =? ";     

    public static final String SELECT_EVENTCODE_MESSAGE_EVENTCODE = WHERE_STRING + "f_EVENTCODEID" + " =? ";
    
    public static final String SEARCH_EVENTGRP_ROLE_BY_EVTGRP_ROLE = "WHERE f_EVENTGROUPID=? and f_ROLEID=?";
    
    /**
     * Binds the user id first and the supervisor id second.
     */
    public static final String USERSUPERVISORWHERECLAUSE = WHERE_STRING + "f_USERID" + " =? " + AND_STRING +
            "f_SUPERVISORID" + " =? ";
    
	/**
	 * Binds only the artefact id; the type list is fixed in the text.
	 */
	public static final String SELECT_ARTEFACT_MICROFLOW_OR_ACTIVITYSTEP = WHERE_STRING + "f_ARTEFACTID" + " =? " + 
	AND_STRING + "f_TYPE IN (1,2, 13, 16)";

	 public static final String ZONEUSERWHERECLAUSE = WHERE_STRING + "f_USERID" + " =? " + AND_STRING + 
	 "f_ZONE" + " =? ";

	 public static final String ZONEPERMISSIONWHERECLAUSE = WHERE_STRING + "f_PERMISSIONID" + " =? " + AND_STRING +
	 "f_ZONE" + " =? ";


	 public static final String USERLOGINNODE_WHERECLAUSE_BY_USERNAME = " WHERE f_USERNAME =? ";


	 /**
	  * Three values are bound in order: display name, id, short name. A row matches when any one
	  * of them is equal.
	  */
	 public static final String SELECT_HOSTMODULEID_BY_HOSTMODULE = " WHERE f_HOSTMODULEDISPLAYNAME =? " + OR_STRING + 
	 "boID =? " + OR_STRING + "f_HOSTMODULESHORTNAME =? "; 

	 public static final String SELECT_HOSTMODULELIST_BY_HOSTID = " WHERE f_HOSTID =? ";  
	 
     public static final String SEARCH_BRANCH_BY_BRANCH_NAME = " WHERE f_BRANCHNAME =? ";
	 
	 public static final String ZONE_BY_ZONEID = " WHERE f_SYSTEMPREFIX =? ";  

	 /**
	  * Binds the sequence number first and the status second.
	  */
	 public static final String SEARCH_BY_SEQNUM_STATUS= " WHERE f_SEQUENCENUMBER =? " + 
	 AND_STRING + "f_STATUS" + " =? ";
	 
	 public static final String SEARCH_RESOURCE = " WHERE f_ARTEFACTID" + " =? ";

	 public static final String DELETE_UDF_ENABLED_BOS_ASSOCIATED_TO_SCREEN = " WHERE f_SCREENNAME" + " =? ";
    
    //    Methods
    
    public static String getPermissionId(String permissionId, String permissionName, IPersistenceObjectsFactory factory)
    {
        // Returns permissionId unchanged when it is non-empty. Otherwise it looks up Permission by
        // exact permission name and returns that row's boID, or an empty string if none is found.
        return SecuritySqlQueries.getId("Permission",
                SecuritySqlQueries.SECURITYGUICOMMAND_PERMISSIONWHERECLAUSE, permissionId, permissionName, factory);
    }
    

    /**
     * Group counterpart of getPermissionId: a non-empty groupId is returned unchanged, otherwise
     * OrganisationGroup is searched by exact group name through getId.
     */
    public static String getGroupId(String groupId, String groupName, IPersistenceObjectsFactory factory)
    {
         return getId("OrganisationGroup",
                SecuritySqlQueries.BFDBGROUP_FINDGROUPBYGRPNAME, groupId, groupName, factory);
    }
    
    /**
     * Shared by both lookups. A non-null, non-empty id returns at once with no query. Otherwise
     * the name is the only parameter, and only the first row returned is read. For example,
     * getGroupId(null, "ADMINS", f) queries OrganisationGroup with ["ADMINS"] and returns the
     * first match's boID, or "" when there is none.
     */
    private static String getId(String boName, String whereClause, String boId, String name, IPersistenceObjectsFactory factory)
    {
        if (boId != null && boId.length() > 0)
        {
            return boId;
        }
        else
        {
            // Created as an ArrayList so the cast in the call below succeeds.
            Collection<String> parameters = new ArrayList<String>();
            parameters.add(name);
            Iterator<SimplePersistentObject> iterator = (factory.findByQuery(boName, whereClause,
                    (ArrayList<String>) parameters, 1, true));
            SimplePersistentObject simplePersistentObject = null;

            // An empty string, not null, signals that no row was found. isPopulated still treats
            // that value as missing.
            if (!iterator.hasNext())
            {
                return "";
            }

            // Any further matching rows are ignored.
            simplePersistentObject = iterator.next();
            return simplePersistentObject.getBoID();
        }
    }
    
    /**
     * Changes each object in place. A group id is filled only when it is empty and a group name is
     * present, and permission ids follow the same rule independently. A failed lookup stores an
     * empty string, so a later call queries again. A null collection throws on iterator().
     */
    public static void populateIds(Collection<SecurityTreeObject> securityTreeObjects, IPersistenceObjectsFactory factory) {

        Iterator<SecurityTreeObject> iterator = securityTreeObjects.iterator();
        SecurityTreeObject securityTreeObject = null;

        while (iterator.hasNext())
        {
            securityTreeObject = iterator.next();
           
            if(!isPopulated(securityTreeObject.getGroupID())
                    && isPopulated(securityTreeObject.getGroupName()))
            {
                // The id passed in is known to be empty here, so getGroupId always runs its name
                // query.
                securityTreeObject.setGroupID(getGroupId(securityTreeObject.getGroupID(), securityTreeObject.getGroupName(), factory));  
            }
            if(!isPopulated(securityTreeObject.getPermissionID())
                    && isPopulated(securityTreeObject.getPermissionName()))
            {
                // As with groups, the empty id passed in forces the lookup by permission name.
                securityTreeObject.setPermissionID(getPermissionId(securityTreeObject.getPermissionID(), securityTreeObject.getPermissionName(), factory));  
            }
            
        }
        
    }
    /**
     * Null and zero-length strings both count as missing. A string of only whitespace counts as
     * present and is never looked up.
     */
    private static boolean isPopulated(String string) {
        if(string == null)
            return false;
        if(string.length() == 0)
            return false;
        return true;
    }
}
