package com.fennomex.bankfusion.tasks.messaging;

import com.fennomex.bankfusion.core.BankFusionException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Notification Sender will send out all notifications.
 */
public class NotificationSender implements Runnable {
	
	private static final transient Log LOG = LogFactory.getLog(NotificationSender.class.getName());

	private Collection<ITaskMessageRecipient> recipientList;

    /**
     * Constructor.
     * @param theList the list of individual receivers (potentially) belonging to multiple recipients.
     */
    public NotificationSender(Collection<ITaskMessageRecipient> theList){
        // Copies the list so removeRedundantRecipients can clear and refill it without touching
        // the caller's collection. A null argument fails here with NullPointerException.
        this.recipientList = new ArrayList<ITaskMessageRecipient>(theList);
    }

    /** 
     * This will remove all redundant recipients and send out a notification to the remaining receivers       
     * 
     * @see java.lang.Runnable#run()
     * @see NotificationSender#removeRedundantRecipients()
     * @see TaskMessageRecipient#sendNotification()
     * @see ITaskMessageRecipient
     * @see NotificationSender#recipientList
     */
    @Override
    public void run(){
        // Failures are only logged and never reach the caller of run. If one sendNotification
        // throws, the recipients after it in the list are not notified.
        try{
            // first remove those ITaskMessageRecipients that are in fact the same recipient.
            this.removeRedundantRecipients();
            // now send out the notifications
            Iterator<ITaskMessageRecipient> itr = recipientList.iterator();
            ITaskMessageRecipient tmr = null;
            while (itr.hasNext()) {
                tmr = itr.next();
                tmr.sendNotification();
            }
        }
        catch(BankFusionException bfExc){
            LOG.error(bfExc.getMessage());
        }
        catch(Exception exc){
            LOG.error(exc.getMessage());
        }
    }

    /**
     * we now remove all potentially multiple occurrences of individual recipients of various
     * ITaskMessageRecipient instances.
     */
    private void removeRedundantRecipients() {
        Iterator<ITaskMessageRecipient> itr = this.recipientList.iterator();
        ITaskMessageRecipient tmr = null;
        Map<String,ITaskMessageRecipient> tmrMap = new HashMap<String,ITaskMessageRecipient>();
        while (itr.hasNext()) {
            tmr = itr.next();
            // recipients with the same name replace each other, leaving one per name
            tmrMap.put(tmr.getName(), tmr);
        }
        // Recipients sharing a name keep only the last one in the list. After the refill,
        // notification order follows HashMap iteration, not the input order.
        recipientList.clear();
        recipientList.addAll(tmrMap.values());
    }
}
