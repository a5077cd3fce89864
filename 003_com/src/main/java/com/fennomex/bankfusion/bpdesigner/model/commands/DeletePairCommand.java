/*
 * Deletes two steps together by running one DeleteFatomCommand for each inside a CompoundCommand.
 * Unless the comparator drives the command, both steps must first pass the diagram's removal
 * check. setGf1 and setGf2 supply the steps, and bpDiagram must also be set.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

public class DeletePairCommand extends DeleteCommand {
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    private GraphFatom gf1, gf2;

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        boolean pre_condition1 = true;
        boolean pre_condition2 = true;

        if (!commandSourceComparator) {
            // Both checks run even when the first one fails.
            pre_condition1 = bpDiagram.isOkToRemove(gf1);
            pre_condition2 = bpDiagram.isOkToRemove(gf2);
        }

        if (pre_condition1 && pre_condition2) {
            CompoundCommand totalDelete = new CompoundCommand();
            totalDelete.add(getDeleteCommand(gf1, bpDiagram));
            totalDelete.add(getDeleteCommand(gf2, bpDiagram));
            // Each inner command repeats its own check unless the comparator flag is passed on,
            // and gf1 is deleted before gf2.
            totalDelete.execute();
        }

    }

    private Command getDeleteCommand(GraphFatom gf, BPDiagram bpDiagram) {
        // Try to delete the given step.
        DeleteFatomCommand dc = new DeleteFatomCommand();
        dc.setGraphFatom(gf);
        dc.setBpDiagram(bpDiagram);

        if (commandSourceComparator) {
            dc.setCommandSourceComparator(true);
        }
        return dc;
    }

    public GraphFatom getGf1() {
        return gf1;
    }

    public void setGf1(GraphFatom gf1) {
        this.gf1 = gf1;
    }

    public GraphFatom getGf2() {
        return gf2;
    }

    public void setGf2(GraphFatom gf2) {
        this.gf2 = gf2;
    }
}
