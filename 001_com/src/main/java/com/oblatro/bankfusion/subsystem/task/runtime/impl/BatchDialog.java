/*
 * Builds the exception that a batch task dialog raises. It logs the event, then copies every task
 * held by the dialog into a new CommunicableTask with the same id, name, type, raiser, timeout
 * task name, status, comment, approval and grouping flags and details. Those copies go into a
 * BatchDialogException, which also names the transformer class to use. The copies are read from
 * getCollection at the moment the exception is created.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.exceptions.BatchDialogException;
import com.fennomex.bankfusion.tasks.CommunicableTask;
import com.fennomex.bankfusion.tasks.ICommonTask;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchDialog extends TaskDialog {
    public static final String CVS_REVISION = "$Revision: 1.1 $";
    
    /**
	 * Tracer registration
	 */
	static {
		// Runs once, when the class is loaded, so the revision string is registered with Tracer
		// before any instance exists.
		Tracer.register(CVS_REVISION);
	}

    private static final transient Log logger = LogFactory.getLog(BatchDialog.class.getName());

    @Override
    protected AbstractDialogException createAbstractDialogException() {
        logger.info("Raising Batch Dialog!");
        final BatchDialogException batchDialogException = new BatchDialogException();
        batchDialogException.addObjects(getCommunicableTasks());
        // The transformer is named by a fully qualified class name in a string, so moving or
        // renaming that class breaks this with no compile error.
        batchDialogException.setTransformer("com.oblatro.bankfusion.subsystem.task.runtime.exception.BatchExceptionTransformer");
        return batchDialogException;
    }
    
    /**
     * Returns an ArrayList in the dialog collection's iteration order, holding one new
     * CommunicableTask per task, and an empty list when the dialog holds no tasks.
     */
    private Collection <ICommonTask> getCommunicableTasks(){
        Collection <ICommonTask> communicableTasks = new ArrayList<>();
        Iterator<ITask> iterator = this.getCollection().iterator();
        CommunicableTask communicableTask = null;
        ITask task = null;
        while(iterator.hasNext()){
            task = iterator.next();
            communicableTask = new CommunicableTask();
            communicableTask.setTaskId(task.getTaskId());
            communicableTask.setName(task.getName());
            communicableTask.setType(task.getType());
            communicableTask.setRaisedBy(task.getRaisedBy());
            communicableTask.setTimeOutTaskName(task.getTimeOutTaskName());
            communicableTask.setStatus(task.getStatus());
            communicableTask.setComment(task.getComment());
            communicableTask.setApprovalRequiredFromUser(task.isApprovalRequiredFromUser());
            communicableTask.setGrouped(task.isGrouped());
            communicableTask.setDetails(task.getDetails());
            communicableTasks.add(communicableTask);
        }
        return communicableTasks;
    }

}
