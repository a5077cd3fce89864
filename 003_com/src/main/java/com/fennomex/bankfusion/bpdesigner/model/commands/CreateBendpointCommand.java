package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.WireBendpoint;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Adds a bend point to a wire at the given index; undo removes it again.
 */
public class CreateBendpointCommand extends BendpointCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public void execute() {
        WireBendpoint wbp = new WireBendpoint();
        wbp.setRelativeDimensions(getFirstRelativeDimension(), getSecondRelativeDimension());
        getWire().insertBendpoint(getIndex(), wbp);
        super.execute();
    }

    public void undo() {
        super.undo();
        getWire().removeBendpoint(getIndex());
    }
}
