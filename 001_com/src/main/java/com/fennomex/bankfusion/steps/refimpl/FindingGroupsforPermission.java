/*
 * Looks up, for each requested permission name, the distinct groups that hold it, and returns them
 * as one ListOfPermissions of group and permission pairs. process first copies the input names
 * into Params, then loads all stored permission names through findAll and raises event 11400044
 * for each requested name not among them. It then runs the group query once per requested name,
 * turns each row into a UserPermissions, and finally copies the gathered rows into the output
 * list.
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
import com.fennomex.bankfusion.servercommon.fatoms.GenericPagination;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FindingGroupsforPermission extends AbstractFindingGroupsforPermission implements
        IFindingGroupsforPermission {

    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(FindingGroupsforPermission.class
            .getName());
    private static final long serialVersionUID = 1L;
    private static final transient Log LOG = LogFactory.getLog(GenericPagination.class.getName());
    static {
        Tracer.register(cvsRevision);
    }
    
    public FindingGroupsforPermission(BankFusionEnvironment env) {
        super(env);
    }
    
    /**
     * Bound with one permission name, this joins the permission to its group mappings, the group
     * and the group's users, so a group with no user rows gives no result; DISTINCT collapses the
     * repeats that several users of one group would cause.
     */
    private String getGroupDetailsforPermissionWhereClause="SELECT distinct orggroup.f_GROUPNAME,permission.f_PERMISSIONNAME FROM Permission permission,OrganisationGroupUser orggroupuser,GroupPermission groupmap,OrganisationGroup orggroup WHERE permission.f_PERMISSIONNAME=? AND orggroupuser.f_GROUPID=groupmap.f_GROUPID AND groupmap.f_PERMISSIONID=permission.boID AND orggroup.boID=groupmap.f_GROUPID";
    
	public void process(BankFusionEnvironment env) throws BankFusionException {
	    ListOfQueryforPermissionName lop=getF_IN_PermissionName_input();
	    List<String> allPermissionsName=new ArrayList<String>();
		ArrayList<UserPermissions> resultSet=new ArrayList<UserPermissions>();
		ArrayList Params=new ArrayList();
		ArrayList param=new ArrayList();
		List result=new ArrayList();
		ListOfPermissions finalGroupList=new ListOfPermissions();
		IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
		.getPersistanceFactory();
		QueryforPermissionName[] listofPermissions=lop.getLOP();
		for(int i=0;i<listofPermissions.length;i++){
			String permisisonName=listofPermissions[i].getPERMISSIONNAME();
			Params.add(permisisonName);
		}
		ArrayList<String> perColumnNames = new ArrayList<String>(2);
		perColumnNames.add("f_PERMISSIONNAME");
		// Only f_PERMISSIONNAME is requested, so each element comes back as a bare value, which is
		// why it is cast straight to String below.
		List permisisonsList=persistenceObjectsFactory.findAll("Permission",null,perColumnNames,false);
		 Object iboPermission = null;
		if(permisisonsList!=null){
			for (int j = 0; j < permisisonsList.size(); j++) {
				iboPermission = permisisonsList.get(j);
				allPermissionsName.add((String)iboPermission);
			}
		}
		// Each requested name missing from the stored permissions raises 11400044 with that name
		// as its argument.
		for(int i=0;i<Params.size();i++){
			if(!allPermissionsName.contains(Params.get(i))){
				BusinessEventSupport.getInstance().raiseBusinessEvent(11400044, new Object[] {Params.get(i)},LOG, env);
			}
		}
		for(int i=0;i<Params.size();i++){
		// param is cleared and refilled on each pass so the query always gets exactly one bind
		// value, the current name.
		param.clear();
		param.add(Params.get(i));
		result=persistenceObjectsFactory.executeGenericQuery(getGroupDetailsforPermissionWhereClause,param,null,false);
		if (result != null && !result.isEmpty()) {
            for (int j = 0; j < result.size(); j++) {
                GenericPersistentObject genericPersistentObject = (GenericPersistentObject) result.get(j);
                UserPermissions up=new UserPermissions();
                // Data map keys are the select column positions as strings: "0" is f_GROUPNAME and
                // "1" is f_PERMISSIONNAME. For a name held by groups A and B, two entries are
                // added.
                up.setPerMissionName((String)genericPersistentObject.getDataMap().get("1"));
                up.setGroupName((String)genericPersistentObject.getDataMap().get("0"));
                resultSet.add(up);
            }
        }
		result.clear();
		}
		// Rows keep query order, grouped by input name; a name given twice in the input is queried
		// twice and yields its rows twice.
		for(int i=0;i<resultSet.size();i++){
			finalGroupList.addLOP(resultSet.get(i));
		}
		setF_OUT_ListofGroup_Output(finalGroupList);
	}

}
