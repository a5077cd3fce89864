/*
 * Layout policy for a host whose model is a Wire. Creating any object except a BPLabel produces a
 * CreateStepOnWireCommand bound to the host wire, while labels are refused. Add, constraint-change
 * and dependant-delete requests return null. The policy also suppresses layout target feedback and
 * centres the drop on the pointer.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepOnWireCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

/**
 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy
 */
public class WireXYLayoutEditPolicy extends BPLayoutEditPolicy {
    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    protected Command createAddCommand(EditPart child, Object constraint) {
        return null;
    }

    protected Command createChangeConstraintCommand(
            EditPart child,
            Object constraint) {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request) {
        Class type = (Class) request.getNewObjectType();
        // Labels are refused before the superclass call, so no comment can be dropped on a wire.
        if (type.equals(BPLabel.class))
            return null;

        // The superclass result is ignored and the call is made only for non-label types.
        super.getCreateCommand(request);

        Wire wire = (Wire) getHost().getModel();
        CreateStepOnWireCommand stepCommand = new CreateStepOnWireCommand();
        stepCommand.setHostWire(wire);
        return updateCreateStepCommand(stepCommand, request);
    }

    protected Command getDeleteDependantCommand(Request request) {
        return null;
    }

    /**
     * Left empty so no layout target feedback is drawn over the wire.
     */
    protected void showLayoutTargetFeedback(Request req) {
    }

    protected void translate(IFigure dragSource, Point where) {
        // The point is first converted into the figure's relative coordinates, then out of its
        // parent's coordinates.
        dragSource.translateToRelative(where);
        dragSource.translateFromParent(where);
    }

    protected Point getAdjustedTranslation(CreateRequest request) {
        // Centres the new object on the pointer. For example, width 80 and height 40 give (-40,
        // -20).
        return new Point(request.getSize().width / 2,
                request.getSize().height / 2).getNegated();
    }
}
