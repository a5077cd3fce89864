/*
 * Checks entitlement requests before they are applied, choosing the checks by the process name.
 * For "ENTITLEMENT" it only requires at least one selected row in the input table. For
 * "AmendEntitlement" it runs a chain of persistence lookups on user, role, permission, zone, group
 * membership and entitlement type. It then checks each branch value to add or remove against
 * existing Entitlements records through isUserRoleBranchAssociated. Failures are reported as
 * business error events, and any other process name passes with no checks.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlementsType;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purpose: Fatom implementation class.
 */
public class EntitlementValidation extends AbstractEntitlementValidation {

	private static final long serialVersionUID = 1L;

	public final static String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log logger = LogFactory.getLog(EntitlementValidation.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Default process constructor.
	 */
	public EntitlementValidation() {
		super();
	}

	public EntitlementValidation(BankFusionEnvironment env) {
		super();
	}

	/**
	 * Process logic for the fatom.
	 * 
	 * @param env
	 *            environment
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		String processName = getF_IN_processName();
		if (processName.equalsIgnoreCase("ENTITLEMENT")) {
			VectorTable entitlementValueList = getF_IN_EntitltmentList();
			int count = entitlementValueList.size();
			HashMap row = null;
			boolean isSelected = false;

			// Stops at the first row whose SELECT flag is true; each visited row must hold a
			// Boolean under SELECT, since it is cast and unboxed. An empty table leaves isSelected
			// false and raises the error.
			for (int i = 0; i < count; i++) {
				row = entitlementValueList.getRowTags(i);
				isSelected = ((Boolean) row.get("SELECT")).booleanValue();
				if (isSelected) {
					break;
				}
			}

			if (!isSelected) {
				// Passes null arguments, so the event carries no message parameters.
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500143, null, logger, env);
			}
		} else { // AmendEntitlement service processing
			List listOfusers;

			ArrayList<String> param = new ArrayList<String>();
			if (processName.equalsIgnoreCase("AmendEntitlement")) {
				String userId = getF_IN_EntitlementRequest().getUserName();
				IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
				ArrayList<String> userParams = new ArrayList<String>();
				userParams.add(userId.toUpperCase());
				// The user must exist, matched on boID with both sides upper-cased; a missing user
				// ends validation after the event.
				listOfusers = factory.findByQuery("User", "WHERE UPPER ( boID ) = ?", userParams, false);
				if (listOfusers == null || listOfusers.size() == 0) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] { userId },
							logger, env);
					return;
				}

				IBOOrganisationGroup orgGroup;

				String roleName = getF_IN_EntitlementRequest().getGroupName();
				param.add(roleName);
				// valid role pre-validation
				orgGroup = (IBOOrganisationGroup) factory.findFirstByQuery("OrganisationGroup", " WHERE f_GROUPNAME =? ",
						param, true);

				if (orgGroup == null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400073, new Object[] { roleName },
							logger, env);
					return;
				}
				// Pre check for permission
				String permissionName = getF_IN_EntitlementRequest().getPermissionName();
				// The permission and zone checks run only when a non-blank value is given. Unlike
				// the other checks they do not return after raising, so later checks still run if
				// the raise call returns.
				if (permissionName != null && !permissionName.trim().equals("")) {
					ArrayList<String> permissionParams = new ArrayList<String>();
					permissionParams.add(permissionName.toUpperCase());
					IBOPermission permission = (IBOPermission) BankFusionThreadLocal.getPersistanceFactory()
							.findFirstBypassQueryTransformation("Permission",
									"WHERE UPPER(f_PERMISSIONNAME )= ?", permissionParams,
									false);
					if (permission == null) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067,
                                new Object[] { permissionName }, logger, env);
					}

					// Checks the role-permission pairing through UserPermissionView using the name
					// as given, not upper-cased.
					boolean isAssociated = isPermRoleAssociated(roleName, permissionName);

					if (!isAssociated) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400075,
                                new Object[] { permissionName }, logger, env);
					}
				}
				// Pre-validation check for zone prefix
				String zonePrefix = getF_IN_EntitlementRequest().getZONE();
				if (zonePrefix != null && !zonePrefix.trim().equals("")) {
					ArrayList<String> zoneParams = new ArrayList<String>();
					zoneParams.add(zonePrefix);
					IBOZone zone = (IBOZone) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Zone",
							"WHERE f_SYSTEMPREFIX= ?", zoneParams, false);
					if (zone == null) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400061,
								new Object[] { zonePrefix }, logger, env);
					}
				}

				// Pre-validation check to verify the groups associated with the
				// user
				param.clear();
				// The role parameter list is reused, now holding the user ID and the group's boID;
				// orgGroup is non-null here because a missing group returned above.
				param.add(userId);
				param.add(orgGroup.getBoID());
				IBOOrganisationGroupUser orgGroupUser = (IBOOrganisationGroupUser) factory.findFirstByQuery(
						"OrganisationGroupUser", " WHERE f_USERNAME =?  AND f_GROUPID =? ", param, true);

				// The user must already belong to the named role; without that membership
				// validation stops.
				if (orgGroupUser == null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400180, new Object[] { roleName },
							logger, env);
					return;
				}

				// The entitlement type is read by primary key, so the request must carry the exact
				// key value.
				IBOEntitlementsType entType = (IBOEntitlementsType) factory.findByPrimaryKey("EntitlementsType",
						getF_IN_EntitlementRequest().getEntitlementType(), true);
				if (entType == null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400179,
							new Object[] { getF_IN_EntitlementRequest().getEntitlementType() }, logger, env);
					return;
				}

				// Validate if the branchCodes to be added already exist, and the
				// ones to be removed exist, in the mapping along with permission,
				// user and zone
				EntitlementValueList branchListToAdd = getF_IN_EntitlementListToAdd();
				EntitlementValueList branchListToRemove = getF_IN_EntitlementListToRemove();

				// A null or empty list skips its loop.
				if (branchListToAdd != null && branchListToAdd.getEntitlementValueListCount() > 0) {
					String entValue;
					for (int i = 0; i < branchListToAdd.getEntitlementValueListCount(); i++) {
						entValue = branchListToAdd.getEntitlementValueList(i).getENTITLEMENTVALUE();

						// Empty values are skipped, and when the isFromBFTC flag is set no branch
						// checks run at all. Otherwise, adding a value already held with this
						// permission and zone is rejected at the first such value.
						if (!entValue.equalsIgnoreCase("")
								&& !isF_IN_isFromBFTC()
								&& isUserRoleBranchAssociated(userId, getF_IN_EntitlementRequest().getEntitlementType(),
										roleName, entValue, permissionName, zonePrefix)) {

							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400204, new Object[] { entValue }, logger,
                                    env);

							return;
						}
					}
				}
				if (branchListToRemove != null && branchListToRemove.getEntitlementValueListCount() > 0) {
					String entValue;
					for (int i = 0; i < branchListToRemove.getEntitlementValueListCount(); i++) {
						entValue = branchListToRemove.getEntitlementValueList(i).getENTITLEMENTVALUE();

						// The reverse rule applies to removal: the first non-empty value with no
						// matching record stops validation.
						if (!entValue.equalsIgnoreCase("")
								&& !isF_IN_isFromBFTC()
								&& !(isUserRoleBranchAssociated(userId, getF_IN_EntitlementRequest().getEntitlementType(),
										roleName, entValue, permissionName, zonePrefix))) {

							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400205, new Object[] { entValue }, logger,
                                    env);

							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Function to get the existing associations between user, branch, role and
	 * permission, and zone prefix
	 * 
	 * @param userName
	 * @param entType
	 * @param roleName
	 * @param branchValue
	 * @param permissionName
	 * @param zonePrefix
	 * @return
	 */
	private boolean isUserRoleBranchAssociated(String userName, String entType, String roleName, String branchValue,
			String permissionName, String zonePrefix) {
		// Matches exactly on user, entitlement type, group and value, then compares zone and
		// permission separately.
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>();
		params.add(userName);
		params.add(entType);
		params.add(roleName);
		params.add(branchValue);
		IBOEntitlements entitlement = (IBOEntitlements) factory.findFirstByQuery("Entitlements",
				" WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ? AND f_ENTITLEMENTVALUE = ?",
				params, true);

		if (entitlement == null) {
			return false;
		}
		// Zone and permission are compared ignoring case, so a record with zone "ab" and
		// permission "VIEW" matches prefix "AB" and name "view"; a null argument never matches.
		if (!entitlement.getF_ZONE().equalsIgnoreCase(zonePrefix)) {
			return false;
		}
		if (!entitlement.getF_PERMISSIONNAME().equalsIgnoreCase(permissionName)) {
			return false;
		}
		return true;
	}

	/**
	 * Method to check if permission_name is associated with the role_name
	 * 
	 * @param roleName
	 * @param permName
	 * @return
	 */
	private boolean isPermRoleAssociated(String roleName, String permName) {
		IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();

		// The view's columns are qualified with the UserPermissionViewID prefix in the where
		// clause.
		String whereClause = " WHERE UserPermissionViewID.f_GROUPNAME= ? and " + "UserPermissionViewID"
				+ ".f_PERMISSIONNAME" + "= ?";

		ArrayList<String> params = new ArrayList<String>();
		params.add(roleName);
		params.add(permName);

		// Any row in the view for the role and permission pair counts as an association; a null or
		// empty result means none.
		List userPermList = persFactory.findByQuery("UserPermissionView", whereClause, params, true);
		if (userPermList != null && userPermList.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
