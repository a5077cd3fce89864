package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeListener;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * A factory for creating new OutlineParts. The OutlineParts are the model
 * elements used to display the editparts in the outline view.
 */
public class TreePartFactory implements EditPartFactory {

    public static final String cvsRevision = "$Revision: 1.4 $";

    /**
     * Optional. When it is null, created parts get no extra listener.
     */
    private PropertyChangeListener listener;
    static {
        Tracer.register(cvsRevision);
    };
    public TreePartFactory() {

    }

    public TreePartFactory(PropertyChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @see org.eclipse.gef.EditPartFactory#createEditPart(org.eclipse.gef.EditPart,
     *      java.lang.Object)
     */
    public EditPart createEditPart(EditPart context, Object model) {

        BPTreeEditPart part;
        // Only a BPDiagram gets a BPContainerTreeEditPart; every other model gets a plain
        // BPTreeEditPart.
        if (model instanceof BPDiagram) {
            part = new BPContainerTreeEditPart(model);
        } else {
            part = new BPTreeEditPart(model);
        }
        // The same listener is added to every part this factory creates.
        if (listener != null)
            part.addPropertyChangeListener(listener);
        return part;
    }

}
