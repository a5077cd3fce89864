/*
 * Builds the exception that raises a referral dialog for the tasks this dialog holds. When the
 * inherited TaskDialog machinery asks for its exception, the overriding method creates a
 * ReferralDialogException and attaches one CommunicableTask per task in getCollection(). It also
 * names the transformer class by a string. getCommunicableTasks fills each CommunicableTask field
 * by field from the matching ITask getter.
 */
package com.fennomex.bankfusion.tasks.dialogs;

import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskDialog;
import com.fennomex.bankfusion.exceptions.ReferralDialogException;
import com.fennomex.bankfusion.tasks.CommunicableTask;
import com.fennomex.bankfusion.tasks.ICommonTask;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReferralDialog extends TaskDialog{
    public static final String CVS_REVISION = "$Revision: 1.1 $";
    static {
        Tracer.register(CVS_REVISION);
    }
    private static final transient Log logger = LogFactory.getLog(ReferralDialog.class.getName());
    
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskDialog#createAbstractDialogException()
	 */
	@Override
	protected AbstractDialogException createAbstractDialogException() {
	    logger.info("Raising Referral Dialog!");
	    ReferralDialogException referralDialogException = new ReferralDialogException();
	    // The tasks are gathered when the exception is created, so the exception reflects whatever
	    // the dialog's collection holds at that moment.
	    referralDialogException.addObjects(getCommunicableTasks());
	    // The transformer is named by a fully qualified class name in a string, so renaming that
	    // class is not caught at compile time.
	    referralDialogException.setTransformer("com.oblatro.bankfusion.subsystem.task.runtime.exception.ReferralExceptionTransformer");
	    return referralDialogException;
	}
	
	
	/**
	 * Returns one entry per task, in the collection's iteration order, and an empty list when the
	 * dialog holds no tasks.
	 */
	private Collection<ICommonTask> getCommunicableTasks() {
	    Collection<ICommonTask> commTasks = new ArrayList<ICommonTask>();
	    Iterator<ITask> itr = this.getCollection().iterator();
	    ITask task = null;
	    CommunicableTask commTask = null; 
	    while(itr.hasNext()) {
	        task = itr.next();
	        commTask = new CommunicableTask();
	        commTask.setTaskId(task.getTaskId());
	        commTask.setName(task.getName());
	        commTask.setType(task.getType());
	        commTask.setRaisedBy(task.getRaisedBy());
	        commTask.setTimeOutTaskName(task.getTimeOutTaskName());
	        commTask.setStatus(task.getStatus());
	        commTask.setComment(task.getComment());
	        commTask.setApprovalRequiredFromUser(task.isApprovalRequiredFromUser());
	        commTask.setGrouped(task.isGrouped());
	        commTask.setDetails(task.getDetails());
	        commTasks.add(commTask);
	    }
	    return commTasks;
	}
	
}
