/*
 * Finds the payload for a task from persisted tasks. getPayload first asks the persistence helper
 * for the task's own payload. If that is null, it loads every task in the same task list and
 * deserialises the first non-empty payload byte array. initialise only records the task and
 * message IDs; getPayload reads the ID from the task passed in.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.task.IPayloadProvider;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.util.Collection;
import java.util.Iterator;

public class StandardPayloadProvider implements IPayloadProvider {

    private static final long serialVersionUID = 1L;

    private String taskID = null;

    private String taskMessageID = null;

    /**
     * Transient, and created lazily when null, so it is rebuilt after deserialisation unless one
     * is injected.
     */
    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

    public StandardPayloadProvider(){
        
    }
    
    public String getTaskID()
    {
        return taskID;
    }

    public void setTaskID(String taskID)
    {
        this.taskID = taskID;
    }

    public String getTaskMessageID()
    {
        return taskMessageID;
    }

    public void setTaskMessageID(String taskMessageID)
    {
        this.taskMessageID = taskMessageID;
    }

    public void initialise(ITask task, ITaskMessage taskMessage)
    {
        setTaskID(task.getTaskId());
        setTaskMessageID(taskMessage.getTaskMessageId());
    }

    public Object getPayload(final ITask task, final IPersistenceObjectsFactory persistenceObjectsFactory)
    {
        Object payload = null;
        payload = getTasksPersistenceHelper().getTaskPayLoad(task.getTaskId(), persistenceObjectsFactory);
        if (payload != null)
        {
            return payload;
        }
        // If no task payload is found
        // for the task ID then search 
        // by task list ID and grab the first 
        // non-null IBOTask payload 
        String taskListID = task.getTaskListId();
        // The collection is used without a null check, so the helper must return an empty
        // collection when nothing is found.
        Collection<IBOTask> taskList = getTasksPersistenceHelper().findTasksByTaskList(taskListID, persistenceObjectsFactory);
        if (!taskList.isEmpty()){
            IBOTask ibota = null;
            for(Iterator<IBOTask> iter = taskList.iterator(); iter.hasNext();){
                ibota = iter.next();
                // Tasks with a null or zero-length payload are skipped. For example, if the list
                // holds t1 with empty bytes and t2 with data, t2's payload is converted. When a
                // conversion returns null, the loop moves on to the next task.
                if ((ibota.getF_PAYLOAD()!= null) && (ibota.getF_PAYLOAD().length > 0)){
                    payload = BankFusionIOSupport.convertFromBytes(ibota.getF_PAYLOAD(),getDynamicClassLoader());
                }
                if (payload != null){
                    break;
                }
            }
        }
        // Null when neither lookup finds a payload.
        return payload;
    }

    /**
     * @return the tasksPersistenceHelper
     */
    private ITasksPersistenceHelper getTasksPersistenceHelper()
    {
        if (tasksPersistenceHelper == null)
        {
            tasksPersistenceHelper = new TasksPersistenceHelper();
        }
        return tasksPersistenceHelper;
    }

    /**
     * @param tasksPersistenceHelper the tasksPersistenceHelper to set
     */
    public void setTasksPersistenceHelper(ITasksPersistenceHelper tasksPersistenceHelper)
    {
        this.tasksPersistenceHelper = tasksPersistenceHelper;
    }

    private DynamicClassLoader getDynamicClassLoader()
    {
        // Deserialised classes are resolved through the universal class loader from
        // ClassLoaderFactory.
        return ClassLoaderFactory.getUniversalClassLoader();
    }
    
}
