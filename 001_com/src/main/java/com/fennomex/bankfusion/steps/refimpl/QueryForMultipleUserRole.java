/*
 * Takes a list of user names and checks each against the f_USERNAME values of
 * OrganisationGroupUser. It then queries, one user at a time, the groups each user belongs to.
 * Every joined row becomes an OrganizationGroup holding a group name and a user name. These go
 * into a GroupList set as the GroupList output. Because validation reads group membership rows, a
 * user who belongs to no group fails validation even if that user exists. The instance fields
 * allUsersName, result and userNameList carry state between the steps of process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RoleList;
import bf.com.oblatro.bankfusion.attributes.UserNameForRole;
import bf.com.oblatro.bankfusion.workflow.attributes.GroupList;
import bf.com.oblatro.bankfusion.workflow.attributes.OrganizationGroup;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryForMultipleUserRole extends AbstractQueryForMultipleUserRole implements
        IQueryForMultipleUserRole {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public QueryForMultipleUserRole(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * User names taken from membership rows, so a user in three groups appears three times;
     * contains still works on duplicates.
     */
    List<String> allUsersName = new ArrayList<String>();
    List result = new ArrayList();
    ArrayList userNameList = new ArrayList();
    
    /**
     * One row per group membership of the named user; column 0 is the group name and column 1 is
     * the user name.
     */
    private String getGroupDetailsforUsers =
        "SELECT orggroup.f_GROUPNAME,orggroupuser.f_USERNAME " +
        "FROM OrganisationGroupUser orggroupuser,OrganisationGroup orggroup " +
        "WHERE orggroupuser.f_USERNAME=? " +
        "AND orggroupuser.f_GROUPID=orggroup.boID";

    private static final transient Log LOG = LogFactory.getLog(QueryForMultipleUserRole.class.getName());

    @Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

        // Despite its type, this input holds user entries, read through getUsers.
        RoleList multiUsers = getF_IN_multipleUserNames();

        GroupList groupList = new GroupList();

        ArrayList<OrganizationGroup> resultSet = new ArrayList<OrganizationGroup>();
        ArrayList paramList = new ArrayList();

        UserNameForRole[] usersArray = multiUsers.getUsers();

        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();

        for (int i = 0; i < usersArray.length; i++) {
            String userName = usersArray[i].getUSERNAME();
            paramList.add(userName);
        }
       //validation of input user 
        ArrayList<String> perColumnNames = new ArrayList<String>(2);
        // Only the user-name column is requested, so each element returned by findAll is cast
        // directly to String below.
        perColumnNames.add("f_USERNAME");        
        
        List userList = persistenceObjectsFactory.findAll("OrganisationGroupUser", 
				null, perColumnNames, false);
		Object iboGroupUser = null;
		if(userList != null) {
			for(int j = 0; j< userList.size(); j++) {
				iboGroupUser = userList.get(j);
				allUsersName.add((String)iboGroupUser);
			}
		}
		// Each input name with no membership row raises business error 11400051 with that name as
		// its argument.
		for(int userCount = 0; userCount< paramList.size(); userCount++) {
	        if(!(allUsersName.contains(paramList.get(userCount)))) {
	        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400051,
						new Object[] { paramList.get(userCount) }, LOG, env);
	        }
		}
        //END OF validation

        for (int userCount = 0; userCount < (paramList.size()); userCount++) {
        	// Emptied so the single placeholder is bound only to the current user name.
        	userNameList.clear();
        	userNameList.add(paramList.get(userCount));
	        result = persistenceObjectsFactory.executeGenericQuery(getGroupDetailsforUsers, userNameList,
	                null, false);
            // For example, user u1 in groups G1 and G2 adds the entries (G1,u1) and (G2,u1); an
            // empty result adds nothing for that user.
            if (result != null && !result.isEmpty()) {
            	for(int groupNum = 0 ; groupNum < result.size() ; groupNum++){
	                GenericPersistentObject genericObject = (GenericPersistentObject) result
	                        .get(groupNum);
	                OrganizationGroup organizationGroup = new OrganizationGroup();
	                organizationGroup.setORGANISATIONGROUP_GROUPNAME((String) genericObject
	                        .getDataMap().get("0"));
	                organizationGroup.setORGANISATIONGROUPUSER_USERNAME((String) genericObject
	                        .getDataMap().get("1"));
	                resultSet.add(organizationGroup);
            	}
            }
           result.clear();
        }        
        // Entries go into the GroupList grouped by user, in the order the input listed them.
        for (int groupNum = 0; groupNum < resultSet.size(); groupNum++) {
            groupList.addGroups(resultSet.get(groupNum));
        }

        setF_OUT_GroupList(groupList);
    }

}
