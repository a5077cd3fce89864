/*
 * Resolves the payload of a task for one of its messages. The task and the task message are each
 * looked up by id on the thread's persistence factory. The message's payload provider is then
 * initialised with both and asked for the payload. The output is set only when a payload was
 * found, so a null result leaves the output untouched.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.IPayloadProvider;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetTaskPayload;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

/** 
 * <CODE>
 * <PRE>
 * Class         : GetTaskPayload
 * 
 * Description   : GetTaskPayload 
 * Step Descrtiption:GetTaskPayload
 * 
 * Attributes    : No attributes.
 * 
 * </PRE>
 * </CODE>
 * */
public class GetTaskPayload extends AbstractGetTaskPayload
{

    /**
     * Holds the payload computed by the last process call; both constructors reset it to null.
     */
    private Object payload = null;

    public GetTaskPayload() {
        payload = null;
    }

    public GetTaskPayload(BankFusionEnvironment env) {
        super(env);
        payload = null;
    }

    /**
     * Execute Clip Logic
     * 
     * @param env
     * @throws BankFusionException
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        String taskId = getF_IN_TaskId();
        String taskMessageId = getF_IN_TaskMessageId();

        payload = getTaskPayload(taskId, taskMessageId);

        if (null != payload) {
            setF_OUT_Payload(payload);
        }
    }

    public Object getTaskPayload(String taskId, String taskMessageId) {

        Object payload = null;
        // A null or empty value in either id returns null at once, with no lookups.
        if (null == taskId || "".equals(taskId) || null == taskMessageId || "".equals(taskMessageId)) {
            return payload;
        } else {
            ITask task = getTask(taskId);
            ITaskMessage taskMessage = getTaskMessage(taskMessageId);
            IPayloadProvider payloadProvider = taskMessage.getPayloadProvider();
            payloadProvider.initialise(task, taskMessage);
            payload = payloadProvider.getPayload(task, getFactory());
        }

        return payload;
    }

    public ITask getTask(final String taskId) {
        return getTasksPersistenceHelper().getTask(taskId, getFactory());
    }

    public ITaskMessage getTaskMessage(final String taskMessageId) {
        return getTasksPersistenceHelper().getTaskMessage(taskMessageId, getFactory());
    }

    /**
     * A new helper is created on each call, so this class carries no helper state between lookups.
     */
    private ITasksPersistenceHelper getTasksPersistenceHelper() {
        return new TasksPersistenceHelper();
    }

    /**
     * Each lookup uses the persistence factory bound to the current thread.
     */
    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

}
