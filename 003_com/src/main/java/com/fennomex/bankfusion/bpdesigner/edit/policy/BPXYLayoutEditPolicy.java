/*
 * Lays out diagram children by free XY position. Moving or resizing a child becomes a
 * SetConstraintCommand with the new rectangle, but only while the diagram's editor is editable.
 * Add, create, orphan and dependent-delete requests all get no command. Each child gets a resize
 * policy, and labels are limited to horizontal resizing.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.edit.BPLabelEditPart;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.commands.SetConstraintCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class BPXYLayoutEditPolicy extends XYLayoutEditPolicy {

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart,
     *      java.lang.Object)
     */
    protected Command createAddCommand(EditPart childEditPart, Object constraint) {
        return null;
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#createChangeConstraintCommand(org.eclipse.gef.EditPart,
     *      java.lang.Object)
     */
    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        
        // The host model must be the BPDiagram, and its editor decides whether bounds may change.
        BPDiagram bpDiagram = (BPDiagram) getHost().getModel();
        // Check if the editor is allowing editing.
        if (!bpDiagram.getBpEditor().isEditable()) {
            return null;
        }
        SetConstraintCommand locationCommand = new SetConstraintCommand();
        locationCommand.setPart((BPSubpart) child.getModel());
        // The constraint comes from XYLayoutEditPolicy as a Rectangle, so it carries both the new
        // location and the new size.
        locationCommand.setLocation((Rectangle) constraint);
        return locationCommand;

    }

    /**
     * Creates a resizable editpolicy.
     * 
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#createChildEditPolicy(org.eclipse.gef.EditPart)
     */
    protected EditPolicy createChildEditPolicy(EditPart child) {
        if (child instanceof BPLabelEditPart) {
            ResizableEditPolicy policy = new BPResizableEditPolicy();
            // Labels get handles only on the east and west sides, so drag-resizing changes their
            // width but never their height.
            policy.setResizeDirections(PositionConstants.EAST | PositionConstants.WEST);
            return policy;
        } else
            return new ResizableEditPolicy();
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
     */
    protected Command getCreateCommand(CreateRequest request) {
        // Returning null means this layout policy never creates children.
        return null;
    }

    /**
     * Returns null
     * 
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getDeleteDependantCommand(org.eclipse.gef.Request)
     */
    protected Command getDeleteDependantCommand(Request request) {
        return null;
    }

    /**
     * Returns null.
     * 
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getOrphanChildrenCommand(org.eclipse.gef.Request)
     */
    protected Command getOrphanChildrenCommand(Request request) {
        return null;
    }

}
