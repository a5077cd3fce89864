/*
 * Graphical edit part for the whole diagram canvas. It draws the diagram as an opaque freeform
 * layer with a 5-pixel margin and turns drags on empty space into marquee selection. It supplies
 * no connection anchors, since all four anchor lookups return null. Its refreshVisuals does not
 * position a figure: it picks the connection layer's router from the diagram's router setting.
 * propertyChange reruns it on a "router" event and passes every other property to BPEditPart's
 * handler.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPDiagramEditPolicy;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeEvent;

import org.eclipse.draw2d.AutomaticRouter;
import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FanRouter;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.tools.MarqueeDragTracker;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleEvent;

/**
 * The EditPart for the {@link BPDiagram }model.
 */
public class BPDiagramEditPart extends BPContainerEditPart implements LayerConstants {

    public static final String cvsRevision = "$Revision: 1.5 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Exposes the diagram label text as the accessible name.
     */
    protected AccessibleEditPart createAccessible() {
        // The container superclass names the diagram by its toString; the canvas instead always
        // reports one fixed message text.
        return new AccessibleGraphicalEditPart() {

            public void getName(AccessibleEvent e) {
                e.result = BPDMessages.LogicDiagram_LabelText;
            }
        };
    }

    /**
     * Override to prevent parent's from creating Edit Policies we do not need.
     * 
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // In GEF, GRAPHICAL_NODE_ROLE and COMPONENT_ROLE are the "GraphicalNodeEditPolicy" and
        // "ComponentEditPolicy" keys. So the null install removes the BPNodeEditPolicy that
        // BPEditPart installed, and the last call replaces its BPElementEditPolicy with the
        // diagram policy.
        super.createEditPolicies();
        installEditPolicy(EditPolicy.NODE_ROLE, null);
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, null);
        installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, null);
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new BPDiagramEditPolicy());
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        // FreeformLayer with FreeformLayout lets children sit at any coordinate, even negative
        // ones, with the canvas extent following them. The Rectangle constraints set in
        // BPEditPart.refreshVisuals are applied here.
        Figure f = new FreeformLayer();
        f.setLayoutManager(new FreeformLayout());
        f.setBorder(new MarginBorder(5));
        f.setOpaque(true);
        return f;
    }

    /**
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        // Every drag that starts on the canvas itself becomes a rubber-band selection, whatever
        // the request.
        return new MarqueeDragTracker();
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
     */
    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
        // All four anchor methods return null, so the canvas never provides an end point for a
        // wire.
        return null;
    }

    public ConnectionAnchor getSourceConnectionAnchor(int x, int y) {
        return null;
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
     */
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
        return null;
    }

    public ConnectionAnchor getTargetConnectionAnchor(int x, int y) {
        return null;
    }

    /**
     * @see BPEditPart#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ("router".equals(evt.getPropertyName())) //$NON-NLS-1$
            refreshVisuals();
        else
            super.propertyChange(evt);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
     */
    protected void refreshVisuals() {
        // A new router is built on every refresh and replaces the layer's previous one;
        // antialiasing is switched on each time as well.
        ConnectionLayer cLayer = (ConnectionLayer) getLayer(CONNECTION_LAYER);
        cLayer.setAntialias(SWT.ON);
        // Manual routing puts a FanRouter, which spreads apart wires sharing the same end points,
        // in front of a BendpointConnectionRouter that follows stored bendpoints. The
        // shortest-path router steers around the children of this canvas figure. Any other setting
        // gets right-angle Manhattan routing.
        if (getBPDiagram().getConnectionRouter().equals(BPDiagram.ROUTER_MANUAL)) {
            AutomaticRouter router = new FanRouter();
            router.setNextRouter(new BendpointConnectionRouter());
            cLayer.setConnectionRouter(router);

        } else if (getBPDiagram().getConnectionRouter().equals(BPDiagram.ROUTER_SHORTESTPATH)) {
            cLayer.setConnectionRouter(new ShortestPathConnectionRouter(getFigure()));
        } else
            cLayer.setConnectionRouter(new ManhattanConnectionRouter());
    }

}
