/*
 * Deletes a RadiusNotificationRecepients row for each recipient in the input list, then clears the
 * security referral entry for each recipient name under the DeleteEmailRecipientsService key. A
 * null or empty list returns before the try block, so no referral entries are cleared in that
 * case. Otherwise the cleanup runs in a finally block, so it covers every listed name even when a
 * lookup or removal throws partway through.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusNotificationRecepients;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

public class DeleteEmailRecepientsStep extends AbstractDeleteEmailRecepientsStep implements IDeleteEmailRecepientsStep {
	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {

		Tracer.register(cvsRevision);

	}

	public DeleteEmailRecepientsStep()
	{
		super();
	}

	public DeleteEmailRecepientsStep(BankFusionEnvironment env)
	{
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		RadiusNotificationRecepientList recepientsToDelete= getF_IN_EmailRecepientsToDelete();
		if (recepientsToDelete==null || recepientsToDelete.getRecepientCount()<=0)
		{
			return;
		}
		try {
			for (int i = 0; i < recepientsToDelete.getRecepientCount(); i++) {
				ArrayList<String> params = new ArrayList<String>();
				// The name and address are upper-cased before matching. The query matches on
				// both columns, and only the first matching row is removed for each entry.
				params.add(recepientsToDelete.getRecepient(i).getName().toUpperCase());
				params.add(recepientsToDelete.getRecepient(i).getEmailAddress().toUpperCase());


				// The true flag is passed to findFirstByQuery as it stands, and the returned
				// record goes straight to remove, so each entry is expected to match an existing
				// row.
				IBORadiusNotificationRecepients emailRecepients = (IBORadiusNotificationRecepients) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("RadiusNotificationRecepients",
						"WHERE f_Name=? AND f_EmailAddress=?", params, true);
				BankFusionThreadLocal.getPersistanceFactory().remove("RadiusNotificationRecepients", emailRecepients);
			}

		} finally {
			for (int i = 0; i < recepientsToDelete.getRecepientCount(); i++) {
				// Uses the name as given, not the upper-cased form used in the query.
				DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(recepientsToDelete.getRecepient(i).getName(), "DeleteEmailRecipientsService");
			}
		}

	}
}
