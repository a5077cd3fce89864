/*
 * Builds bendpoint commands for a wire from GEF bendpoint requests. Create and move commands store
 * the absolute point, its offsets from the source and target anchor reference points, the wire
 * model, and the bendpoint index. Delete stores only the location, wire and index.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.commands.BendpointCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateBendpointCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteBendpointCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.MoveBendpointCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.BendpointEditPolicy;
import org.eclipse.gef.requests.BendpointRequest;

/**
 * @see org.eclipse.gef.editpolicies.BendpointEditPolicy
 */
public class WireBendpointEditPolicy extends BendpointEditPolicy {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see BendpointEditPolicy#getCreateBendpointCommand(BendpointRequest)
     */
    protected Command getCreateBendpointCommand(BendpointRequest request) {
        CreateBendpointCommand command = new CreateBendpointCommand();
        Point p = request.getLocation();
        command.setLocation(p);
        Point ref1 = getConnection().getSourceAnchor().getReferencePoint();
        Point ref2 = getConnection().getTargetAnchor().getReferencePoint();
        // Each offset is p minus the anchor reference. For example, p (100,50) with source
        // reference (40,20) gives (60,30), and with target reference (160,80) gives (-60,-30).
        command.setRelativeDimensions(p.getDifference(ref1), p
                .getDifference(ref2));
        // The request source's model must be a Wire for this cast.
        command.setWire((Wire) request.getSource().getModel());
        // The index gives the bendpoint's position along the wire, which the command uses to
        // insert it.
        command.setIndex(request.getIndex());
        return command;
    }

    /**
     * @see BendpointEditPolicy#getMoveBendpointCommand(BendpointRequest)
     */
    protected Command getMoveBendpointCommand(BendpointRequest request) {
        MoveBendpointCommand command = new MoveBendpointCommand();
        Point p = request.getLocation();
        command.setLocation(p);
        // References are read again on each move, so the offsets follow where the anchors are at
        // the time of the drag.
        Point ref1 = getConnection().getSourceAnchor().getReferencePoint();
        Point ref2 = getConnection().getTargetAnchor().getReferencePoint();
        command.setRelativeDimensions(p.getDifference(ref1), p
                .getDifference(ref2));
        command.setWire((Wire) request.getSource().getModel());
        command.setIndex(request.getIndex());
        return command;
    }

    /**
     * @see BendpointEditPolicy#getDeleteBendpointCommand(BendpointRequest)
     */
    protected Command getDeleteBendpointCommand(BendpointRequest request) {
        // Delete needs no anchor offsets; location, wire and index are the only values set.
        BendpointCommand command = new DeleteBendpointCommand();
        Point p = request.getLocation();
        command.setLocation(p);
        command.setWire((Wire) request.getSource().getModel());
        command.setIndex(request.getIndex());
        return command;
    }

}
