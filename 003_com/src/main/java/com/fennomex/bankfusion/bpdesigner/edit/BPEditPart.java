/*
 * Abstract graphical edit part shared by the diagram's nodes and the canvas. While active, it
 * listens to its BPSubpart model, and propertyChange turns model property names into refreshes of
 * children, incoming or outgoing wires, or the figure's bounds. Wires come from the model's out-
 * and in-connection lists and become WireEditPart objects; one already in the viewer registry is
 * reused. Anchors are looked up on the NodeFigure by terminal name or drop point. Each
 * getNodeFigure call also rebuilds a word-wrapped tooltip from the step's documentation. An open
 * request on certain step kinds opens the artifact behind the step.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.edit.policy.BPElementEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPNodeEditPolicy;
import com.fennomex.bankfusion.bpdesigner.figures.NodeFigure;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.ArtifactListDialogHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.DropRequest;

public abstract class BPEditPart extends AbstractGraphicalEditPart implements NodeEditPart, PropertyChangeListener {

    /**
     * Created on first use by getAccessibleEditPart, then kept for the life of this part.
     */
    private AccessibleEditPart acc;

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        // Without this guard a second activate would add this part as a listener twice, and each
        // model event would then refresh it twice.
        if (isActive())
            return;

        super.activate();
        getLogicSubpart().addPropertyChangeListener(this);
    }

    protected void createEditPolicies() {
        installEditPolicy("ComponentEditPolicy", new BPElementEditPolicy()); //$NON-NLS-1$
        installEditPolicy("GraphicalNodeEditPolicy", new BPNodeEditPolicy()); //$NON-NLS-1$
    }

    protected abstract AccessibleEditPart createAccessible();

    protected ConnectionEditPart createConnection(Object wire) {
        // The viewer's registry maps model objects to edit parts. If the wire's other end already
        // built its part, that same part is returned; otherwise a new WireEditPart is made. The
        // cast requires any part registered for a wire to be a WireEditPart.
        WireEditPart wirepart = (WireEditPart) getRoot().getViewer()
                .getEditPartRegistry().get(wire);
        if (wirepart == null) {
            wirepart = new WireEditPart();
            wirepart.setModel(wire);
        }
        return wirepart;
    }

    /**
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    public void deactivate() {
        // Mirror of activate: an inactive part returns early, so the listener is removed once per
        // activation.
        if (!isActive())
            return;

        super.deactivate();
        getLogicSubpart().removePropertyChangeListener(this);
    }

    protected AccessibleEditPart getAccessibleEditPart() {
        if (acc == null)
            acc = createAccessible();
        return acc;
    }

    protected BPSubpart getLogicSubpart() {
        return (BPSubpart) getModel();
    }

    /**
     * GEF builds source connection parts from this list, so outgoing wires start at this node and
     * incoming ones end here.
     */
    protected List getModelSourceConnections() {
        return getLogicSubpart().getOutConnections();
    }

    protected List getModelTargetConnections() {
        return getLogicSubpart().getInConnections();
    }
    
    /**
     * Returns the step's tooltip lines: stepDoc[0] is the step title,
     * stepDoc[1] its description.
     */
    private String[] loadStepDoc(GraphFatom graphFatom){
        // The array always has two slots, so the length check in getNodeFigure always passes for
        // steps. Slot 1 is null when the info wrapper holds nothing under "302", and a missing
        // "023" wrapper throws NullPointerException.
        String stepDoc[] = new String[2];
        Wrapper infoElement= (Wrapper)graphFatom.getBpStep().getProperty("023"); //$NON-NLS-1$
        // String concatenation never yields null here: a missing title gives the text "Step :
        // null".
        stepDoc[0] = "Step : " + (String) infoElement.getProperty("004"); //$NON-NLS-1$ //$NON-NLS-2$
        stepDoc[1] = (String) infoElement.getProperty("302"); //$NON-NLS-1$
        return stepDoc;
    }

    public NodeFigure getNodeFigure() {
        BPSubpart subpart = getLogicSubpart();
        NodeFigure nf = (NodeFigure) getFigure();
        // Only GraphFatom models carry step documentation. For any other subpart stepDoc stays
        // null, and the figure is returned without a new tooltip.
        String stepDoc[] = null;
        if (subpart instanceof GraphFatom){
            stepDoc = loadStepDoc((GraphFatom) subpart);
        }
        if(stepDoc!=null && stepDoc.length>1){
            // Anchor lookups call getNodeFigure, so a fresh tooltip figure replaces the old one
            // each time an anchor is resolved.
            IFigure fig = new RectangleFigure();
            FlowPage flowPage = new FlowPage();
            TextFlow textFlow = new TextFlow();
            StringBuffer toolTip = new StringBuffer();
            // Each non-null line gets a newline after it. For example, title "Step : Pay" with a
            // null description gives "Step : Pay\n".
            for (int i=0; i<stepDoc.length; i++) {
                if (stepDoc[i] != null) {
                    toolTip.append(stepDoc[i]);
                    toolTip.append(String.valueOf("\n")); //$NON-NLS-1$
                   }
            }
            textFlow.setText(toolTip.toString());
            // Soft word wrap breaks long lines at word boundaries, and StackLayout makes the
            // FlowPage fill the rectangle figure.
            textFlow.setLayoutManager(new ParagraphTextLayout(textFlow, ParagraphTextLayout.WORD_WRAP_SOFT));
            flowPage.add(textFlow);
            
            fig.setLayoutManager(new StackLayout());
            fig.add(flowPage);
            nf.setToolTip(fig);
        }
        return nf;
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
     */
    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connEditPart) {
        // The wire stores a terminal name for each end; the source name selects the matching
        // anchor on this node's figure.
        Wire wire = (Wire) connEditPart.getModel();
        return getNodeFigure().getConnectionAnchor(wire.getSourceTerminal());
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
     */
    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        // While a wire is being created or reconnected it has no terminal yet, so the pointer
        // location asks the figure for the anchor at that point. The request must be a DropRequest
        // or the cast fails.
        Point pt = new Point(((DropRequest) request).getLocation());
        return getNodeFigure().getSourceConnectionAnchorAt(pt);
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
     */
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connEditPart) {
        Wire wire = (Wire) connEditPart.getModel();
        return getNodeFigure().getConnectionAnchor(wire.getTargetTerminal());
    }

    /**
     * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
     */
    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        // Target-side counterpart of the drop-location lookup above, with the same DropRequest
        // requirement.
        Point pt = new Point(((DropRequest) request).getLocation());
        return getNodeFigure().getTargetConnectionAnchorAt(pt);
    }

    /**
     * Returns the name of the terminal for the given ConnectionAnchor. Simple
     * helper for identifying the name of the terminal based on the anchor.
     * 
     * @param connectionAnchor
     *            under investigation
     * @return String name of connections anchor
     */
    public final String mapConnectionAnchorToTerminal(ConnectionAnchor connectionAnchor) {
        // Reverse of the terminal-name lookup: turns an anchor back into the name a wire stores
        // for its terminal.
        return getNodeFigure().getConnectionAnchorName(connectionAnchor);
    }

    /**
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        // Names are compared literally: "Children" rebuilds child parts, "inputs" incoming wires,
        // "outputs" outgoing wires, and size or location re-places the figure; any other name is
        // ignored. A null property name passes the first three tests but throws at the size
        // comparison.
        if ("Children".equals(prop)) //$NON-NLS-1$
            refreshChildren();
        else if ("inputs".equals(prop)) //$NON-NLS-1$
            refreshTargetConnections();
        else if ("outputs".equals(prop)) //$NON-NLS-1$
            refreshSourceConnections();
        else if (prop.equals(BPSubpart.ID_SIZE) || prop.equals(BPSubpart.ID_LOCATION))
            refreshVisuals();
    }

    protected void refreshVisuals() {
        // Location and size form the parent's layout constraint. For example, location (10,20)
        // with size (80,40) places the figure over x 10 to 90 and y 20 to 60.
        Point loc = getLogicSubpart().getLocation();
        Dimension size = getLogicSubpart().getSize();
        Rectangle rect = new Rectangle(loc, size);
        ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), rect);
    }

    /**
     * On open, opens the artifact behind sub-process, external interaction,
     * start and end steps.
     */
    public void performRequest(Request req) {	
    	// Only open requests, normally a double-click, are handled; any other request does
    	// nothing. The cast requires the model to be a GraphFatom.
    	if (req.getType().equals(RequestConstants.REQ_OPEN)) {
    		GraphFatom graphFatom = (GraphFatom)getModel();
			Wrapper bpStep = graphFatom.getBpStep();
			Wrapper metaData = (Wrapper) bpStep.getMetaData().get("023"); //$NON-NLS-1$
            // The resource ID of the step's "023" metadata entry decides the outcome. Only the
            // four listed IDs open an artifact; any other step type is left alone.
            if (metaData.getResourceID().equals("BusinessProcess") || //$NON-NLS-1$
            		metaData.getResourceID().equals("ExternalInteractionStep") || //$NON-NLS-1$
            		metaData.getResourceID().equals("StartFatom") || //$NON-NLS-1$
            		metaData.getResourceID().equals("EndFatom")){ //$NON-NLS-1$

	            // The artifact name is first resolved from the step wrapper and then handed back
	            // to the same helper to open it.
	            ArtifactListDialogHelper artifactListDialogHelper = new ArtifactListDialogHelper();
	            String metaDataArtifactName = artifactListDialogHelper.findArtifactName(bpStep);
	            artifactListDialogHelper.handleOpeningSubArtifact(metaDataArtifactName);
            }
        }
    }    
}
