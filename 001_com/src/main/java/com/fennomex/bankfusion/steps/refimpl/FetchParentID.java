/*
 * Checks a role (organisation group) request and the permission names to add to or remove from it,
 * raising business error events through BusinessEventSupport for each rule broken. process first
 * checks the role name, then resolves the parent group to its boID, then tests whether the role
 * already exists under that parent for the CreateRoleService or AmendPermissionToRole operation.
 * It then publishes the updated group details. Unless the request comes from BFTC, it finally
 * looks up each permission and, when amending, checks its link to the role. Lookups run as queries
 * on the thread's persistence factory.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FetchParentID extends AbstractFetchParentID  implements IFetchParentID{

	private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
    /**
     * Passed to every business error event raised here.
     */
    private static final transient Log logger = LogFactory.getLog(FetchParentID.class.getName());

	public FetchParentID() {
	}

	public FetchParentID(BankFusionEnvironment env) {
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		OrganisationGroupDetails orgGroupDetails=getF_IN_OrgGroupDetails();
		String roleName=orgGroupDetails.getGroupName();
		boolean isFromBFTC=isF_IN_isFromBFTC();		
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		String operationType=getF_IN_operationType();
		// A null or blank name is the only check that returns at once, before any query runs.
		if (roleName == null || roleName.trim().equals("")) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400069, new Object[] {}, logger, env);
			return;
		}
		// The allowed length is 3 to 30 characters inclusive, counted on the untrimmed name. For
		// example, "ab" (2) and a 31-character name both raise the event.
		if (roleName.length() < 3 || roleName.length() > 30) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400071, new Object[] {}, logger, env);
		}

		// The resolved boID is written back into the details, so the published output carries the
		// id and not the group name the caller may have given.
		String groupParentID = getGroupParentID(orgGroupDetails.getGroupParentID(), factory,env);
		orgGroupDetails.setGroupParentID(groupParentID);
		boolean isRoleExists = isRoleExists(roleName, groupParentID, factory);
		String roleID=null;
		// roleID is looked up only for amendments. The association checks below also run only for
		// amendments, so a null roleID is never queried in the other cases.
		if(operationType.equalsIgnoreCase("AmendPermissionToRole")){			
			if (!isRoleExists) 
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400073, new Object[] { roleName }, logger, env);
			
			roleID=getRoleID(roleName,groupParentID,factory);
		}
		if(operationType.equalsIgnoreCase("CreateRoleService"))
			if(isRoleExists)
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400070, new Object[] { roleName }, logger, env);
		
		setF_OUT_OrgGroupDetails(orgGroupDetails);
		
		// The group details are already set as output, so returning here skips only the permission
		// checks.
		if(isFromBFTC)
			return;

		PermissionList permissionListToAdd = getF_IN_permissionListToAdd();		
		String permissionName=null;
		String permissionID=null;		
		// Null or empty names are skipped. An unknown name raises an event. When amending, a
		// permission already linked to the role raises a different event.
		for (int i = 0; i < permissionListToAdd.getPermissionNameCount(); i++) {
			permissionName= permissionListToAdd.getPermissionName(i).getPermissionName();
			if(permissionName !=null && !permissionName.equalsIgnoreCase("")){
				permissionID= getPermissionId(permissionName,factory);			
				if(permissionID == null){
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400099, new Object[] { permissionName }, logger, env);
				}
				else if(operationType.equalsIgnoreCase("AmendPermissionToRole")){
					boolean isPermissionExistsInGroup=isPermissionAssociateToRole(roleID,permissionID,factory);
					if(isPermissionExistsInGroup)
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400074, new Object[] { permissionName }, logger, env);
				}
			}
		}
		


		PermissionList permissionListToRemove= getF_IN_permissionListToRemove();		
		// This mirrors the add loop, but when amending it raises an event when the permission to
		// remove is not linked to the role.
		for (int i = 0; i < permissionListToRemove.getPermissionNameCount(); i++) {
			permissionName= permissionListToRemove.getPermissionName(i).getPermissionName();
			if(permissionName !=null && !permissionName.equalsIgnoreCase("")){
				permissionID= getPermissionId(permissionName,factory);			
				if(permissionID == null){
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400099, new Object[] { permissionName }, logger, env);
				}
				else if(operationType.equalsIgnoreCase("AmendPermissionToRole")){
					boolean isPermissionExistsInGroup=isPermissionAssociateToRole(roleID,permissionID,factory);
					if(!isPermissionExistsInGroup)
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400075, new Object[] { permissionName }, logger, env);
				}
			}
		}
	}

	/**
	 * Fetches the group parent detail
	 */
	private String getGroupParentID(String groupParentID, IPersistenceObjectsFactory factory, BankFusionEnvironment env) {
		// Null or empty resolves to "1", and "1" is kept. Any other value is first matched as a
		// group name and replaced by the first match's boID. Failing that, it is checked as a boID
		// and returned unchanged, with an event raised only if neither matches. For example,
		// "Tellers" found by name becomes its boID, while "42" found only as a boID stays "42".
		boolean isParentidExist = true;
			if (groupParentID == null || groupParentID.equalsIgnoreCase("")) {
					groupParentID = "1";					
			} else if (groupParentID != null && groupParentID.equalsIgnoreCase("1")) {
					groupParentID = "1";
			} else if (!groupParentID.equalsIgnoreCase("1")) {
					//check for parentid exist in OrganisationGroup Table, if not raise error
				ArrayList<String> params = new ArrayList<String>();
				params.add(groupParentID);
				List<IBOOrganisationGroup> orgGroupList = factory.findByQuery(IBOOrganisationGroup.BONAME,"where f_GROUPNAME= ?", params, false);
					if(orgGroupList !=null && orgGroupList.size()>0)
						groupParentID = orgGroupList.get(0).getBoID();
					else
						isParentidExist  = false;
			}
				
			if(!isParentidExist) {
				ArrayList<String> params = new ArrayList<String>();
				params.add(groupParentID);
				List<IBOOrganisationGroup> parentList = factory.findByQuery(IBOOrganisationGroup.BONAME,"where boID = ?", params, false);
				if(parentList.size()==0){
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400072, new Object[] { groupParentID }, logger, env);
				}
			}	
		
		return groupParentID;

	}

	/**
	 * This method give the boolean value to know whether roleName mapped with
	 * groupParentID is there in OrganisationGroup
	 */
	private boolean isRoleExists(String roleName, String groupParentID, IPersistenceObjectsFactory factory) {

		ArrayList<String> params = new ArrayList<String>();
		// Upper-casing both the parameter and the column makes the name match case-insensitive,
		// scoped to one parent group.
		params.add(roleName.toUpperCase());
		params.add(groupParentID);
		List<IBOOrganisationGroup> list = factory.findByQuery(
				IBOOrganisationGroup.BONAME, 
				"where UPPER ("+ IBOOrganisationGroup.GROUPNAME + " )= ? and "+ IBOOrganisationGroup.GROUPPARENTID + "=?", 
				params, 
				true);
		if (list != null && list.size() > 0)
			return true;

		return false;
	}
	
	private String getPermissionId(String permissionName, IPersistenceObjectsFactory factory){
		String permissionId = null;
		ArrayList<String> params= new ArrayList<String>();
		params.add(permissionName);
		// Returns the boID of the first permission with that exact name, or null when none
		// matches.
		IBOPermission permission = (IBOPermission) factory.findFirstByQuery(IBOPermission.BONAME,"WHERE f_PERMISSIONNAME=?", params, true);
		if (permission!=null){
			permissionId=permission.getBoID();
		}
		return permissionId;
	}
	/**
	 * This runs the same query as isRoleExists and returns the first match's boID, or null.
	 */
	private String getRoleID(String roleName,String groupParentID, IPersistenceObjectsFactory factory){
		String roleid=null;
		ArrayList<String> params = new ArrayList<String>();
		params.add(roleName.toUpperCase());
		params.add(groupParentID);
		List<IBOOrganisationGroup> list =  factory.findByQuery(
				IBOOrganisationGroup.BONAME,
				"where UPPER ("+ IBOOrganisationGroup.GROUPNAME + " )= ? and "+ IBOOrganisationGroup.GROUPPARENTID + "=?", 
				 params, 
				 true); 
		if(list !=null && list.size()>0)
			roleid=list.get(0).getBoID();
		return roleid;
	}
	
	private boolean isPermissionAssociateToRole(String roleID,String permissionID,IPersistenceObjectsFactory factory){
		

		// Both ids are placed inside the WHERE text in quotes, with no parameter list. The result
		// is true when at least one GroupPermission row links the role and the permission.
		List<IBOGroupPermission> groupPermList = factory.findByQuery(
				IBOGroupPermission.BONAME, 
				"WHERE "+IBOGroupPermission.GROUPID+"='"+roleID+"'"+" AND "+IBOGroupPermission.PERMISSIONID+"='"+permissionID+"'", 
				null, 
				false);
		
		if(groupPermList!=null && groupPermList.size()>0)
			return true;

		return false;
	}

}
