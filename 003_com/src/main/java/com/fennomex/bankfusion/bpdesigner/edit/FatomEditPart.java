/*
 * Displays a GraphFatom node in the GEF diagram editor. FigureFactory builds the figure, and its
 * bounds are set in the parent's layout from the model location and the size of the figure's
 * background image. Edit policies and accessibility hooks are also installed. Visuals are
 * refreshed when the "ID" property changes and on every selection change, and other property
 * changes go to the superclass. The figure and model are cast to FatomFigure and GraphFatom, so
 * the model must be a GraphFatom.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.edit.policy.FatomEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.FatomXYLayoutEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.PairEditPolicy;
import com.fennomex.bankfusion.bpdesigner.figures.FatomFigure;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleAnchorProvider;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;

public class FatomEditPart extends BPEditPart {

    /**
     * Screen-reader support: the name is the palette label for creating a fatom, and the value is
     * the model's ID, read at each request so it follows ID changes.
     */
    protected AccessibleEditPart createAccessible() {
        return new AbstractGraphicalEditPart.AccessibleGraphicalEditPart() {
            public void getName(AccessibleEvent e) {
                e.result = BPDMessages.LogicPlugin_Tool_CreationTool_Fatom_Label;
            }

            public void getValue(AccessibleControlEvent e) {
                e.result = getFatomModel().getID();
            }
        };
    }

    /**
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // The superclass policies are installed first, so the component and layout policies
        // installed below replace any policy it set for those roles; the pair policy is keyed by a
        // plain string, not a predefined role.
        super.createEditPolicies();
        installEditPolicy("pair edit policy", new PairEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new FatomEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new FatomXYLayoutEditPolicy());

    }

    /**
     * Returns a new FatomFigure
     * 
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        return FigureFactory.createNewFatom((GraphFatom) getModel());
    }

    /**
     * Provides the anchor locations for accessibility support.
     */
    public Object getAdapter(Class key) {
        // Only the accessible anchor provider key is answered here, with the anchor lists rebuilt
        // from the figure's current anchors on each call; every other key goes to the superclass.
        if (key == AccessibleAnchorProvider.class)
            return new DefaultAccessibleAnchorProvider() {
                public List getSourceAnchorLocations() {
                    List sourceLocations = new ArrayList();
                    Vector sourceAnchors = getNodeFigure().getSourceConnectionAnchors();
                    for (int i = 0; i < sourceAnchors.size(); i++) {
                        ConnectionAnchor anchor = (ConnectionAnchor) sourceAnchors.get(i);
                        // offset the location slightly upwards
                        sourceLocations.add(anchor.getReferencePoint().getTranslated(0, -3));
                    }
                    return sourceLocations;
                }

                public List getTargetAnchorLocations() {
                    // offset the location slightly downwards
                    List sourceLocations = new ArrayList();
                    Vector sourceAnchors = getNodeFigure().getTargetConnectionAnchors();
                    for (int i = 0; i < sourceAnchors.size(); i++) {
                        ConnectionAnchor anchor = (ConnectionAnchor) sourceAnchors.get(i);
                        // Target anchor points are moved 3 pixels down, mirroring the upward shift
                        // of source anchors: a reference point at (40, 20) is reported as (40, 23)
                        // here and as (40, 17) among the source locations.
                        sourceLocations.add(anchor.getReferencePoint().getTranslated(0, 3));
                    }
                    return sourceLocations;
                }
            };
        return super.getAdapter(key);
    }

    /**
     * @return FatomFigure as casted from getFigure()
     */
    public FatomFigure getFatomFigure() {
        return (FatomFigure) getFigure();
    }

    /**
     * @return GraphFatom as casted from getModel()
     */
    protected GraphFatom getFatomModel() {
        return (GraphFatom) getModel();
    }
    
    /**
     * Refreshes the visuals when the ID changes, otherwise delegates to the superclass.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // An ID change only needs a layout refresh, and in that case the event is not passed to
        // the superclass.
        if (evt.getPropertyName().equals("ID"))
            refreshVisuals();
        else
            super.propertyChange(evt);
    }
    
    
    public void setSelected(int value) {
        super.setSelected(value);
        refreshVisuals();
    }

    public void refreshVisuals() {
        Point loc = getLogicSubpart().getLocation();
        // The size comes from the background image bounds, not from the model, so the node lays
        // out at the image's pixel size; for example, a 32 by 32 image at location (100, 50) gives
        // bounds (100, 50, 32, 32).
        Dimension size = new Dimension(getFatomFigure().getBackgroundImage());
        Rectangle r = new Rectangle(loc, size);
        ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
    }

}
