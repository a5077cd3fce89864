/*
 * For each recipient provider id in the input, asks the TaskService to review the notification
 * recipients. The TaskService is found by name in the service manager, and each call uses the
 * persistence factory bound to the current thread.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractReviewTaskForRecipientProviderId;

import java.util.HashMap;
import java.util.Map;

/**
 * This Fatom reviews the notification recipients for each of the input
 * Recipient provider Ids.
 */
public class ReviewTaskForRecipientProviderId extends
		AbstractReviewTaskForRecipientProviderId {

	public ReviewTaskForRecipientProviderId(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		ITaskService taskService = (ITaskService) sm
				.getServiceForName("TaskService");
		// The filter map is created once and stays empty here; the same instance is passed to
		// every review call in the loop.
		Map<String, Object> filter = new HashMap<String, Object>();

		// Each Integer id is unboxed to an int, so a null entry throws NullPointerException at
		// that step, after the earlier ids have already been reviewed.
		for (int recipientProviderId : getFormattedRecipientProviderIDs()) {
			taskService.reviewNotificationRecipients(recipientProviderId,
					filter, getPersistenceFactory());
		}
	}

	private Integer[] getFormattedRecipientProviderIDs() {
		return this.getF_IN_RecipientProviderIds().getRecipientProviderId();
	}

	private IPersistenceObjectsFactory getPersistenceFactory() {
		return BankFusionThreadLocal.getPersistanceFactory();
	}
}
