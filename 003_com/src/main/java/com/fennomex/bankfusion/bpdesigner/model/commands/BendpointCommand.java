package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

/**
 * Base of the commands that change a bend point of a wire: the wire, the index of the bend point
 * in its list, the place the user chose and the bend point's offsets from the wire's source and
 * target ends.
 */
public class BendpointCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected int index;

    protected Point location;

    protected Wire wire;

    private Dimension d1;

    private Dimension d2;

    protected Dimension getFirstRelativeDimension() {
        return d1;
    }

    protected Dimension getSecondRelativeDimension() {
        return d2;
    }

    protected int getIndex() {
        return index;
    }

    protected Point getLocation() {
        return location;
    }

    protected Wire getWire() {
        return wire;
    }

    public void redo() {
        execute();
    }

    /**
     * Sets the offsets of the bend point: dim1 from the source end, dim2 from the target end.
     */
    public void setRelativeDimensions(Dimension dim1, Dimension dim2) {
        d1 = dim1;
        d2 = dim2;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setLocation(Point p) {
        location = p;
    }

    public void setWire(Wire w) {
        wire = w;
    }
}
