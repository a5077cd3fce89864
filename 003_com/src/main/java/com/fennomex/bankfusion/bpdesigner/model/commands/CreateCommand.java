package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Command for adding a subpart to a parent subpart.
 */
public class CreateCommand extends Command {

    /**
     * CVS Revision number.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The subpart to be added to the parent.
     */
    private BPSubpart child;
    /**
     * The dimensions of the subpart.
     */
    private Rectangle rect;
    /**
     * The parent of the subpart.
     */
    private BPDiagram parent;
    /**
     * The new index of the subpart in its new parent's list of children.
     */
    private int index = -1;

    /**
     * Public default constructor for CreateCommand.
     */
    public CreateCommand() {
        super(BPDMessages.CreateCommand_Label);
    }

    /**
     * Executes the command, which adds the subpart (child) to the parent, at the specified index. If the index is less
     * then 0 then the child is simply added to the end of the list.
     */
    @Override
    public void execute() {
        // Child and parent must be set before execute. With no rectangle the child keeps its own
        // location and size. An empty rectangle (zero or negative width or height) moves the child
        // but keeps its current size.
        if (rect != null) {
            child.setLocation(rect.getLocation());
            if (!rect.isEmpty()) {
                child.setSize(rect.getSize());
            }
        }

        // The default index of -1 appends; setIndex with 0 or more inserts at that position.
        if (index < 0) {
            parent.addChild(child);
        } else {
            parent.addChild(child, index);
        }
    }

    /**
     * Provides a string describing the command.
     * 
     * @return The description of the command.
     */
    public String getDescription() {
        String name = child.getClass().getName();
        // Keeps the simple class name: "a.b.Foo" gives "Foo". A name without dots gives
        // lastIndexOf -1 + 1 = 0, which keeps the whole name.
        name = name.substring(name.lastIndexOf(".") + 1); //$NON-NLS-1$
        return BPDMessages.CreateCommand_Description + " " + name; //$NON-NLS-1$
    }

    /**
     * Accesor to the parent BPDiagram object.
     * 
     * @return Returns the parent.
     */
    public BPDiagram getParent() {
        return parent;
    }

    /**
     * Sets the subpart to be added.
     * 
     * @param newChild
     *            The child to set.
     */
    public void setChild(BPSubpart newChild) {
        child = newChild;
    }

    /**
     * Sets the index of the subpart inside the parent's list of children.
     * 
     * @param i
     *            The index to set.
     */
    public void setIndex(int i) {
        index = i;
    }

    /**
     * Sets the dimensions of the subpart to be added.
     * 
     * @param r
     *            The rectangle to set.
     */
    public void setLocation(Rectangle r) {
        rect = r;
    }

    /**
     * Sets the parent of the subpart.
     * 
     * @param newParent
     *            The newParent to set.
     */
    public void setParent(BPDiagram newParent) {
        parent = newParent;
    }
}
