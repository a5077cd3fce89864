/*
 * Pushes notifications to UI clients through the ClientNotifier object fetched from UXFactory. The
 * three-argument send builds a payload keyed by recipient. When the extra message splits on dots
 * into exactly seven parts, the payload also gets microflow and step fields. One copy is then
 * published per comma-separated recipient, routed through the branch address when the thread-local
 * request came from a branch. sendNotification publishes a plain information text, and
 * sendUserNotification publishes a toaster message with a host status, a localised description and
 * a menu access list.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.oblatro.uxp.framework.api.notification.IUXClientNotifier;
import com.oblatro.uxp.framework.api.notification.NotificationMessage;
import com.oblatro.uxp.framework.common.utilities.UXFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CometNotifier implements INotifier {
	
	@Override
	public String getChannelId() {
		// Returns null, so this notifier reports no channel id.
		return null;
	}

	@Override
	public void send(String recipient, String type) {
		// Delegates with an empty message, so the payload carries only the recipient entry.
		this.send(recipient, type, "");
	}

	@Override
	public void send(String recipient, String type, String receivedMessage) {

		Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("recipient", recipient);
		
		// A null type, an empty type or "EventMessage" in any case are all sent as "Information".
		if (type == null || "".equals(type) || type.equalsIgnoreCase("EventMessage")){
			type = "Information";
		}

		if (receivedMessage != null && !"".equals(receivedMessage)) {
			// split takes a regular expression, so the dot is escaped. For example,
			// "a.b.c.d.e.f.g" gives seven parts, mapped in order to mfname, rmfid, mfdisplayname,
			// stepid, saction, taskId and multiPanelUnpark. Six or eight parts add nothing.
			// Trailing empty parts are dropped by split, so a message ending in an empty seventh
			// field counts as six parts and is ignored.
			String[] receiveMsg = receivedMessage.split("\\.");
			if (receiveMsg.length == 7) {
				payload.put("mfname", receiveMsg[0]);
				payload.put("rmfid", receiveMsg[1]);
				payload.put("mfdisplayname", receiveMsg[2]);
				payload.put("stepid", receiveMsg[3]);
				payload.put("saction", receiveMsg[4]);
				payload.put("taskId", receiveMsg[5]);
				payload.put("multiPanelUnpark", receiveMsg[6]);
			}
		}

		// One message object, with one payload, is published to every recipient, and its recipient
		// entry keeps the full comma-separated string.
		NotificationMessage notificationMessage = new NotificationMessage();
		notificationMessage.setMessageType(type);
		notificationMessage.setPayload(payload);

		// For example, "u1,u2" gives two publishes. Names are not trimmed, so "u1, u2" publishes
		// to " u2".
		String[] recipients = recipient.split(",");
		// Branch routing is decided once per call from the thread-local request state and applies
		// to every recipient.
		Boolean isRequestFromBranch = BankFusionThreadLocal.isRequestFromBranch();
		String branchAddress = null;
		
		if(isRequestFromBranch){
		    branchAddress  = BankFusionThreadLocal.getRequestingBranchAddress();
		}

		// The notifier is fetched from UXFactory on each call rather than kept in a field.
		IUXClientNotifier uxClientNotifier = (IUXClientNotifier) UXFactory.getObjectInstance("ClientNotifier"); 

		int iCount = 0;
		while (iCount < recipients.length) {
			// Branch requests use the overload that takes the branch address first.
			if(isRequestFromBranch){
				uxClientNotifier.publish(branchAddress, recipients[iCount], notificationMessage);
			} else {
				uxClientNotifier.publish(recipients[iCount], notificationMessage);
			}
			iCount++;
		}
	}
	
	/**
	 * This method is to invoke UX Engine to push message directly to the client
	 * @param message
	 */
	public void sendNotification(String message) {
		
		// The text is published without a recipient argument, using the single-argument publish
		// overload.
		NotificationMessage nmsg = new NotificationMessage();
		
		nmsg.setMessageType("Information");
		nmsg.setMessage(message);
	
		IUXClientNotifier uxClientNotifier = (IUXClientNotifier) UXFactory.getObjectInstance("ClientNotifier");
		uxClientNotifier.publish(nmsg);
		
	}
	
	
	/**
	 * This method is to push User status to Toaster 
	 * @param userStatus
	 */
	public void sendUserNotification(StatusEnum userStatus) {
	
		// Host status messages use the "hostStatus" type and are rendered as a toaster.
		NotificationMessage nmsg = new NotificationMessage();
		nmsg.setMessageType("hostStatus");
		nmsg.setRenderType("Toaster");
		
		List<Integer> acl = new ArrayList<Integer>();
		String messageDesc = null;
		BankFusionMessages bankFusionMessages = BankFusionMessages.getInstance();
		
		// Each listed status adds menu access values and takes a localised description, in the
		// user's locale, from a fixed event message code. ONLINE adds 1 then 0; the other listed
		// statuses add only 0. Any other status leaves the list empty and the description null.
		switch(userStatus){
		case OFFLINE:
			acl.add(0);
			messageDesc = bankFusionMessages.getFormattedEventMessage(11400216, null, BankFusionThreadLocal.getUserLocale());
			break;
		case COMM_AVAIL:
			acl.add(0);
			messageDesc =  bankFusionMessages.getFormattedEventMessage(11400241, null, BankFusionThreadLocal.getUserLocale());
			break;
		case ONLINE_PENDING:
			acl.add(0);
			messageDesc =  bankFusionMessages.getFormattedEventMessage(11400218, null, BankFusionThreadLocal.getUserLocale());
			break;
		case ONLINE:
			acl.add(1);
			acl.add(0);
			messageDesc =  bankFusionMessages.getFormattedEventMessage(11400219, null, BankFusionThreadLocal.getUserLocale());
			break;
		case FORCEDOFFLINE:
			acl.add(0);
			messageDesc =  bankFusionMessages.getFormattedEventMessage(11400217, null, BankFusionThreadLocal.getUserLocale());
			break;
			default:
				break;
		}
		
		nmsg.setMessageDesc(messageDesc);
		nmsg.setMenuACL(acl);
		// The message text is the status's own text in lower case.
		nmsg.setMessage(userStatus.getStatus().toLowerCase());
	
		
		IUXClientNotifier uxClientNotifier = (IUXClientNotifier) UXFactory.getObjectInstance("ClientNotifier");
		uxClientNotifier.publish(nmsg);
		
	}

}
