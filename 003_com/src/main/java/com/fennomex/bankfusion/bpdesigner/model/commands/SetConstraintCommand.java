package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Moves and resizes a part of the diagram to the bounds the layout policy computed; undo puts
 * back the old location and size.
 */
public class SetConstraintCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Point newPos;

    private Dimension newSize;

    private Point oldPos;

    private Dimension oldSize;

    private BPSubpart part;

    /**
     * Records the old bounds and applies the new ones.
     */
    public void execute() {
        oldSize = part.getSize();
        oldPos = part.getLocation();
        redo();
    }

    /**
     * "Resize" when the size changes, "Location" when the part is only moved.
     */
    public String getLabel() {
        if (oldSize != null && newSize != null && oldSize.equals(newSize)) {
            return BPDMessages.SetLocationCommand_Label_Location;
        }
        return BPDMessages.SetLocationCommand_Label_Resize;
    }

    public String getDescription() {
        return BPDMessages.SetLocationCommand_Description + " " + part.getID(); //$NON-NLS-1$
    }

    public void redo() {
        part.setSize(newSize);
        part.setLocation(newPos);
    }

    /**
     * Sets the new bounds: the rectangle's location and size.
     */
    public void setLocation(Rectangle r) {
        setLocation(r.getLocation());
        setSize(r.getSize());
    }

    public void setLocation(Point p) {
        newPos = p;
    }

    public void setPart(BPSubpart part) {
        this.part = part;
    }

    public void setSize(Dimension p) {
        newSize = p;
    }

    public void undo() {
        part.setSize(oldSize);
        part.setLocation(oldPos);
    }
}
