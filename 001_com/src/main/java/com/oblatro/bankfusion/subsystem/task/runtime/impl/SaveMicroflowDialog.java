/*
 * A task dialog whose only specialisation is the exception it creates.
 * createAbstractDialogException returns a new SaveMicroflowDialogException for the TaskDialog base
 * to use. The revision string is registered with Tracer when the class loads.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.SaveMicroflowDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dialog to open for Microflow saving
 *
 */
public class SaveMicroflowDialog extends TaskDialog {

    /** RCS Revision information */
    public final static String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SaveMicroflowDialog.class.getName());  //$NON-NLS-1$

    

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskDialog#createAbstractDialogException()
     */
    protected AbstractDialogException createAbstractDialogException()
    {
        // A new exception instance is returned on each call.
        return new SaveMicroflowDialogException();
    }


}
