package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * A factory for creating new edit parts. This class is used to map model
 * objects to their respective graphical parts.
 * 
 * @see org.eclipse.gef.EditPartFactory
 */
public class GraphicalPartFactory implements EditPartFactory {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static{
        Tracer.register(cvsRevision);
    };    
	/**
	 * @see org.eclipse.gef.EditPartFactory#createEditPart(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		// GraphFatom maps to FatomEditPart, BPLabel to BPLabelEditPart and BPDiagram to
		// BPDiagramEditPart. The first matching check wins if one model type extends another.
		EditPart part = null;
        if (model instanceof GraphFatom) {
            part = new FatomEditPart();
        } else if (model instanceof BPLabel) {
            part = new BPLabelEditPart();
        } else if (model instanceof BPDiagram) {
            part = new BPDiagramEditPart();
        }
        part.setModel(model);
		return part;
	}

}
