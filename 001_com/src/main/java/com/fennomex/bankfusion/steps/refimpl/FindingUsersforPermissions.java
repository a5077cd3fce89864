/*
 * Looks up, for each requested permission name, every user who holds it through a group, and
 * returns user, group and permission triples as one ListOfPermissions. process copies the input
 * names into Params, raises event 11400044 for each name not found among all stored permission
 * names, then runs the user query once per name and maps each row to a UserPermissions. The first
 * requested name is also returned separately as the PermissionName output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.ListOfQueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.QueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FindingUsersforPermissions extends AbstractFindingUsersforPermissions implements
IFindingUsersforPermissions {

    public static final String CVSREVISION = "$Revision: 1.1 $";
    private static final transient Log LOG = LogFactory.getLog(FindingUsersforPermissions.class
            .getName());
    private static final long serialVersionUID = 1L;
    
    static {
        Tracer.register(CVSREVISION);
    }

    public FindingUsersforPermissions(BankFusionEnvironment env) {
        super(env);
    }
    /**
     * Has no DISTINCT, so it yields one row per user per group mapping; the joins mean a group
     * without user rows contributes nothing.
     */
    private final String getUserDetailsforPermissionWhereClause="SELECT orggroupuser.f_USERNAME,orggroup.f_GROUPNAME,permission.f_PERMISSIONNAME FROM Permission permission,OrganisationGroupUser orggroupuser,GroupPermission groupmap,OrganisationGroup orggroup WHERE permission.f_PERMISSIONNAME=? AND orggroupuser.f_GROUPID=groupmap.f_GROUPID AND groupmap.f_PERMISSIONID=permission.boID AND orggroup.boID=groupmap.f_GROUPID";
    
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	ListOfQueryforPermissionName lop=getF_IN_ListofQueryforPermissionname_Input();
	    List<String> allPermissionsName=new ArrayList<String>();
		ArrayList<UserPermissions> resultSet=new ArrayList<UserPermissions>();
		ArrayList Params=new ArrayList();
		ArrayList param=new ArrayList();
		List result=new ArrayList();
		ListOfPermissions finalUserList=new ListOfPermissions();
		IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
		.getPersistanceFactory();
		QueryforPermissionName[] listofPermissions=lop.getLOP();
		for(int i=0;i<listofPermissions.length;i++){
			String permisisonName=listofPermissions[i].getPERMISSIONNAME();
			Params.add(permisisonName);
		}
		// Taking element 0 requires the input list to hold at least one permission name; only this
		// first name is echoed to the PermissionName output.
		String permissionName=Params.get(0).toString();
		ArrayList<String> perColumnNames = new ArrayList<String>(2);
		perColumnNames.add("f_PERMISSIONNAME");
		// Requesting only f_PERMISSIONNAME makes each returned element a bare value, cast to
		// String below.
		List permisisonsList=persistenceObjectsFactory.findAll("Permission",null,perColumnNames,false);
		 Object iboPermission = null;
		if(permisisonsList!=null){
			for (int j = 0; j < permisisonsList.size(); j++) {
				iboPermission = permisisonsList.get(j);
				allPermissionsName.add((String)iboPermission);
			}
		}
		// Any requested name absent from the stored names raises 11400044 carrying that name.
		for(int i=0;i<Params.size();i++){
			if(!allPermissionsName.contains(Params.get(i))){
				BusinessEventSupport.getInstance().raiseBusinessEvent(11400044, new Object[] {Params.get(i)},LOG, env);
			}
		}
		for(int i=0;i<Params.size();i++){
		// param is cleared each pass so the query always binds just the current name.
		param.clear();
		param.add(Params.get(i));
		result=persistenceObjectsFactory.executeGenericQuery(getUserDetailsforPermissionWhereClause,param,null,false);
		if (result != null && !result.isEmpty()) {
            for (int j = 0; j < result.size(); j++) {
                GenericPersistentObject genericPersistentObject = (GenericPersistentObject) result.get(j);
                UserPermissions userperms=new UserPermissions();
                // Data map keys follow the select column order: "0" user, "1" group, "2"
                // permission. A group G holding the permission with users u1 and u2 gives two
                // entries.
                userperms.setPerMissionName((String)genericPersistentObject.getDataMap().get("2"));
                userperms.setGroupName((String)genericPersistentObject.getDataMap().get("1"));
                userperms.setUserName((String)genericPersistentObject.getDataMap().get("0"));
                resultSet.add(userperms);
            }
        }
		result.clear();
		}
		for(int i=0;i<resultSet.size();i++){
			finalUserList.addLOP(resultSet.get(i));
		}
		// Entries appear grouped by input name in input order; repeating a name repeats its
		// entries.
		setF_OUT_ListOfPermissions_Output(finalUserList);
		setF_OUT_PermissionName(permissionName);
    }

}
