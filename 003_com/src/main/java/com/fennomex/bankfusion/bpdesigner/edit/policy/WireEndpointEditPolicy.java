/*
 * Changes how a wire looks while it is selected. When handles are added, the line width is set to
 * 2 and wires that are not alternate flows turn black. When handles are removed, the width is set
 * to 2 again and those wires turn gray. Alternate-flow wires keep their colour in both cases.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.edit.WireEditPart;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * @see org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy
 */
public class WireEndpointEditPolicy extends ConnectionEndpointEditPolicy {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Override to enhance the selected Wire indication
     * 
     * @see ConnectionEndpointEditPolicy#addSelectionHandles()
     */
    protected void addSelectionHandles() {
        super.addSelectionHandles();
        // The width is 2 in both methods, so only the colour marks selection.
        getConnectionFigure().setLineWidth(2);
        if (!BPDUtil.isAlternateFlow((Wire) ((WireEditPart) getHost())
                .getModel()))
            getConnectionFigure().setForegroundColor(
                    ColorConstants.black);
    }

    protected PolylineConnection getConnectionFigure() {
        // The host's figure must be a PolylineConnection for this cast.
        return (PolylineConnection) ((GraphicalEditPart) getHost()).getFigure();
    }
    /**
     * Override to revert sety the default wire tickness.
     * 
     * @see ConnectionEndpointEditPolicy#removeSelectionHandles()
     */
    protected void removeSelectionHandles() {
        super.removeSelectionHandles();
        getConnectionFigure().setLineWidth(2);
        // Gray is the unselected colour restored for wires that are not alternate flows;
        // alternate-flow colours are left untouched.
        if (!BPDUtil.isAlternateFlow((Wire) ((WireEditPart) getHost())
                .getModel()))
            getConnectionFigure().setForegroundColor(ColorConstants.gray);

    }
}
