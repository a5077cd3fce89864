/*
 * Reads a notify-supervisors input and, when its notify type is NOTIFY_USERS, sends a
 * "NotifyUsers" notification to each listed supervisor through the task service's configured
 * notifier. The outcome is written as "Success" or "Fail" into the output response bean. Any other
 * or missing type yields "Fail" and nothing is sent.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotificationResponseMessage;
import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/*
 * This BusinessStep is used to send notifications
 * 
 */
public class NotificationStepImpl extends AbstractNotificationStep {
	
    private static final String NOTIFY_USERS = "NOTIFY_USERS";

    public  NotificationStepImpl(BankFusionEnvironment env) {
        super(env);
    }
   
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    	NotifySupervisors notifySupervisors = getF_IN_NotifySupervisorsInput();
    	
    	/* Response valid values : Success or Fail */
        String response = "Fail";
    	String notifyType = notifySupervisors.getNotifytype();
    	
    	// The null check comes first, so a missing notify type falls through to "Fail" instead of
    	// throwing.
    	if (notifyType != null && notifyType.equals(NOTIFY_USERS)) {
    		notifyUsers(notifySupervisors);
    		// "Success" is set even when the supervisor count is zero and no notification goes
    		// out.
    		response = "Success";
    	}
      
        /* Setting the OutPut Bean object with Response */
    	NotificationResponseMessage notificationResponseMessage = getF_OUT_NotificationResult();
    	notificationResponseMessage.setResult(response);
    	
    }

    /*
     * Notify users
     * 
     * @param notifySupervisors
     */
    private void notifyUsers(NotifySupervisors notifySupervisors) {
    	if (notifySupervisors.getSupervisorsCount() > 0)
    		sendNotification(notifySupervisors.getSupervisors(), "NotifyUsers");
    }
    
    /*
     * Send notification
     * 
     * @param usersList
     * @param notifyType
     */
    private void sendNotification(String[] usersList, String notifyType) {
    	for (String user : usersList) {
    		// The notifier is looked up afresh for each user rather than once before the loop.
    		INotifier notifier = TaskService.getNotifierConfig().getNotifier();
    		notifier.send(user, notifyType);
    	}
    }
}
