/*
 * For a list of user names, checks each name against the boID column of User. For each user it
 * then runs a four-table join to find every permission reached through the groups that user
 * belongs to. Each row becomes a UserPermissions holding the permission, group and user. These are
 * collected into a ListOfPermissions and set as the output. The instance fields allUsersName,
 * result and param carry state between the steps of process, and process adds to allUsersName
 * without clearing it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.UserNameListforMultipleusers;
import bf.com.oblatro.bankfusion.attributes.UserNameforMultipleUsers;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.fatoms.GenericPagination;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryForMultipleSelection extends AbstractQueryForMultipleSelection implements
        IQueryForMultipleSelection {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final static transient Log logger = LogFactory.getLog(QueryForMultipleSelection.class
            .getName());

    private static final long serialVersionUID = 1L;

    public QueryForMultipleSelection(BankFusionEnvironment env) {
        super(env);
    }

    List permissionsList = new ArrayList();

    List result = new ArrayList();
    
    List<String> allUsersName = new ArrayList<String>();
    
    ArrayList param = new ArrayList();

    ListOfPermissions f_OUT_OutputUserPermissionsList = null;

    private static final transient Log LOG = LogFactory.getLog(GenericPagination.class.getName());
    
    /**
     * Goes from the user's group memberships through the group-permission mapping to the
     * permission and group rows. It gives one row per (permission, group) pair, so a permission
     * granted through two groups appears twice; columns 0, 1 and 2 are the permission, group and
     * user names.
     */
    private String getPerMissionDetailsforUsersWhereClause =
        "SELECT permission.f_PERMISSIONNAME,orggroup.f_GROUPNAME,orggroupuser.f_USERNAME " +
        "FROM Permission permission,OrganisationGroupUser orggroupuser,GroupPermission groupmap,OrganisationGroup orggroup " +
        "WHERE orggroupuser.f_USERNAME=? " +
        "AND orggroupuser.f_GROUPID=groupmap.f_GROUPID " +
        "AND groupmap.f_PERMISSIONID=permission.boID " +
        "AND orggroup.boID=groupmap.f_GROUPID";
    
    private String getAllUsersName =
        "SELECT boID" +
        "FROM User";
    
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        UserNameListforMultipleusers multiUsers = getF_IN_UserNameForMultiple();

        ListOfPermissions lop = new ListOfPermissions();

        ArrayList<UserPermissions> resultSet = new ArrayList<UserPermissions>();
        ArrayList Params = new ArrayList();

        // The order of this array sets the order of the permissions in the output, user by user.
        UserNameforMultipleUsers[] usersArray = multiUsers.getUsers();

        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();

        // Duplicate names are kept, so a repeated user is queried twice and that user's
        // permissions repeat.
        for (int i = 0; i < usersArray.length; i++) {
            String userName = usersArray[i].getNAME();
            Params.add(userName);
        }
//      validation of input user 
        ArrayList<String> perColumnNames = new ArrayList<String>(2);
        // Only boID is fetched, so validation compares input names with User boID values; an input
        // must equal a boID to pass.
        perColumnNames.add("boID");        
        
        List userList = persistenceObjectsFactory.findAll("User", 
				null, perColumnNames, false);
		Object iboUser = null;
		if(userList != null) {
			for(int j = 0; j< userList.size(); j++) {
				iboUser = userList.get(j);
				allUsersName.add((String)iboUser);
			}
		}
		// Each input name not found among the boIDs raises business error 11000013 with that name
		// as its argument.
		for(int i = 0; i< Params.size(); i++) {
	        if(!(allUsersName.contains(Params.get(i)))) {
	        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11000013,
						new Object[] { Params.get(i) }, LOG, env);
	        }
		}
//      END OF validation
        for (int i = 0; i < (Params.size()); i++) {
        	// The shared parameter list is emptied first so the single placeholder is bound to the
        	// current user only.
        	param.clear();
        	param.add(Params.get(i));
	        result = persistenceObjectsFactory.executeGenericQuery(
	                getPerMissionDetailsforUsersWhereClause, param, null, false);

            // Data-map keys "0", "1" and "2" follow the SELECT column order. For example, user u1
            // in group G with permissions P1 and P2 yields (P1,G,u1) and (P2,G,u1).
            if (result != null && !result.isEmpty()) {

            	for (int j = 0; j < result.size(); j++) {
					GenericPersistentObject genericObject = (GenericPersistentObject) result.get(j);
					UserPermissions up = new UserPermissions();
					up.setPerMissionName((String) genericObject.getDataMap().get("0"));
					up.setGroupName((String) genericObject.getDataMap().get("1"));
					up.setUserName((String) genericObject.getDataMap().get("2"));
					resultSet.add(up);
				}
            }
           result.clear();
        }
        // Entries are added to the ListOfPermissions in the order they were collected.
        for (int i = 0; i < resultSet.size(); i++) {
            lop.addLOP(resultSet.get(i));
        }
        setF_OUT_ListOfPermissions(lop);
    }
}
