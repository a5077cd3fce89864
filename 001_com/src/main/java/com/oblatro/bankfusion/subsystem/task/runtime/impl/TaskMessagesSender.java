package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Default Task Message Level Only Sender
 * 
 * 
 */
public class TaskMessagesSender extends AbstractTaskMessageSender {

    /**
     * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.AbstractTaskMessageSender#sendMessage
     * (com.fennomex.bankfusion.tasks.messaging.ITaskMessage,
     * com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory,
     * java.util.Collection)
     */
	@Override
    protected void sendMessage(ITaskMessage taskMessage,
            IPersistenceObjectsFactory f,
            Collection<ITaskMessageRecipient> taskMessageRecipients) {
        // Unlike the comet and queue senders, this one never sends notifications; it only persists
        // recipients and hands them on.
        final Iterator<ITaskMessageRecipient> iter = taskMessageRecipients.iterator();
        Collection<ITaskMessageRecipient> supervisorList = new ArrayList<ITaskMessageRecipient>();
        ITaskMessageRecipient taskMessageRecipient = null;
        
        if (taskMessage.isNewMessage()) {
            // As the source message is new then persist it.
            getTasksPersistenceHelper().persistTaskMessage(taskMessage, f);
        }

        while (iter.hasNext()) {
            taskMessageRecipient = iter.next();
            taskMessageRecipient.setTaskMessage(taskMessage);
            getTasksPersistenceHelper().persistTaskMessageRecipient(taskMessageRecipient, f);
            
			supervisorList.add(taskMessageRecipient);
        }
        // The list is handed to the thread-local even when empty, and it holds the same recipient
        // objects that were persisted.
        BankFusionThreadLocal.addRecipientList(supervisorList);
        
        // The message was persisted above, so it has no older recipients to clear.
        if (taskMessage.isNewMessage()) {
            // If this is a new message then there can be no redundant
            // recipients.
            return;
        }
        // If we get here then this is not a new message so ensure there are no
        // recipients left open on this source message that
        // weren't found in the entry criteria list.
        getTasksPersistenceHelper().removeRedundantRecipients(taskMessage.getTaskMessageId(), taskMessageRecipients, f);
    }
}
