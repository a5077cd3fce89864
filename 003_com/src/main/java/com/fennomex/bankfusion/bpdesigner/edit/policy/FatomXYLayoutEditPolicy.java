/*
 * Supplies the GEF layout commands for a host whose model is a GraphFatom. A dropped BPLabel
 * becomes a comment command attached to the host. Any other created type becomes a step command
 * placed at the host's location, unless the host's wrapped fatom has resource ID "StartFatom", in
 * which case creation is refused. Add, constraint-change and dependant-delete requests return null
 * here. The policy also shapes the drop feedback rectangle and the creation offset.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.edit.CreatePairRequest;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateCommentOnFatomCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepOnFatomCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

/**
 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy
 */
public class FatomXYLayoutEditPolicy extends BPLayoutEditPolicy {
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    protected Command createAddCommand(EditPart child, Object constraint) {
        return null;
    }

    protected Command createChangeConstraintCommand(
            EditPart child,
            Object constraint) {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request) {
        // The superclass result is discarded; whatever that call does to the request happens
        // before this method's own label and StartFatom checks.
        super.getCreateCommand(request);
        Class type = (Class) request.getNewObjectType();
        // Labels are handled before the StartFatom check, so a comment can still be attached to a
        // start step.
        if (type.equals(BPLabel.class)) {
            return getCreateCommentCommand(request);
        }
        GraphFatom hostGf = (GraphFatom) getHost().getModel();
        Wrapper hostFatom = (Wrapper) hostGf.getBpStep().getProperty("023"); //$NON-NLS-1$
        // A null command tells GEF the request cannot be executed, so no step can be created on a
        // start fatom.
        if ("StartFatom".equals(hostFatom.getResourceID())) { //$NON-NLS-1$
            return null;
        }
        // The request location is overwritten with the host's location, so the new step is
        // anchored to the host wherever the pointer was released.
        request.setLocation(hostGf.getLocation());
        CreateStepOnFatomCommand stepCommand = new CreateStepOnFatomCommand();
        stepCommand.setHostGf(hostGf);
        return updateCreateStepCommand(stepCommand, request);
    }

    protected Command getCreateCommentCommand(CreateRequest request) {
        // The cast assumes the active editor of the active page is a BPEditor; any other editor
        // type would throw ClassCastException.
        BPEditor editor = ((BPEditor) BpdesignerPlugin.getDefault()
                .getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActiveEditor());
        GraphFatom hostGf = (GraphFatom) getHost().getModel();
        // The host becomes read-only only when the editor is neither editable nor customizable.
        // For example, editable false and customizable true gives read-only false.
        hostGf.setReadOnly(!editor.isEditable() && !editor.isCustomizable());
        request.setLocation(hostGf.getLocation());

        CreateCommentOnFatomCommand command = new CreateCommentOnFatomCommand();
        command.setHostGf(hostGf);
        command.setDiagram(editor.getBPDiagram());
        // The request's new object is the label instance the command will insert, and it gets the
        // same read-only rule as the host.
        BPLabel label = (BPLabel) request.getNewObject();
        label.setReadOnly(!editor.isEditable() && !editor.isCustomizable());
        command.setComment(label);
        return command;
    }

    protected Command getDeleteDependantCommand(Request request) {
        return null;
    }

    protected Point getAdjustedTranslation(CreateRequest request) {
        // Shifts the drop up by one and a half heights, with no horizontal shift. For example,
        // height 40 gives 40 + 20 = 60, so the result is (0, -60). Integer division makes height
        // 41 give 41 + 20 = 61.
        return new Point(0, request.getSize().height
                + request.getSize().height / 2).getNegated();
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#showSizeOnDropFeedback(CreateRequest)
     */
    public void showSizeOnDropFeedback(CreateRequest request) {
        // Works on a copy so the translation below does not change the request's own location.
        Point p = new Point(request.getLocation().getCopy());
        IFigure feedback = getSizeOnDropFeedback(request);
        // Only pair requests have their location converted to the feedback figure's relative
        // coordinates; other requests use it as given.
        if (request instanceof CreatePairRequest)
            feedback.translateToRelative(p);
        Dimension size = request.getSize().getCopy();

        feedback.translateToRelative(size);
        // The rectangle is grown by the creation feedback offset so the outline surrounds the drop
        // area.
        feedback.setBounds(new Rectangle(p, size).expand(
                getCreationFeedbackOffset(request)));
    }

}
