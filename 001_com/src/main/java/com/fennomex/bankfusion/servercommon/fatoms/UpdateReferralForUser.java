/*
 * Asks the task service to review notification recipients for tasks raised by the input user.
 * process builds a filter keyed "raisedBy" with the user ID. A recipient provider ID of 7 takes
 * the referral-specific review; any other value takes the general review with that provider ID.
 * Both calls get the thread's persistence factory.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractUpdateReferralsForUser;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

public class UpdateReferralForUser extends AbstractUpdateReferralsForUser {
    public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	public UpdateReferralForUser() {
		super();
	}

	public UpdateReferralForUser(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) {
		// The environment is not used; the thread-local persistence factory stands in for it.
		process();
	}

	public void process() {
		 IServiceManager sm = ServiceManagerFactory.getInstance()
			.getServiceManager();
		 ITaskService taskService = (ITaskService) sm.getServiceForName("TaskService");
		 Map<String,Object>filter=new HashMap<String,Object>();
		 filter.put("raisedBy", getF_IN_userId());
		 // intValue() unboxes the provider ID, so the input must be set; only the value 7 takes
		 // the referral path.
		 if(getF_IN_RecipientProviderID().intValue()==7){
		 	taskService.reviewNotificationRecipientsForReferral(7,filter, BankFusionThreadLocal.getPersistanceFactory());
		 }
		 else{
		 	taskService.reviewNotificationRecipients(getF_IN_RecipientProviderID(),filter, BankFusionThreadLocal.getPersistanceFactory());
		 }
	}
}
