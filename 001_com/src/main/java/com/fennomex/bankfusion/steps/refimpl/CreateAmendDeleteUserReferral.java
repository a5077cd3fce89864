/*
 * Turns a user-administration request into a referral task. When the security helper says the
 * named service needs a referral, process creates one task from the task service, fills an ordered
 * details map for display, attaches a SecurityReferralPayLoad naming the service, and raises the
 * task. The service name picks the path: two resynchronise services and create-from-reference-user
 * each use a small private method, and the multi-user delete builds semicolon-separated columns
 * from persisted user records. Every other service name becomes a single-user create or amend
 * built from the input UserDetail. Each path ends with setPayLoad and raiseTask on the same task.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;
import bf.com.oblatro.bf.attributes.UserDetail;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.bo.refimpl.IBOHostUser;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZoneUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inputs such as the service name, task name, user detail and users table are read through
 * getF_IN_ getters that this class does not declare.
 */
public class CreateAmendDeleteUserReferral extends AbstractCreateAmendDeleteUserReferral implements
		ICreateAmendDeleteUserReferral {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}



	public CreateAmendDeleteUserReferral (){
		super();
	}
	/**
	 * Builds the same step as the no-argument constructor; the env argument is not stored.
	 */
	public CreateAmendDeleteUserReferral (BankFusionEnvironment env){
		super();
	}



	/*
	 * Called by the Environment when the process is called. Performs processing.
	 * This is the step method, containing the core business logic for this step.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

		SecurityReferralHelper helper = new SecurityReferralHelper();
		UserDetail user = getF_IN_userDetail();
		// When the helper says this service raises no referral, the method returns before any task
		// exists, so nothing is raised.
		if(!helper.isReferralRaisable(getF_IN_serviceName()))
			return;
		final ITaskService taskService = TaskService.getInstance();
		// All paths below fill and raise this single task, created from the configured task name.
		final ITask task = taskService.createTask(getF_IN_taskName());
		// A LinkedHashMap keeps insertion order, so the details appear in the order they are put.
		final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();

		// Service names are compared ignoring case, and each special case returns after raising
		// its task, so only one path ever runs.
		if(getF_IN_serviceName().equalsIgnoreCase("ReSynchroniseSpecificUserService")){
			raiseTaskForResynSpecificUser(task, taskService, details, user);
			return;
		}
		if(getF_IN_serviceName().equalsIgnoreCase("ReSynchroniseAllUsersService")){
			raiseTaskForResynAllUser(task, taskService, details, user);
			return;
		}
		if(getF_IN_serviceName().equalsIgnoreCase("CreateUserfromReferenceUserService")){
			raiseTaskForCreateUserFromRefUser(task, taskService, details, user);
			return;
		}
		if(getF_IN_serviceName().equalsIgnoreCase("DeleteUserServiceMF")){
			VectorTable users = getF_IN_users();
			// The list of user IDs comes straight from the USERNAME column of the input table,
			// formatted by the helper.
			details.put("User ID(s)", helper.getGroups(users.getColumn("USERNAME")));
			// Each accumulator ends with one entry per input user, entries separated by ";", so
			// the nth entry of every column describes the same user.
			String userName = new String();
			String userType = new String();
			String defaultZone = new String();
			String zones = new String();
			String roles = new String();
			String apps = new String();
			String countryLocale = new String();
			String variantLocale = new String();
			String languageLocale = new String();
			String BranchSortCode = new String();
			String BMBranch = new String();
			String OSUserId = new String();
			for(int i=0;i<users.size();i++){
				ArrayList params = new ArrayList();
				params.add(users.getRowTags(i).get("USERNAME"));
				// The row's USERNAME value is matched against the User boID, and the fields of the
				// result are read without a null check, so every row must name a stored user.
				IBOUser userObj = (IBOUser)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("User","WHERE boID=?",params,false);
				// This branch handles every row but the last (for one user, i is 0 and equals
				// size-1). For users A, B and C, userName becomes "A;", then "A;B;", and the else
				// branch adds "C".
				if(users.size()>1 && i != users.size()-1){
					userName = userName + userObj.getF_USERID() + ";";
					userType = userType + userObj.getF_USERTYPE() + ";";
					defaultZone = defaultZone + userObj.getF_ZONE() + ";";
					BranchSortCode = BranchSortCode + userObj.getF_BRANCHSORTCODE() + ";";
					BMBranch = BMBranch + userObj.getF_BMBRANCH() + ";";
					countryLocale = countryLocale + userObj.getF_COUNTRYLOCALE() + ";";
					languageLocale = languageLocale + userObj.getF_LANGUAGELOCALE() + ";";
					variantLocale = variantLocale + userObj.getF_VARIANTLOCALE() + ";";
					OSUserId = OSUserId + userObj.getF_OSUSERID() + ";";


					ArrayList params2 = new ArrayList();
					params2.add(userObj.getBoID());
					params2.add(userObj.getF_ZONE());
					// Collects the user's zones other than the default zone already recorded in
					// defaultZone.
					List zoneUserList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("ZoneUser",
							"WHERE f_USERID=? and f_ZONE!=?", params2, null, false);
					// Zones of one user are joined with "," and closed with ";". A user with no
					// extra zones still adds ";", keeping later users aligned: zones Z1 and Z2,
					// then none, then Z3 give "Z1,Z2;;Z3".
					if(zoneUserList!=null && zoneUserList.size()>0){
						for(int j=0;j<zoneUserList.size();j++){
							IBOZoneUser zoneuser = (IBOZoneUser)zoneUserList.get(j);
							if(j==zoneUserList.size()-1)
								zones = zones + zoneuser.getF_ZONE() + ";";
							else
								zones = zones + zoneuser.getF_ZONE() + ",";
						}
					} else
						zones = zones + ";";

					ArrayList params3 = new ArrayList();
					params3.add(userObj.getBoID());
					// Role memberships are keyed by the user's boID in f_USERNAME; each
					// membership's group ID is then resolved to its group name.
					List orgGroupList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("OrganisationGroupUser",
							"WHERE f_USERNAME=?", params3, null, false);
					if(orgGroupList!=null && orgGroupList.size()>0){
						for(int j=0;j<orgGroupList.size();j++){
							IBOOrganisationGroupUser grpUser = (IBOOrganisationGroupUser)orgGroupList.get(j);
							ArrayList params4 = new ArrayList();
							params4.add(grpUser.getF_GROUPID());
							IBOOrganisationGroup grp = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup","WHERE boID=?",params4,false);

							if(j==orgGroupList.size()-1)
								roles = roles + grp.getF_GROUPNAME() + ";";
							else
								roles = roles + grp.getF_GROUPNAME() + ",";
						}
					} else
						roles = roles + ";";

					ArrayList params5 = new ArrayList();
					params5.add(userObj.getBoID());
					// Host assignments for this user; each HostUser row's host ID is resolved to
					// the Host short name below.
					List appList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("HostUser",
							"WHERE f_USERID=?", params3, null, false);
					if(appList!=null && appList.size()>0){
						for(int j=0;j<appList.size();j++){
							IBOHostUser appUser = (IBOHostUser)appList.get(j);
							// show the application short name, as for the last user
							ArrayList params6 = new ArrayList();
							params6.add(appUser.getF_HOSTID());
							IBOHost hst = (IBOHost)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Host","WHERE boID=?",params6,false);
							if(j==appList.size()-1)
								apps = apps + hst.getF_HOSTSHORTNAME() + ";";
							else
								apps = apps + hst.getF_HOSTSHORTNAME() + ",";
						}
					} else
						apps = apps + ";";
				} else{
					// The last user gets no trailing ";", so every column has exactly one fewer
					// separator than there are users.
					userName = userName + userObj.getF_USERID();
					userType = userType + userObj.getF_USERTYPE();
					defaultZone = defaultZone + userObj.getF_ZONE();
					BranchSortCode = BranchSortCode + userObj.getF_BRANCHSORTCODE();
					BMBranch = BMBranch + userObj.getF_BMBRANCH();
					countryLocale = countryLocale + userObj.getF_COUNTRYLOCALE();
					languageLocale = languageLocale + userObj.getF_LANGUAGELOCALE();
					variantLocale = variantLocale + userObj.getF_VARIANTLOCALE();
					OSUserId = OSUserId + userObj.getF_OSUSERID();


					ArrayList params2 = new ArrayList();
					params2.add(userObj.getBoID());
					params2.add(userObj.getF_ZONE());
					List zoneUserList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("ZoneUser",
							"WHERE f_USERID=? and f_ZONE!=?", params2, null, false);
					// For the last user an empty list adds nothing, so the column simply ends
					// after the previous user's ";".
					if(zoneUserList!=null && zoneUserList.size()>0){
						for(int j=0;j<zoneUserList.size();j++){
							IBOZoneUser zoneuser = (IBOZoneUser)zoneUserList.get(j);
							if(j==zoneUserList.size()-1)
								zones = zones + zoneuser.getF_ZONE();
							else
								zones = zones + zoneuser.getF_ZONE() + ",";
						}
					}

					ArrayList params3 = new ArrayList();
					params3.add(userObj.getBoID());
					List orgGroupList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("OrganisationGroupUser",
							"WHERE f_USERNAME=?", params3, null, false);
					if(orgGroupList!=null && orgGroupList.size()>0){
						for(int j=0;j<orgGroupList.size();j++){
							IBOOrganisationGroupUser grpUser = (IBOOrganisationGroupUser)orgGroupList.get(j);
							ArrayList params4 = new ArrayList();
							params4.add(grpUser.getF_GROUPID());
							IBOOrganisationGroup grp = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup","WHERE boID=?",params4,false);

							if(j==orgGroupList.size()-1)
								roles = roles + grp.getF_GROUPNAME();
							else
								roles = roles + grp.getF_GROUPNAME() + ",";
						}
					}

					ArrayList params5 = new ArrayList();
					params5.add(userObj.getBoID());
					List appList  = BankFusionThreadLocal.getPersistanceFactory().findByQuery("HostUser",
							"WHERE f_USERID=?", params5, null, false);
					if(appList!=null && appList.size()>0){
						for(int j=0;j<appList.size();j++){
							IBOHostUser appUser = (IBOHostUser)appList.get(j);


							ArrayList params6 = new ArrayList();
							params6.add(appUser.getF_HOSTID());
							IBOHost hst = (IBOHost)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Host","WHERE boID=?",params6,false);
							if(j==appList.size()-1)
								apps = apps + hst.getF_HOSTSHORTNAME();
							else
								apps = apps + hst.getF_HOSTSHORTNAME() + ",";
						}
					}
				}
			}

			// The accumulated columns go into details only after the loop, all with the same
			// per-user order.
			details.put("User Name(s)", userName);
			details.put("User Type(s)", userType);
			details.put("Branch Sort Code(s)", BranchSortCode);
			details.put("BMBranch(es)", BMBranch);
			details.put("Default Zone(s)", defaultZone);
			details.put("Country Locale(s)", countryLocale);
			details.put("Language Locale(s)", languageLocale);
			details.put("Variant Locale(s)", variantLocale);
			details.put("OS User ID", OSUserId);
			details.put("Zone(s)", zones);
			details.put("Role(s)", roles);
			details.put("Application(s)", apps);
			task.setDetails(details);
			task.setTaskDescription("Referral For Deleting Users");
			// The comment repeats the helper-formatted USERNAME list used for the "User ID(s)"
			// entry.
			task.setComment(" For Deleting " + helper.getGroups(users.getColumn("USERNAME")) + " user(s)");

			// Delete referrals carry no single identifier; the whole USERNAME column travels as
			// the input value instead.
			setPayLoad(null,getF_IN_serviceName(),users.getColumn("USERNAME"),task);
			taskService.raiseTask(task);
			return;
		}
		// From here on is the create/amend path. Each text field is shown only when it is non-null
		// and not empty, so blank inputs leave no entry.
		if(user.getUserID()!=null && !user.getUserID().equalsIgnoreCase(""))
			details.put("User Id", user.getUserID());
		if(user.getUserName()!=null && !user.getUserName().equalsIgnoreCase(""))
			details.put("User Name", user.getUserName());
		if(user.getUserType()!=null && !user.getUserType().equalsIgnoreCase(""))
			details.put("User Type", user.getUserType());
		if(user.getOSUserID()!=null && !user.getOSUserID().equalsIgnoreCase(""))
			details.put("OS User Id", user.getOSUserID());
		if(user.getBranchSortCode()!=null && !user.getBranchSortCode().equalsIgnoreCase(""))
			details.put("Branch Sort Code", user.getBranchSortCode());
		if(user.getBMBranch()!=null && !user.getBMBranch().equalsIgnoreCase(""))
			details.put("BM Branch", user.getBMBranch());
		if(user.getZone()!=null && !user.getZone().equalsIgnoreCase(""))
			details.put("Default Zone", user.getZone());
		if(user.getCountryLocale()!=null && !user.getCountryLocale().equalsIgnoreCase(""))
			details.put("Country Locale", user.getCountryLocale());
		if(user.getLanguageLocale()!=null && !user.getLanguageLocale().equalsIgnoreCase(""))
			details.put("Language Locale", user.getLanguageLocale());
		if(user.getVariantLocale()!=null && !user.getVariantLocale().equalsIgnoreCase(""))
			details.put("Variant Locale", user.getVariantLocale());
		// A reference user ID is shown only for a user who is not itself a reference user.
		if(!user.getReferenceUser() && user.getReferenceUserID()!=null && !user.getReferenceUserID().equalsIgnoreCase(""))
			details.put("Reference User Id", user.getReferenceUserID());
		// getReferenceUser is tested as a condition and has toString called on it, so it returns a
		// Boolean object that is unboxed here.
		if(user.getReferenceUser()){
			details.put("Reference User Ind",user.getReferenceUser().toString());
			details.put("Update Entitlement of Linked Users",user.getUpdateEntitlementOFLinkedUser().toString());
		}
		// This entry is added for every create or amend, whatever the flag's value.
		details.put("DFA Authentication Required", user.getRSAFlag().toString());

		// Zones, roles and applications are listed only when the helper's formatted text is
		// non-empty.
		if(user.getUserZones()!=null&& !helper.getGroups(user.getUserZones()).equalsIgnoreCase(""))
			details.put("User Zones", helper.getGroups(user.getUserZones()));
		if(user.getUserGroups()!=null && !helper.getGroups(user.getUserGroups()).equalsIgnoreCase(""))
			details.put("User Roles", helper.getGroups(user.getUserGroups()));
		if(user.getUserApplications()!=null && !helper.getGroups(user.getUserApplications()).equalsIgnoreCase(""))
			details.put("User Applications", helper.getGroups(user.getUserApplications()));

		// Only CreateUserService, ignoring case, counts as a create; any other service that
		// reaches this point is described as an amend.
		if(getF_IN_serviceName().equalsIgnoreCase("CreateUserService")){
			task.setTaskDescription("Referral For Creating User");
			task.setComment(" For Create " + user.getUserID() + " user");
		}else{
			task.setTaskDescription("Referral For Amend User");
			task.setComment(" For Amend " + user.getUserID() + " user");
		}

		// The payload identifies the user by ID and carries no input value; details are attached
		// after it, still before the task is raised.
		setPayLoad(user.getUserID(),getF_IN_serviceName(),null,task);
		task.setDetails(details);
		taskService.raiseTask(task);
	}

	/**
	 * User ID and name are put even when null or empty; only a comment is set, not a task
	 * description.
	 */
	private void raiseTaskForResynSpecificUser(ITask task,ITaskService taskService,Map<String, Serializable> details, UserDetail user) {
		details.put("User ID", user.getUserID());
		details.put("User Name", user.getUserName());
		task.setDetails(details);
		task.setComment("Re-Synchronise Specific User");

		setPayLoad(user.getUserID(),getF_IN_serviceName(),null,task);
		taskService.raiseTask(task);
	}
	/**
	 * Builds the same details and payload as the specific-user resynchronise; only the comment
	 * text differs.
	 */
	private void raiseTaskForResynAllUser(ITask task,ITaskService taskService,Map<String, Serializable> details, UserDetail user) {
		details.put("User ID", user.getUserID());
		details.put("User Name", user.getUserName());
		task.setDetails(details);
		task.setComment("Re-Synchronise All Users");

		setPayLoad(user.getUserID(),getF_IN_serviceName(),null,task);
		taskService.raiseTask(task);
	}
	/**
	 * Locales and reference user ID are copied unconditionally, so null values land in the details
	 * as they are.
	 */
	private void raiseTaskForCreateUserFromRefUser(ITask task,ITaskService taskService,Map<String, Serializable> details, UserDetail user) {
		details.put("User ID", user.getUserID());
		details.put("User Name", user.getUserName());
		details.put("Country Locale(s)", user.getCountryLocale());
		details.put("Language Locale(s)", user.getLanguageLocale());
		details.put("Variant Locale(s)", user.getVariantLocale());
		details.put("Reference User ID", user.getReferenceUserID());
		task.setDetails(details);
		task.setComment("Create User From Reference User ");

		setPayLoad(user.getUserID(),getF_IN_serviceName(),null,task);
		taskService.raiseTask(task);
	}
	/**
	 * payload is set for security referral
	 * @param idetifier
	 * @param processName
	 * @param inputValue
	 * @param task
	 */
	private void setPayLoad(String idetifier,String processName,Object inputValue,ITask task){
		// Packs the identifier, the service name and an optional input value into the security
		// referral payload attached to the task.
		SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
		securityRef.setIDENTIFIER(idetifier);
		securityRef.setPROCESSNAME(processName);
		securityRef.setINPUTVALUE(inputValue);
		task.setPayLoad(securityRef);
		// Every referral raised by this class names the same business microflow, whichever path
		// built it.
		task.setBusinessMicroflowName("AddRecordSecurityReferral");
	}

}
