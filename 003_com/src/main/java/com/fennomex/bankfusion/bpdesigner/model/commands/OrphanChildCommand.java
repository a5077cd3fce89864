/*
 * Removes a subpart from a diagram with undo support. execute records the child's position among
 * the diagram's children before removing it, undo reinserts it at that position, and redo removes
 * it again. setParent and setChild must be called first.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.gef.commands.Command;

public class OrphanChildCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private BPDiagram diagram;
    private BPSubpart child;
    /**
     * Set by execute through indexOf, so it is -1 when the child was not among the children; redo
     * keeps the value from the first execute.
     */
    private int index;

    public OrphanChildCommand() {

        super(BPDMessages.OrphanChildCommand_Label); //$NON-NLS-1$
    }
    public void execute() {

        List children = diagram.getChildren();
        index = children.indexOf(child);
        diagram.removeChild(child);
    }

    public void redo() {
        
        diagram.removeChild(child);
    }

    public void setChild(BPSubpart child) {

        this.child = child;
    }

    public void setParent(BPDiagram parent) {
        this.diagram = parent;
    }

    public void undo() {

        diagram.addChild(child, index);
    }
}
