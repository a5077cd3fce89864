package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.WireBendpoint;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Removes the bend point at the given index of a wire; undo puts it back at the same index.
 */
public class DeleteBendpointCommand extends BendpointCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private WireBendpoint bendpoint;

    public void execute() {
        bendpoint = (WireBendpoint) getWire().getBendpoints().get(getIndex());
        getWire().removeBendpoint(getIndex());
        super.execute();
    }

    public void undo() {
        super.undo();
        getWire().insertBendpoint(getIndex(), bendpoint);
    }
}
