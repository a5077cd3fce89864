package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.edit.policy.BPContainerEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPXYLayoutEditPolicy;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.swt.accessibility.AccessibleEvent;

/**
 * The super-class for all BPDiagram EditPart implementations
 */
public abstract class BPContainerEditPart extends BPEditPart {

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Exposes the diagram's text as the accessible name.
     */
    protected AccessibleEditPart createAccessible() {
        // The name is recomputed from the diagram's toString on each query, so it follows model
        // changes even though the accessible object itself is cached.
        return new AccessibleGraphicalEditPart() {

            public void getName(AccessibleEvent e) {
                e.result = getBPDiagram().toString();
            }
        };
    }

    /**
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // Base policies go in first; the container and layout policies are added after them, and
        // subclasses may replace roles after this call.
        super.createEditPolicies();
        installEditPolicy("ContainerEditPolicy", new BPContainerEditPolicy()); //$NON-NLS-1$
        installEditPolicy("LayoutEditPolicy", new BPXYLayoutEditPolicy()); //$NON-NLS-1$
    }

    /**
     * Convenience method returning the model element as a {@link BPDiagram}
     * 
     * @return the model BPDiagram
     */
    protected BPDiagram getBPDiagram() {
        // The model must be a BPDiagram, or this cast throws ClassCastException.
        return (BPDiagram) getModel();
    }

    /**
     * Returns the Diagram's children directly.
     * 
     * @return the children of this Diagram
     */
    protected List getModelChildren() {
        // Labels stay in this list, unlike in the tree view, so they get graphical edit parts.
        return getBPDiagram().getChildren();
    }

}
