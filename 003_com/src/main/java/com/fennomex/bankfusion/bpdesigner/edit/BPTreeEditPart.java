/*
 * Outline-tree edit part for one model element. While active it listens to its BPSubpart. A
 * "Children" event rebuilds child parts; any other event refreshes the tree item's icon and text,
 * plus its colour for attributes. It also keeps its own PropertyChangeSupport so other objects can
 * listen to this part. The component policy depends on the model type. By default the element has
 * no tree children, which BPContainerTreeEditPart overrides.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPDiagramEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPElementEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPTreeNodeEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.FatomEditPolicy;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class BPTreeEditPart extends AbstractTreeEditPart implements PropertyChangeListener {

    public static final String cvsRevision = "$Revision: 1.10 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Transient, so the listener list is not serialized. Events fired through firePropertyChange
     * reach only listeners added here, not those on the model.
     */
    protected transient PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public BPTreeEditPart(Object model) {
        super(model);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removePropertyChangeListener(l);
    }

    protected void firePropertyChange(String prop, Object old, Object newValue) {
        listeners.firePropertyChange(prop, old, newValue);
    }

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        super.activate();
        getBPSubpart().addPropertyChangeListener(this);

        // The root part's widget is the Tree itself, which has no expanded state. Only TreeItem
        // widgets take the model's expanded flag.
        if (getWidget() instanceof Tree)
            return;
        ((TreeItem) getWidget()).setExpanded(getBPSubpart().isExpanded());
    }

    protected void createEditPolicies() {
        EditPolicy component;
        // GraphFatom is tested before BPDiagram, so it wins for a model that is both. Every other
        // subpart gets the generic element policy.
        if (getModel() instanceof GraphFatom)
            component = new FatomEditPolicy();
        else if (getModel() instanceof BPDiagram)
            component = new BPDiagramEditPolicy();
        else
            component = new BPElementEditPolicy();

        installEditPolicy("ComponentEditPolicy", component); //$NON-NLS-1$
        installEditPolicy("NodeEditPolicy", new BPTreeNodeEditPolicy()); //$NON-NLS-1$
    }

    /**
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    public void deactivate() {
        // The listener is removed before super.deactivate, so model events stop before GEF tears
        // down this part's children.
        getBPSubpart().removePropertyChangeListener(this);
        super.deactivate();
    }

    /**
     * Returns the model as an {@link BPSubpart}.
     */
    protected BPSubpart getBPSubpart() {
        return (BPSubpart) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        // Leaf by default: plain elements show no children in the outline.
        return Collections.EMPTY_LIST;
    }

    /**
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent change) {
        // Every property other than "Children", size and location included, refreshes the item's
        // visuals in full.
        if (change.getPropertyName().equals("Children")) //$NON-NLS-1$
            refreshChildren();
        else
            refreshVisuals();
    }

    protected void refreshVisuals() {
        // The root Tree widget has no image or text of its own to set.
        if (getWidget() instanceof Tree)
            return;

        Image image = getBPSubpart().getIcon();
        TreeItem item = (TreeItem) getWidget();
        // The icon's background is set to the tree's colour, which SWT uses for the icon's
        // transparent pixels. A null icon clears the item image.
        if (image != null)
            image.setBackground(item.getParent().getBackground());
        setWidgetImage(image);

        BPSubpart part = getBPSubpart();
        setWidgetText(part.toString());

        // Attribute items are coloured from their attribute through BPDConstants.getColour; other
        // items keep their current foreground.
        if (part instanceof FatomAttribute) {
            Attribute attribute = ((FatomAttribute) part).getAttribute();
            item.setForeground(BPDConstants.getColour(attribute));
        }
    }

}
