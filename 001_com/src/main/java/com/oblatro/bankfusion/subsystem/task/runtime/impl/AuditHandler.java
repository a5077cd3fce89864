/*
 * A task handler that records who last approved a task group and when. initialise must be called
 * before handle, because handle reads the group id from the stored task. handle looks up the
 * group's TaskGroupAuditDetail row and sets its last-approved time, taken from
 * CustomAuditDateProvider, and its last-approved user, taken from the current thread's user id.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl.CustomAuditDateProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroupAuditDetail;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;

public class AuditHandler implements ITaskHandler {
	private static final long serialVersionUID = 1L;
	private ITask task;

	public void handle(IPersistenceObjectsFactory factory) throws BankFusionException {
		updateTaskGroupAuditDetail(task.getTaskGroupId(), factory);
	}

	public void initialise(ITask task) {
		setTask(task);
	}

	public ITask getTask() {
		return task;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	private void updateTaskGroupAuditDetail(String taskGroupId, IPersistenceObjectsFactory factory) {
		IBOTaskGroupAuditDetail boTaskGroupAuditDetail = (IBOTaskGroupAuditDetail) factory
				.findByPrimaryKey("TaskGroupAuditDetail", taskGroupId, false);
		// The time comes from the custom audit date provider rather than the system clock, so it
		// follows whatever date that provider supplies.
		boTaskGroupAuditDetail.setF_LASTAPPROVEDAT(CustomAuditDateProvider.getCustomAuditImpl().getDate());
		boTaskGroupAuditDetail.setF_LASTAPPROVEDBY(BankFusionThreadLocal.getUserId());
	}
}
