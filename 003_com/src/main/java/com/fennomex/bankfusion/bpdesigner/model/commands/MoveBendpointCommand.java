package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.WireBendpoint;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Moves the bend point at the given index of a wire to new offsets; undo puts back the old bend
 * point.
 */
public class MoveBendpointCommand extends BendpointCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private WireBendpoint oldBendpoint;

    public void execute() {
        WireBendpoint bp = new WireBendpoint();
        bp.setRelativeDimensions(getFirstRelativeDimension(), getSecondRelativeDimension());
        setOldBendpoint((WireBendpoint) getWire().getBendpoints().get(getIndex()));
        getWire().setBendpoint(getIndex(), bp);
        super.execute();
    }

    protected WireBendpoint getOldBendpoint() {
        return oldBendpoint;
    }

    public void setOldBendpoint(WireBendpoint bp) {
        oldBendpoint = bp;
    }

    public void undo() {
        super.undo();
        getWire().setBendpoint(getIndex(), getOldBendpoint());
    }
}
