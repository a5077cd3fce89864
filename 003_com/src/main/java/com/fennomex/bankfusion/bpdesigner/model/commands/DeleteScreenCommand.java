/*
 * Behaves exactly like DeleteMessageCommand: its execute only delegates to the parent, so the same
 * message and tag removal applies.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.utils.Tracer;

public class DeleteScreenCommand extends DeleteMessageCommand {
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        super.execute();
    }

}
