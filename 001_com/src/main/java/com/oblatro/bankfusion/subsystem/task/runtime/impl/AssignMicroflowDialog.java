/*
 * A task dialog that, when its exception is built, fills an AllocateWorkflowDialogException from
 * the first task in its collection. The task's user detail, or else its workgroup, becomes the
 * assignee, and the task's comment becomes the description. Results are passed on by naming a
 * transformer class as a string.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.runtime.constant.ITasksConstants;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AllocateWorkflowDialogException;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class AssignMicroflowDialog extends TaskDialog 
{

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static
	{
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Holds the first task once it has been found; later changes to the collection do not replace
	 * it.
	 */
	private ITask task = null;

	@Override
	protected AbstractDialogException createAbstractDialogException() 
	{
		AllocateWorkflowDialogException allocateWorkflowDialogException = new AllocateWorkflowDialogException();
		// This local shadows the field; getTask fills the field on the first call and returns it.
		ITask task = getTask ( );
		allocateWorkflowDialogException.setAssignee(getAssignee(task));
		allocateWorkflowDialogException.setDescription(getDescription(task));
		// The transformer is named by a string, so renaming that class will not be caught at
		// compile time.
		allocateWorkflowDialogException.setTransformer("com.oblatro.bankfusion.subsystem.task.runtime.exception.AllocateWorkflowExceptionTransformer");
		return allocateWorkflowDialogException;
	}

	protected ITask getTask ( )
	{
		// Returns null while the collection is empty and does not cache anything then, so a later
		// call can still pick up a task.
		if ( task == null )
		{
			// We just need a launcher task so take as a given that the one we
			// want is there
			if ( getCollection ( ).size ( ) == 0 )
				return null;
			Iterator<ITask> iterator = getCollection ( ).iterator ( );
			// Which task counts as first follows the collection's iteration order.
			task = iterator.next ( );
		}
		return task;
	}

	protected String getAssignee(ITask task)
	{
		Map<String, Serializable> details = task.getDetails();
		String assignee = (String)details.get(ITasksConstants.TASK_DETAIL_USER_KEY);
		// A null or empty user name falls back to the workgroup. For example, user "" with
		// workgroup "Ops" gives "Ops".
		if (assignee == null
				|| assignee.length() == 0)
		{
			assignee = (String)details.get(ITasksConstants.TASK_DETAIL_WORKGROUP_KEY);
		}
		// Only null is replaced with "". An empty workgroup value is returned as it is, and a user
		// and workgroup that are both null give "".
		if (assignee == null )
		{
			assignee = "";
		}
		return assignee;
	}

	protected String getDescription(ITask task)
	{
		return task.getComment();
	}

}
