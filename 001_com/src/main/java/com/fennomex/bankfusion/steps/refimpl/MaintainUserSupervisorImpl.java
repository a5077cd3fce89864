/*
 * Reconciles a user's UserSupervisorLink rows with a request, stamps the user record's RECSYSDATE,
 * and asks the task service to review notification recipients for tasks raised by that user. The
 * supervisors to add are the requested IDs minus the existing ones. When the BFTC flag is set, the
 * ones to remove are the existing IDs minus the requested ones; otherwise the request's explicit
 * remove list is used. Null or empty supervisor IDs are skipped by both the create and remove
 * helpers. The security-referral entry for the user is deleted in a finally block, so it is
 * cleared whether or not the work succeeds.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorsID;
import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class maintains the User and its supervisors in the DB and also set up a refferal for any managable task on the inbox if any for the user and his supervisor
 */
public class MaintainUserSupervisorImpl extends AbstractMaintainUserSupervisor {

	private static final long serialVersionUID = 1L;

	/**
	 * A parameterised clause; the user ID is bound as the only parameter.
	 */
	public static final String SUPERVISORSBYUSERID = " WHERE f_USERID = ? ";


	public MaintainUserSupervisorImpl(BankFusionEnvironment env) {
		super();
	}

	/**
	 * This method gets the supervisors flaged for the user and maintains the <SuperVisorID>User detail with this Supervisor ID
	 */
	@Override
    public void process(BankFusionEnvironment env) {

		MaintainUserSupervisor mUserSupervisor = null;

		try {

			mUserSupervisor = getF_IN_MaintainUserSupervisor();

			AddSupervisorsID addSupervisorsID = mUserSupervisor
					.getAddSupervisorsID();

			RemoveSupervisorsID removeSupervisorsID = mUserSupervisor
					.getRemoveSupervisorsID();

			// The existing links are read before any change, so both set differences are computed
			// against the same snapshot.
			List<IBOUserSupervisorLink> existingSuperVisor = getExistingSuperVisorForUser(mUserSupervisor
					.getUSERID());

			IPersistenceObjectsFactory factory = BankFusionThreadLocal
					.getPersistanceFactory();
			IBOUser user = (IBOUser) factory.findByPrimaryKey("User",
					mUserSupervisor.getUSERID(), true);

			// Only the timestamp is set here; the user is loaded by primary key with the request's
			// user ID.
			user
					.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());

			Set<String> addedNewSupervisor = null;
			Set<String> removedSupervisor = null;

			/* Logic for differnetiating User Supervisors flagged from the BFTC and PTD */

			addedNewSupervisor = CalculateAddedSuperVisor(existingSuperVisor,
					addSupervisorsID);

			// BFTC example: existing {S1,S2} and add list {S2,S3} give added {S3} and removed
			// {S1}, so S2 is left alone.
			if (isF_IN_isFromBFTC()) {
				removedSupervisor = CalculateRemovedSuperVisor(
						existingSuperVisor, addSupervisorsID);
				for (String superVisorID : addedNewSupervisor) {

					createUserSuperVisor(mUserSupervisor.getUSERID(),
							superVisorID);
				}
				for (String superVisorID : removedSupervisor) {
					removeUserSuperVisor(mUserSupervisor.getUSERID(),
							superVisorID);
				}
			} else {
				for (String superVisorID : addedNewSupervisor) {
					createUserSuperVisor(mUserSupervisor.getUSERID(),
							superVisorID);
				}
				// Delta mode applies the remove list as given; an ID with no link is a no-op in
				// removeUserSuperVisor.
				for (int i = 0; i < removeSupervisorsID.getSupervisorIDCount(); i++) {
					removeUserSuperVisor(mUserSupervisor.getUSERID(),
							removeSupervisorsID.getSupervisorID(i).getUSERID());
				}
			}

			// This runs after the link changes, so the review sees the updated supervisor set.
			updateReferralForUser(mUserSupervisor.getUSERID());
		} finally {
			// Runs even when an earlier step throws, keyed by the user ID and the service name.
			DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(
					mUserSupervisor.getUSERID(),
					"MaintainUserSupervisorsService");
		}
	}

	/**
	 * @param userID
	 * @return List of existing supervisors for the user in the DB
	 */
	private List<IBOUserSupervisorLink> getExistingSuperVisorForUser(
			String userID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal
				.getPersistanceFactory();
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(userID);
		return factory.findByQuery("UserSupervisorLink",
				SUPERVISORSBYUSERID, params, null, false);

	}

	private Set<String> CalculateAddedSuperVisor(
			List<IBOUserSupervisorLink> existingSuperVisor,
			AddSupervisorsID addSupervisorsID) {
		Set<String> addedNewSupervisor = new HashSet<String>();
		// The set collapses repeated IDs, so each new supervisor is created once even if it is
		// listed twice.
		for (int i = 0; i < addSupervisorsID.getSupervisorIDCount(); i++) {
			addedNewSupervisor.add(addSupervisorsID.getSupervisorID(i)
					.getUSERID());
		}

		// Subtracting the existing supervisors means an already linked ID never creates a
		// duplicate row.
		for (IBOUserSupervisorLink supervisor : existingSuperVisor) {
			addedNewSupervisor.remove(supervisor.getF_SUPERVISORID());
		}

		return addedNewSupervisor;
	}

	private Set<String> CalculateRemovedSuperVisor(
			List<IBOUserSupervisorLink> existingSuperVisor,
			AddSupervisorsID addSupervisorsID) {
		Set<String> removedSupervisor = new HashSet<String>();
		for (IBOUserSupervisorLink supervisor : existingSuperVisor) {
			removedSupervisor.add(supervisor.getF_SUPERVISORID());
		}

		// Any existing supervisor that is not in the add list is left in the set and later
		// removed.
		for (int i = 0; i < addSupervisorsID.getSupervisorIDCount(); i++) {
			removedSupervisor.remove(addSupervisorsID.getSupervisorID(i)
					.getUSERID());
		}
		return removedSupervisor;
	}

	private void createUserSuperVisor(String userID, String superVisorID) {

		// A null or empty ID creates nothing, which also covers blank entries left after the set
		// differences.
		if (superVisorID != null && !superVisorID.equalsIgnoreCase("")) {
			IPersistenceObjectsFactory factory = BankFusionThreadLocal
					.getPersistanceFactory();
			IBOUserSupervisorLink userSupervisorLink = getUserSuperVisor();
			userSupervisorLink.setF_SUPERVISORID(superVisorID);
			userSupervisorLink.setF_USERID(userID);
			factory.create("UserSupervisorLink", userSupervisorLink);
		}
	}

	private void removeUserSuperVisor(String userID, String superVisorID) {

		if (superVisorID != null && !superVisorID.equalsIgnoreCase("")) {
			IPersistenceObjectsFactory factory = BankFusionThreadLocal
					.getPersistanceFactory();
			String whereClause = " WHERE f_USERID = ? AND f_SUPERVISORID = ? ";
			ArrayList<String> params = new ArrayList<String>(2);
			params.add(userID);
			params.add(superVisorID);
			// Only the first matching link is removed; no row found means nothing is removed.
			IBOUserSupervisorLink userSupervisorLink = (IBOUserSupervisorLink) factory
					.findFirstByQuery("UserSupervisorLink",
							whereClause, params, true);
			if (userSupervisorLink != null) {
				factory.remove("UserSupervisorLink", userSupervisorLink);
			}
		}
	}

	/**
	 * This method sets up the supervisors as recepient for any work item for which the current user has a work item referral
	 */
	private void updateReferralForUser(String userID) {

		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		/* get TaskService */
		ITaskService taskService = (ITaskService) sm
				.getServiceForName("TaskService");
		Map<String, Object> filter = new HashMap<String, Object>();
		// Only tasks whose raisedBy matches this user are selected; the code of 101 and the
		// factory are passed to the task service as they stand.
		filter.put("raisedBy", userID);
		taskService.reviewNotificationRecipientsForUser(101, filter,
				BankFusionThreadLocal.getPersistanceFactory());
	}

	// create New BO UserSuperVisor
	private IBOUserSupervisorLink getUserSuperVisor() {
		// Returns a fresh stateless instance per call, so each created link is a separate BO.
		return (IBOUserSupervisorLink) BankFusionThreadLocal
				.getPersistanceFactory().getStatelessNewInstance(
						"UserSupervisorLink");
	}
}
