package com.oblatro.bankfusion.subsystem.task.runtime.exception;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Dialog exception raised when a workflow is allocated: it tells the caller to whom (user or
 * workgroup) the workflow was assigned, with a description.
 */
public class AllocateWorkflowDialogException extends AbstractDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String assignee;

    private String description;

    public AllocateWorkflowDialogException() {
        super();
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
