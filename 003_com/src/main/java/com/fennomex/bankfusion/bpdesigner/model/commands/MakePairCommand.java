/*
 * Links two steps to each other by storing each one's step wrapper in the other's metadata under
 * "030", so the link runs both ways. canUndo returns false, so the link cannot be undone through
 * this command.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;

public class MakePairCommand extends Command {
    private GraphFatom gf0, gf1;

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public MakePairCommand(GraphFatom gf0, GraphFatom gf1) {
        super();
        this.gf0 = gf0;
        this.gf1 = gf1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        gf0.getBpStep().getMetaData().put("030", gf1.getBpStep());
        gf1.getBpStep().getMetaData().put("030", gf0.getBpStep());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#canUndo()
     */
    public boolean canUndo() {
        return false;
    }

}
