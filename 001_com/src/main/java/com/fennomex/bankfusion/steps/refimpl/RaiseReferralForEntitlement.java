/*
 * Raises a referral task for a change to a user's entitlements. process first clears zone entries
 * from a cache, then stops unless SecurityReferralHelper reports that referrals are enabled for
 * the service name input. Otherwise it creates a task from the task name input and fills its
 * details from the entitlement input and the lists of values to add and remove. It then sets a
 * SecurityReferralPayLoad and the AddRecordSecurityReferral microflow, applies the comment input
 * and raises the task.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;
import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.tasks.ITask;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class RaiseReferralForEntitlement extends AbstractRaiseReferralForEntitlement {

	// User,EntitlementType,RoleName,branchcode,permissionname,zonecode,group

	private static final String USER = "USER";

	/**
	 * Keys of the details map built by setDetails.
	 */
	private static final String ENTTYPE = "Entitlement Type";

	private static final String ROLENAME = "ROLENAME";

	private static final String ADDEDBRANCH = "BRANCH TO ADD";

	private static final String REMOVEBRANCH = "BRANCH TO REMOVE";

	private static final String PERMISIONNAME = "PERMISSION NAME";

	private static final String ZONE = "ZONE";
	
	private static final long serialVersionUID = 1L;

	public RaiseReferralForEntitlement() {
	}

	public RaiseReferralForEntitlement(BankFusionEnvironment env) {
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		final SecurityReferralHelper helper = new SecurityReferralHelper();
		// The eviction runs before the enablement check, so zone cache entries are cleared even
		// when no referral is raised.
		getCache().evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
		if (!helper.isReferralRaisable(getF_IN_ServiceName())) {
			return;
		}
		final ITaskService taskService = TaskService.getInstance();
		final ITask task = taskService.createTask(getF_IN_TaskName());
		final EntitlementInput userEntitleMent = getF_IN_entitleMentInput();
		setDetails(userEntitleMent, task, getF_IN_EntListTOAdd(), getF_IN_EntListTORemove());
		setPayLoad(getF_IN_ServiceName(), userEntitleMent, task);
		task.setComment(getF_IN_Comment());
		taskService.raiseTask(task);
	}

	/**
	 * Looks up the service registered as "CacheService" and casts it to ICacheService.
	 */
	private ICacheService getCache() {
		final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		return (ICacheService) sm.getServiceForName("CacheService");

	}

	private void setPayLoad(String processName, EntitlementInput userEntitleMent, ITask task) {
		final SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
		// The user name is the referral identifier, and the entitlement input's group name is
		// stored as the role name.
		securityRef.setIDENTIFIER(userEntitleMent.getUserName());
		securityRef.setPROCESSNAME(processName);
		securityRef.setENTITLEMENTTYPE(userEntitleMent.getEntitlementType());
		securityRef.setROLENAME(userEntitleMent.getGroupName());
		task.setPayLoad(securityRef);
		task.setBusinessMicroflowName("AddRecordSecurityReferral");
	}

	private void setDetails(EntitlementInput userEntitleMent, ITask task,
			EntitlementValueList entToAdd, EntitlementValueList entToRemove) {
		// LinkedHashMap keeps the keys in insertion order: user, role name, entitlement type,
		// permission name, zone, then the branches to add and to remove.
		final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();

		details.put(USER, userEntitleMent.getUserName());
		details.put(ROLENAME, userEntitleMent.getGroupName());
		details.put(ENTTYPE, userEntitleMent.getEntitlementType());
		details.put(PERMISIONNAME, userEntitleMent.getPermissionName());
		details.put(ZONE, userEntitleMent.getZONE());
		String branchToAdd = "";

		// Values are joined with ';' between neighbours, so add-list values 01 and 02 give
		// "01;02". A null or empty list leaves an empty string, which is still put under its key;
		// the remove list below is handled the same way.
		if (entToAdd != null && entToAdd.getEntitlementValueListCount() > 0) {
			for (int i = 0; i < entToAdd.getEntitlementValueListCount(); i++) {
				branchToAdd = branchToAdd
						+ entToAdd.getEntitlementValueList(i).getENTITLEMENTVALUE();
				if (i + 1 < entToAdd.getEntitlementValueListCount()) {
					branchToAdd = branchToAdd + ";";
				}
			}
		}

		String branchToRemove = "";

		if (entToRemove != null && entToRemove.getEntitlementValueListCount() > 0) {
			for (int i = 0; i < entToRemove.getEntitlementValueListCount(); i++) {
				branchToRemove = branchToRemove
						+ entToRemove.getEntitlementValueList(i).getENTITLEMENTVALUE();
				if (i + 1 < entToRemove.getEntitlementValueListCount()) {
					branchToRemove = branchToRemove + ";";
				}
			}
		}

		details.put(ADDEDBRANCH, branchToAdd);
		details.put(REMOVEBRANCH, branchToRemove);
		task.setDetails(details);
	}
}
