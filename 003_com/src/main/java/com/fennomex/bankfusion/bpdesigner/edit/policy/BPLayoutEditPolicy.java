package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Returns null for add, move/resize, create and dependent delete. It only supplies constraints and
 * fills a CreateStepCommand handed in by callers.
 */
public class BPLayoutEditPolicy extends XYLayoutEditPolicy {

    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#showSizeOnDropFeedback(org.eclipse.gef.requests.CreateRequest)
     */
    public void showSizeOnDropFeedback(CreateRequest request) {
      super.showSizeOnDropFeedback(request);
    }
    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#eraseSizeOnDropFeedback(org.eclipse.gef.Request)
     */
    public void eraseSizeOnDropFeedback(Request req) {
      super.eraseSizeOnDropFeedback(req);
    }
    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getLayoutContainer()
     */
    protected IFigure getLayoutContainer() {
        // This is the parent's content pane, not the host's, so every constraint here is in the
        // parent's coordinate space. The parent must be a GraphicalEditPart.
        return ((GraphicalEditPart) getHost().getParent()).getContentPane();
    }

    /**
     * Returns null.
     * 
     * @param child
     *            the child
     * @param constraint
     *            the constraint rect.
     * @return null
     */
    protected Command createAddCommand(EditPart child, Object constraint) {
        return null;
    }

    /**
     * Returns null.
     * 
     * @param child
     *            the child
     * @param constraint
     *            the constraint rect.
     * @return null
     */
    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        return null;
    }

    /**
     * Selects the host and returns null.
     * 
     * @param request
     *            the CreateRequest
     * @return null
     */
    protected Command getCreateCommand(CreateRequest request) {
        // The selection changes on every call, even though no command is returned.
        getHost().getViewer().setSelection(new StructuredSelection(getHost()));
        return null;
    }

    /**
     * Fills in the given CreateStepCommand from the request.
     * 
     * @param request
     *            the CreateRequest
     * @return command, the updated CreateStepCommand.
     */
    protected Command updateCreateStepCommand(CreateStepCommand create, CreateRequest request) {

    	// The diagram and the read-only flag come from the active editor, which must be a
    	// BPEditor.
    	BPEditor ed = (BPEditor)BpdesignerPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
    	
    	create.setDiagram(ed.getBPDiagram());

        // Set the new object to be used
    	GraphFatom part = (GraphFatom)request.getNewObject();
    	part.setReadOnly(ed.isReadOnly());
        create.setNewGf(part);

        // Set the size
        request.setSize(part.getSize());

        // Set the location
        Rectangle constraint = (Rectangle) getConstraintFor(request);
        // getConstraintFor reads the size just stored in the request, so setSize must run before
        // it. Otherwise the constraint uses whatever size the request already carried.
        create.setConstraint(constraint);

        // Set the label
        create.setLabel(BPDMessages.LogicXYLayoutEditPolicy_CreateCommandLabelText);

        return create;
    }

    /**
     * Returns null.
     * 
     * @param request
     *            the Delete Request
     * @return null
     */
    protected Command getDeleteDependantCommand(Request request) {
        return null;
    }

    /**
     * Returns the feedback constraint, offset upwards from the drop location.
     * 
     * @return the constraint for the feedback.
     */
    protected Object getFeedbackConstraintFor(CreateRequest request) {

        // The location is copied so the request's own point is not moved.
        IFigure feedback = getLayoutContainer();
        Point offset = request.getLocation().getCopy();
        // The feedback is drawn above the drop point by 1.5 times the requested height, using
        // integer division. A height of 40 moves it up 60 and a height of 5 moves it up 7. The
        // shift uses the untranslated height but applies to an already translated point.
        Dimension size = request.getSize();

        // FIRST OFFSET THE POINT TO ACCOUNT FOR TRANSLATION ON THE FIGURE
        feedback.translateToRelative(offset);
        feedback.translateFromParent(offset);

        //set the offset features so feedback not to interfere with command drop.
        offset.translate(new Point(
                0,
                request.getSize().height + request.getSize().height / 2)
                .getNegated());

        // If no size, then just return a point
        if (size == null || size.isEmpty()) {
            return getConstraintFor(offset);
        }

        // Otherwise, return a rectangle
        size = size.getCopy();
        // zoom/scroll
        feedback.translateToRelative(size);
        // The size was copied above, so the request's size stays unchanged.
        feedback.translateFromParent(size);
        return getConstraintFor(new Rectangle(offset, size));
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getConstraintFor(org.eclipse.gef.requests.CreateRequest)
     */
    protected Object getConstraintFor(CreateRequest request) {

        // First, compute the center of the drop relevant to the figure
        IFigure container = getLayoutContainer();
        // Returns a copy, so the in-place translations below leave the request untouched.
        Point p = getAdjustedLocation(request);
        Dimension size = request.getSize();
        // By default translate does nothing, so the point stays as getAdjustedLocation returned
        // it. Subclasses override translate and getAdjustedTranslation to convert and shift it.
        translate(container, p);
        // Subclasses can override the following call as desired
        p.translate(getAdjustedTranslation(request));

        // If no size, then just return the point
        if (size == null || size.isEmpty()) {
            return getConstraintFor(p);
        }

        // Otherwise, return a rectangle
        size = size.getCopy();
        // zoom/scroll
        container.translateToRelative(size);
        container.translateFromParent(size);
        return getConstraintFor(new Rectangle(p, size));
    }

    // Does nothing by default; subclasses may translate the point.
    protected void translate(IFigure container,Point point) {}

    /**
     * The result is passed to Point.translate in getConstraintFor. Subclasses override this to
     * shift the drop point.
     */
    protected Point getAdjustedTranslation(CreateRequest req) {
    	return new Point(0, 0);
    }
    
    /**
     * Callers translate the result in place, so this must return a copy.
     */
    protected Point getAdjustedLocation(CreateRequest request) {
        return request.getLocation().getCopy();
    }
    
    
}
