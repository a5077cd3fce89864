/*
 * Removes a child subpart from a diagram. setBpDiagram and setChild must supply both before
 * execute; this class overrides only execute.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;

public class RemovePartCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private BPDiagram bpDiagram;

    private BPSubpart child;


   
    /**
     * Delegates entirely to removeChild; no index is recorded, so this class cannot put the child
     * back at its old position.
     */
    public void execute(){
     this.bpDiagram.removeChild(this.child);
    }

    /**
     * @return the bpDiagram
     */
    public BPDiagram getBpDiagram() {
        return this.bpDiagram;
    }

    /**
     * @param bpDiagram the bpDiagram to set
     */
    public void setBpDiagram(BPDiagram bpDiagram) {
        this.bpDiagram = bpDiagram;
    }

    /**
     * @return the child
     */
    public BPSubpart getChild() {
        return this.child;
    }

    /**
     * @param child the child to set
     */
    public void setChild(BPSubpart child) {
        this.child = child;
    }

}
