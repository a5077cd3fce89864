/*
 * Controls a Wire connection in the diagram editor. It builds the figure through FigureFactory and
 * listens both to the Wire model and to the figure's connection-router property. From these it
 * keeps the bendpoints, bendpoint editing and line color in step. Listener registration is paired
 * across activate/deactivate and across activateFigure/deactivateFigure. Under a
 * ManhattanConnectionRouter, model bendpoints are not applied and the bendpoint edit policy is
 * removed.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.oblatro.bankfusion.resource.BankFusionColorRegistry;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.edit.policy.PairEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.WireBendpointEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.WireEndpointEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.WireXYLayoutEditPolicy;
import com.fennomex.bankfusion.bpdesigner.figures.StickyNoteFigure;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.WireBendpoint;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RelativeBendpoint;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Color;

/** 
 * An edit part for the Wire.
 */
public class WireEditPart extends AbstractConnectionEditPart implements PropertyChangeListener {

    /**
     * Created lazily on first request and reused afterwards.
     */
    private AccessibleEditPart acc;

    /**
     * Line color for a non-alternate wire whose value is true; DEAD is used when the value is
     * false.
     */
    public static final Color ALIVE = BankFusionColorRegistry.getColor(0, 74, 168);

    public static final Color DEAD = BankFusionColorRegistry.getColor(0, 0, 0);

    /**
     * Line colors for alternate-flow wires: this one when the flow is not the default alternate,
     * and the next one when it is.
     */
    private static final Color ALTERNATE_PATH_COLOR = BankFusionColorRegistry.getColor(255, 0, 0);
    
    private static final Color DEFAULT_ALTERNATE_PATH_COLOR = BankFusionColorRegistry.getColor(0, 255, 0);

    /**
     * Upon activation, attach to the model element as a property change listener.
     */
    public void activate() {
        // The model listener is added after the superclass activation and removed before the
        // superclass deactivation, so model events reach this part only while it is active.
        super.activate();
        ((Wire) getModel()).addPropertyChangeListener(this);
    }

    /**
     * Upon activation, attach to the connection router property of the connection.
     */
    public void activateFigure() {
        super.activateFigure();
        // Listening to the router property lets a router change re-sync the bendpoints and the
        // bendpoint edit policy in propertyChange.
        getFigure().addPropertyChangeListener(Connection.PROPERTY_CONNECTION_ROUTER, this);
    }

    /**
     * Creates the EditPolicies used by this EditPart.
     */
    protected void createEditPolicies() {
        installEditPolicy("pair edit policy", new PairEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new WireXYLayoutEditPolicy());
        installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new WireEndpointEditPolicy());
        // The bendpoint policy depends on the current router, so it is chosen here and chosen
        // again whenever the router changes.
        refreshBendpointEditPolicy();
    }

    /**
     * Creates a bendable wire figure, or returns null if there is no Wire model.
     * 
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        // No figure is made without a Wire model, and the methods below that use getFigure expect
        // a Wire to be set.
        if (getWire() == null) {
            return null;
        } else {
        	return FigureFactory.createNewBendableWire(getWire());
        }
    }

    /**
     * Upon deactivation, detach from the model element as a property change listener.
     */
    public void deactivate() {
        ((Wire) getModel()).removePropertyChangeListener(this);
        super.deactivate();
    }

    /**
     * Upon deactivation, detach from the connection router property of the connection.
     */
    public void deactivateFigure() {
        // Mirrors activateFigure, so the figure stops reporting router changes to this part.
        getFigure().removePropertyChangeListener(Connection.PROPERTY_CONNECTION_ROUTER, this);
        super.deactivateFigure();
    }

    /**
     * @see org.eclipse.gef.EditPart#getAccessibleEditPart()
     */
    public AccessibleEditPart getAccessibleEditPart() {
        if (acc == null)
            acc = new AbstractGraphicalEditPart.AccessibleGraphicalEditPart() {
                public void getName(AccessibleEvent e) {
                    e.result = BPDMessages.Wire_LabelText;
                }
            };
        return acc;
    }

    /**
     * Returns the casted Wire model object.
     * 
     * @return The casted Wire model object.
     */
    protected Wire getWire() {
        return (Wire) getModel();
    }

    /**
     * Returns the connection figure, colored and given a tooltip if the wire is an alternate flow.
     */
    public IFigure getWireFigure() {
        PolylineConnection line = (PolylineConnection) getFigure();
        // Besides returning the figure, this applies the alternate-flow color and tooltip, so
        // every caller also recolors an alternate flow.
        if (BPDUtil.isAlternateFlow(getWire())) {
        	AlternateFlow alternateFlow = (AlternateFlow)getWire();
        	if(BPDUtil.isDefaultAlternateFlow(getWire())) {
        		line.setForegroundColor(DEFAULT_ALTERNATE_PATH_COLOR);        		
        	} else {
        		line.setForegroundColor(ALTERNATE_PATH_COLOR);
        	}
       		// The tooltip, a sticky note with the flow's name, is attached only when the alternate
       		// flow id is non-empty; otherwise any earlier tooltip stays as it was.
       		if(!((AlternateFlow)getWire()).getAlternateFlowId().equals("")){
      			line.setToolTip(getLableFigure(((AlternateFlow)getWire()).getAlternateFlowName()));
       		}
            line.repaint();
        }
        return line;
    }
    
    public IFigure getLableFigure(String text) {
    	// A new note figure is built on each call and nothing is cached.
    	StickyNoteFigure labelFigure = new StickyNoteFigure(10);
    	labelFigure.setText(text);
    	return labelFigure;
    }

    /**
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();

        // A router change first re-syncs the bendpoints, then installs or removes the bendpoint
        // policy to suit the new router.
        if (Connection.PROPERTY_CONNECTION_ROUTER.equals(prop)) {
            refreshBendpoints();
            refreshBendpointEditPolicy();
        }

        // A "value" change recolors the wire, and through refreshVisuals it also re-syncs the
        // bendpoints.
        if ("value".equals(prop)) {
            refreshVisuals();
        }

        if ("bendpoint".equals(prop)) {
            refreshBendpoints();
        }
    }

    /**
     * Updates the figure's routing constraint from the model's bendpoints.
     */
    protected void refreshBendpoints() {
        // Under a Manhattan router the model bendpoints are not copied to the figure, and its
        // routing constraint is left as it was.
        if (getConnectionFigure().getConnectionRouter() instanceof ManhattanConnectionRouter)
            return;

        List modelConstraint = getWire().getBendpoints();
        List figureConstraint = new ArrayList();
        for (int i = 0; i < modelConstraint.size(); i++) {
            WireBendpoint wbp = (WireBendpoint) modelConstraint.get(i);
            RelativeBendpoint rbp = new RelativeBendpoint(getConnectionFigure());
            rbp.setRelativeDimensions(wbp.getFirstRelativeDimension(), wbp.getSecondRelativeDimension());
            // Weights are spread evenly between source and target and never reach 0 or 1; with 3
            // bendpoints they are 1/4, 2/4 and 3/4. A RelativeBendpoint places itself by blending
            // its offset from the source with its offset from the target according to this weight.
            rbp.setWeight((i + 1) / ((float) modelConstraint.size() + 1));
            figureConstraint.add(rbp);
        }
        // An empty model list gives an empty constraint list, which replaces any earlier
        // bendpoints.
        getConnectionFigure().setRoutingConstraint(figureConstraint);
    }

    /**
     * If the WireEditPart has ManhattanConnectionRouter set as its router, no bendpoint EditPolicy should be installed
     */
    private void refreshBendpointEditPolicy() {
        if (getConnectionFigure().getConnectionRouter() instanceof ManhattanConnectionRouter) {
            // Installing null for this role removes any bendpoint policy already installed, so
            // bendpoints cannot be edited under Manhattan routing.
            installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE, null);
        } else {
            installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE, new WireBendpointEditPolicy());
        }

    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
     */
    protected void refreshVisuals() {
        // Bendpoints are re-synced before the color is set.
        refreshBendpoints();
        refreshWires();
    }

    protected void refreshWires() {
    	// Each getWireFigure call here also reapplies the alternate-flow color and tooltip, so for
    	// alternate flows the color set on the following lines is the same one.
    	if (BPDUtil.isAlternateFlow(getWire())) {
        	AlternateFlow alternateFlow = (AlternateFlow)getWire();
        	if(BPDUtil.isDefaultAlternateFlow(getWire())) {
        		getWireFigure().setForegroundColor(DEFAULT_ALTERNATE_PATH_COLOR);        		
        	} else {
        		getWireFigure().setForegroundColor(ALTERNATE_PATH_COLOR);
        	}      		
    	} 
        else {
        	// For ordinary wires, the boolean value picks ALIVE when true and DEAD when false.
        	if (getWire().getValue()) {
        		getWireFigure().setForegroundColor(ALIVE);
        	} else {
        		getWireFigure().setForegroundColor(DEAD);
        	}    		
    	}
    }

}
