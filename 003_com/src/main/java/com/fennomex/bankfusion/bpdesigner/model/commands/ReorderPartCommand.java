package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;

/**
 * This class decides the step to move and the new location of the steps
 */
public class ReorderPartCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    /**
     * Register the version.
     */
    static {
        Tracer.register(cvsRevision);
    }

    private int oldIndex;

    private int newIndex;

    private BPSubpart child;

    private BPDiagram parent;

    /**
     * Create a Reorder command
     * 
     * @param child
     *            The child whose order will be changed
     * @param parent
     *            The child's parent
     * @param oldIndex
     *            The original index of the child
     * @param newIndex
     *            The new index of the child
     */
    public ReorderPartCommand(BPSubpart child, BPDiagram parent, int oldIndex,
            int newIndex) {
        super(BPDMessages.ReorderPartCommand_Label); //$NON-NLS-1$
        this.child = child;
        this.parent = parent;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    /**
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {

        // The child is removed before it is inserted, so newIndex refers to the list without the
        // child. Moving A from 0 to 2 in [A,B,C] gives [B,C,A].
        parent.removeChild(child);
        parent.addChild(child, newIndex);
    }

    /**
     * Returns the command description.
     * 
     * @return the description
     */
    public String getDescription() {

        // The description names both ids and both indexes, so the undo and redo entries show which
        // step moved and where.
        return BPDMessages.ReorderPartCommand_Description + child.getID() + " in " + parent.getID()
                + " from index " + oldIndex + " to " + newIndex; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * @see org.eclipse.gef.commands.Command#undo()
     */
    public void undo() {

        // After removal the list matches the original without the child, so inserting at oldIndex
        // restores the exact earlier order.
        parent.removeChild(child);
        parent.addChild(child, oldIndex);

    }
}
