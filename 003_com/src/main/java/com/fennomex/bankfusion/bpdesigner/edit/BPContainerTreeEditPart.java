/*
 * Outline-tree edit part for a diagram model. It adds container and tree-container edit policies
 * to those installed by BPTreeEditPart. Its tree children are the diagram's children with every
 * BPLabel removed, so labels, which BPContainerEditPart lists on the canvas, do not show in the
 * outline.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.edit.policy.BPContainerEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPTreeContainerEditPolicy;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BPContainerTreeEditPart extends BPTreeEditPart {

    public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }

    public BPContainerTreeEditPart(Object model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        super.createEditPolicies();
        installEditPolicy("ContainerEditPolicy", new BPContainerEditPolicy()); //$NON-NLS-1$
        installEditPolicy("TreeContainerEditPolicy", new BPTreeContainerEditPolicy()); //$NON-NLS-1$
    }

    protected BPDiagram getBPDiagram() {
        return (BPDiagram) getModel();
    }

    /**
     * Returns the diagram's children without its labels.
     * 
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    @Override
    protected List getModelChildren() {
        // A new list is built on each call, so changing it never alters the diagram's own
        // children. Remaining children keep their order, and a diagram holding only labels yields
        // an empty list.
        ArrayList filter = new ArrayList();
        for (Iterator i = getBPDiagram().getChildren().iterator(); i.hasNext();) {
            Object o = i.next();
            if (o instanceof BPLabel) {
                continue;
            }
            filter.add(o);
        }
        return filter;
    }

}
