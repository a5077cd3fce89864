package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.oblatro.bankfusion.subsystem.task.ITaskMessagesSender;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class that resolves recipients and persists messages; subclasses perform the actual
 * delivery through the abstract sendMessage.
 */
public abstract class AbstractTaskMessageSender implements ITaskMessagesSender {

    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

    /**
     * Sends all messages associated with the provided task.
     * 
     * @param task the task to send the messages for
     * @param factory the persistence object identifier factory
     */
    public void sendMessages(ITask task, IPersistenceObjectsFactory factory) {
    	
        Iterator<ITaskMessage> iterator = task.getTaskMessages().getCollection().iterator();
        ITaskMessage taskMessage = null;
        Collection<ITaskMessageRecipient> parentTaskRecipients = null;
        // An "Alert" also goes to the recipients of its original task. The task type must not be
        // null, or equals throws.
        if (task.getType().equals("Alert")) {
            // The parent task is loaded through the thread-local factory, not through the factory
            // that was passed in.
            IPersistenceObjectsFactory publicFactory = BankFusionThreadLocal.getPersistanceFactory();
            ITask parentTask = getTasksPersistenceHelper().getTask(task.getOriginalTaskId(), publicFactory);
            parentTaskRecipients = getParentTaskRecipients(parentTask, publicFactory);
        }
        while (iterator.hasNext()) {
            taskMessage = iterator.next();
            // The task is set before sending so that each recipients provider resolves against
            // this task.
            taskMessage.setTask(task);
            taskMessage.setNewMessage(true);
            // The parent list is null when the parent has no messages; the alert then falls back
            // to its own recipients.
            if (parentTaskRecipients != null) {
                sendMessage(taskMessage, parentTaskRecipients, factory);
            } else {
                sendMessage(taskMessage, factory);
            }
        }
    }

    /**
     * Sends a message to its own recipient list, or to the recipients of its
     * recipients provider when that list is empty
     * 
     * @param taskMessage the message to send
     * @param factory the persistence object identifier factory
     */
    public void sendMessage(ITaskMessage taskMessage, IPersistenceObjectsFactory factory) {

        Collection<ITaskMessageRecipient> taskMessageRecipients = null;
        // The message's own list is used only when it is non-null and non-empty; otherwise its
        // recipients provider is asked.
        if (taskMessage.getRecipientList() != null && taskMessage.getRecipientList().size() > 0) {
            taskMessageRecipients = taskMessage.getRecipientList();
        } else {
            taskMessageRecipients = getTaskMessageRecipients(taskMessage, factory);
        }
        sendMessage(taskMessage, factory, taskMessageRecipients);

    }

    /**
     * Sends a message to a collection of message recipients
     * 
     * @param taskMessage a task message
     * @param parentTaskRecipients a collection of task message recipients
     * @param factory the persistence object identifier factory
     */
    private void sendMessage(ITaskMessage taskMessage, Collection<ITaskMessageRecipient> parentTaskRecipients,
        IPersistenceObjectsFactory factory) {
        Collection<ITaskMessageRecipient> taskMessageRecipients = getTaskMessageRecipients(taskMessage, factory);
        // This adds to the collection the provider returned, with no de-duplication, so a
        // recipient known to both appears twice.
        taskMessageRecipients.addAll(parentTaskRecipients);
        sendMessage(taskMessage, factory, taskMessageRecipients);
    }

    /**
     * Gets the collection of message recipients for the task provided
     * 
     * @param parentTask a task to return the recipients for
     * @param factory the persistence object identifier factory
     * @return a collection of task message recipients
     */
    private Collection<ITaskMessageRecipient> getParentTaskRecipients(ITask parentTask, IPersistenceObjectsFactory factory) {
        ITaskMessages taskMessages = parentTask.getTaskMessages();
        if (taskMessages != null) {
            Collection<ITaskMessage> messages = taskMessages.getCollection();
            // The capacity is the message count, not the recipient count; the list grows as
            // needed.
            Collection<ITaskMessageRecipient> totalTaskMessageRecipients = new ArrayList<ITaskMessageRecipient>(messages.size());
            for (ITaskMessage message : messages) {
                // The parent task must be set first so that the provider returns the parent's
                // recipients.
                message.setTask(parentTask);
                Collection<ITaskMessageRecipient> taskMessageRecipients = message.getRecipientsProvider().getRecipients(factory);
                totalTaskMessageRecipients.addAll(taskMessageRecipients);
            }
            return totalTaskMessageRecipients;
        }
        // Null here means the parent task has no message collection.
        return null;
    }

    /**
     * Populates the recipients for the task message provided
     * 
     * @param taskMessage the task message
     * @param factory the persistence object identifier factory
     * @return a collection of task message recipients
     */
    private Collection<ITaskMessageRecipient> getTaskMessageRecipients(ITaskMessage taskMessage, IPersistenceObjectsFactory factory) {
        IRecipientsProvider recipientsProvider = taskMessage.getRecipientsProvider();
        return recipientsProvider.getRecipients(factory);
    }

    /**
     * @return the tasksPersistenceHelper
     */
    protected ITasksPersistenceHelper getTasksPersistenceHelper ( )
    {
        // Lazily creates the default helper unless one was injected through the setter.
        if(tasksPersistenceHelper == null){
            tasksPersistenceHelper = new TasksPersistenceHelper();
        }
        return tasksPersistenceHelper;
    }
    
    /**
     * Sends a message to a collection of message recipients
     *
     * @param iboTaskMessageList list of parked message
     * @param factory the persistence object identifier factory
     * @param taskMessageRecipients a collection of task message recipients
     */
    public void sendMessage(List<IBOTaskMessage> iboTaskMessageList,
            IPersistenceObjectsFactory factory, List<ITaskMessageRecipient> taskMessageRecipients) {

        // A copy is taken before persisting and is published to the thread-local recipient list
        // afterwards.
        Collection<ITaskMessageRecipient> supervisorList = new ArrayList<ITaskMessageRecipient>();
        supervisorList.addAll(taskMessageRecipients);
        
        Map<String, List> recepientListWithTasks = new HashMap<String, List>();
        
        // This result replaces the empty map created just above.
        recepientListWithTasks = getTasksPersistenceHelper()
        .populateTaskMessagesForRecepient(taskMessageRecipients, factory);

        // Each message is persisted once per recipient: 3 messages and 2 recipients give 6 calls.
        for (int i = 0; i < iboTaskMessageList.size(); i++) {
            for (int j = 0; j < taskMessageRecipients.size(); j++) {
                getTasksPersistenceHelper().persistTaskMessageRecipient(taskMessageRecipients.get(j),
                        factory, iboTaskMessageList.get(i),recepientListWithTasks);
            }
        }
        BankFusionThreadLocal.addRecipientList(supervisorList);
    }
    
    /**
     * @param tasksPersistenceHelper the tasksPersistenceHelper to set
     */
    public void setTasksPersistenceHelper ( ITasksPersistenceHelper tasksPersistenceHelper )
    {
        this.tasksPersistenceHelper = tasksPersistenceHelper;
    }

    /**
     * The concrete implementation should send the specified messages
     * to the list of recipients
     * 
     * @param taskMessage the message to send
     * @param factory the persistence object identifier factory
     * @param taskMessageRecipients a collection of task message recipients
     */
    protected abstract void sendMessage(ITaskMessage taskMessage, IPersistenceObjectsFactory factory,
        Collection<ITaskMessageRecipient> taskMessageRecipients);

}
