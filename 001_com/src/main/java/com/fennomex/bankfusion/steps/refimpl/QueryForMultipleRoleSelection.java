/*
 * Takes a list of role (group) names from the step input and checks each one against every group
 * name stored in OrganisationGroup. It then queries the users of each role, one role at a time.
 * Each joined row becomes an OrganizationGroup holding a group name and a user name. All of these
 * are gathered into a GroupList and set as the RoleAndUser output. The instance fields
 * allroleName, result and RoleNameList hold state between the steps of process, and process adds
 * to allroleName without clearing it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RoleListForUserEnquiry;
import bf.com.oblatro.bankfusion.attributes.RoleNameForUser;
import bf.com.oblatro.bankfusion.workflow.attributes.GroupList;
import bf.com.oblatro.bankfusion.workflow.attributes.OrganizationGroup;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.fatoms.GenericPagination;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryForMultipleRoleSelection extends AbstractQueryForMultipleRoleSelection implements
        IQueryForMultipleRoleSelection {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public QueryForMultipleRoleSelection(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Group names loaded for validation, searched with List.contains, so each check is a linear
     * scan over all stored groups.
     */
    List<String> allroleName = new ArrayList<String>();
    /**
     * Rows of the latest per-role query, replaced on each pass of the query loop.
     */
    List result = new ArrayList();
    /**
     * Parameter list reused for every query; it is cleared before each role name is added so the
     * single placeholder gets exactly one value.
     */
    ArrayList RoleNameList = new ArrayList();
    
    /**
     * Joins member rows to their group, giving one row per user of the named group; column 0 is
     * the group name and column 1 is the user name.
     */
    private String getuserDetailsforrole =
        "SELECT orggroup.f_GROUPNAME,orggroupuser.f_USERNAME " +
        "FROM OrganisationGroupUser orggroupuser,OrganisationGroup orggroup " +
        "WHERE orggroup.f_GROUPNAME=? AND orggroupuser.f_GROUPID=orggroup.boID";

    private static final transient Log LOG = LogFactory.getLog(GenericPagination.class.getName());

    @Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

        RoleListForUserEnquiry RoleList = getF_IN_RoleListForUser();

        GroupList groupList = new GroupList();

        ArrayList<OrganizationGroup> resultSet = new ArrayList<OrganizationGroup>();
        ArrayList paramList = new ArrayList();

        // The order of this array sets the order of the output entries.
        RoleNameForUser[] RoleArray = RoleList.getUsers();

        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();

        // Duplicates are kept, so a role given twice is queried twice and its users appear twice
        // in the output.
        for (int i = 0; i < RoleArray.length; i++) {
            String RoleName = RoleArray[i].getGROUPNAME();
            paramList.add(RoleName);
        }
       //validation of input roles
        ArrayList<String> perColumnNames = new ArrayList<String>(2);
        // Only the group-name column is requested, which is why each element returned by findAll
        // is cast directly to String below.
        perColumnNames.add("f_GROUPNAME");        
        
        List Rolelist = persistenceObjectsFactory.findAll("OrganisationGroup", 
				null, perColumnNames, false);
		Object iboGroup = null;
		if(Rolelist != null) {
			for(int j = 0; j< Rolelist.size(); j++) {
				iboGroup = Rolelist.get(j);
				allroleName.add((String)iboGroup);
			}
		}
		// Every input name not found among the stored group names raises business error 11400038
		// with that name as its argument.
		for(int RoleCount = 0; RoleCount< paramList.size(); RoleCount++) {
	        if(!(allroleName.contains(paramList.get(RoleCount)))) {
	        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400038,
						new Object[] { paramList.get(RoleCount) }, LOG, env);
	        }
		}
        //END OF validation

        for (int RoleCount = 0; RoleCount < (paramList.size()); RoleCount++) {
        	RoleNameList.clear();
        	RoleNameList.add(paramList.get(RoleCount));
	        result = persistenceObjectsFactory.executeGenericQuery(getuserDetailsforrole, RoleNameList,
	                null, false);
            // Data-map keys "0" and "1" follow the SELECT column order. For example, role A with
            // users u1 and u2 adds the entries (A,u1) and (A,u2).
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
            // A null result raises business error 11000013 for that role, while an empty list
            // raises nothing and adds no entries.
            if(result == null){
            	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11000013,
						new Object[] { paramList.get(RoleCount) }, LOG, env);
            }
           result.clear();
        }        
        // Entries go into the GroupList in query order: all users of the first role, then all
        // users of the second, and so on.
        for (int groupNum = 0; groupNum < resultSet.size(); groupNum++) {
            groupList.addGroups(resultSet.get(groupNum));
        }

        setF_OUT_RoleAndUser(groupList);
    }

}
