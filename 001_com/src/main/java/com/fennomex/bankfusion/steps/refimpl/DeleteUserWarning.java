/*
 * Raises warnings before a set of users is deleted. process turns the input user list into a
 * numbered text block for one warning event. raiseWarningForReferenceUser then queries the User
 * table for each listed ID and raises a second warning naming only those IDs that other users
 * record as their reference user.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserInformation;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purpose: To raise a warning event
 */
public class DeleteUserWarning extends AbstractDeleteUserWarning {

	private static final long serialVersionUID = 1L;

	public final static String CVS_REVISION = "$Revision: 1.1.2.2 $"; //$NON-NLS-1$

	private static final transient Log logger = LogFactory.getLog(DeleteUserWarning.class.getName());

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Default process constructor.
	 */
	public DeleteUserWarning() {
		super();
	}

	public DeleteUserWarning(BankFusionEnvironment env) {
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

		UserInformation userInfo = getF_IN_UserListToDelete();
		// Entry 0 is read before the loop, so the input must hold at least one user; the loop then
		// carries on numbering from 2.
		String userList = "\n 1. " + userInfo.getUserInformation(0).getUserID();

		for (int i = 1; i < userInfo.getUserInformationCount(); i++) {

			userList += "\n " + (i + 1) + ". " + userInfo.getUserInformation(i).getUserID();
		}

		// For users A and B the text becomes "\n 1. A\n 2. B\n ".
		userList += "\n ";

		Object[] objects = { userList };
		BusinessEventSupport.getInstance().raiseBusinessWarningEvent(10300236, objects, logger, env);

		raiseWarningForReferenceUser(userInfo, env);

	}

	private void raiseWarningForReferenceUser(UserInformation userInfo, BankFusionEnvironment env) {
		String userList = "";
		List listOfusers = null;

		boolean isDeletedUserReferenceUser = false;

		// Numbering counts only matching users, so if only the second of three IDs matches, the
		// text becomes "\n 1. " plus that ID, followed by "\n\n".
		int count = 1;
		for (int i = 0; i < userInfo.getUserInformationCount(); i++) {

			String userID = userInfo.getUserInformation(i).getUserID();

			ArrayList<String> params = new ArrayList<String>();
			params.add(userID.toUpperCase());
			// Both the ID and the stored column are upper-cased, so the match ignores case.
			listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User",
					"WHERE UPPER ( f_REFERENCEUSERNAME ) = ?", params, false);

			if (listOfusers.size() > 0) {
				userList += "\n " + count + ". " + userInfo.getUserInformation(i).getUserID();
				isDeletedUserReferenceUser = true;
				count++;
			}
		}

		userList += "\n" + "\n";

		// The second warning is raised only when at least one ID matched; otherwise the built text
		// is dropped.
		if (isDeletedUserReferenceUser) {
			Object[] objects = { userList };
			BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400116, objects, logger, env);
		}

	}

}
