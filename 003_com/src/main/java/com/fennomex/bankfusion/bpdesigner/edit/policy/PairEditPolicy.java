/*
 * Handles creation in two clicks. A "Set Start Location" request returns a create command from the
 * host's layout policy. A "Select End Location" request combines the start command carried by the
 * request with a new end command, and keeps the pair only if execution order and iteration scope
 * checks pass. The layout policy is found lazily and cached, and all command creation and size
 * feedback are delegated to it. One reusable label shows the request's feedback message below the
 * drop rectangle; it is added on show and removed on erase.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.edit.CreatePairRequest;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepOnWireCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.swt.widgets.Display;

public class PairEditPolicy extends GraphicalEditPolicy {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String PAIR = "pair edit policy";

    /**
     * Cached by getXYPolicy; it stays null until first used.
     */
    private BPLayoutEditPolicy xyPolicy;

    /**
     * One label is reused for every feedback cycle; making it opaque paints its background over
     * the diagram.
     */
    private Label feedbackLabel = new Label();

    public PairEditPolicy() {
        feedbackLabel.setOpaque(true);
    }

    /**
     * @see EditPolicy#getCommand(Request)
     */
    public Command getCommand(Request request) {
        // Only the two type strings are handled, and any other request yields null. The casts
        // assume both types always arrive as CreatePairRequest.
        if ("Set Start Location".equals(request.getType()))
            return getCreateStartCommand((CreatePairRequest) request);
        if ("Select End Location".equals(request.getType()))
            return getCreateEndCommand((CreatePairRequest) request);
        return null;
    }

    /**
     * @param req
     * @return command to create stated object
     */
    private Command getCreateStartCommand(CreatePairRequest req) {
        // The start command is returned as is; validation waits until the end location is chosen.
        return getXYPolicy().getCreateCommand(req);
    }

    /**
     * @param req
     * @return command to create stated object
     */
    private Command getCreateEndCommand(CreatePairRequest req) {
        Command endCommand = getXYPolicy().getCreateCommand(req);
        CompoundCommand total = new CompoundCommand("Create Pair Compound Command");
        // Order matters: isValidCommand reads the start command at index 0 and the end command at
        // index 1.
        total.add(req.getStartCommand());
        total.add(endCommand);
        // On failure the method returns null and the reason is left in the request's error.
        if (isValidCommand(total, req))
            return total;
        return null;
    }

    /**
     * @see org.eclipse.gef.editpolicies.GraphicalEditPolicy#getTargetEditPart(org.eclipse.gef.Request)
     */
    public EditPart getTargetEditPart(Request req) {
        // The host is always the target, so a pair request stays with the part that has this
        // policy.
        return getHost();
    }

    /**
     * @see org.eclipse.gef.editpolicies.GraphicalEditPolicy#showTargetFeedback(org.eclipse.gef.Request)
     */
    public void showTargetFeedback(Request req) {
        if (req instanceof CreatePairRequest) {
            getXYPolicy().showSizeOnDropFeedback((CreateRequest) req);
            String msg = ((CreatePairRequest) req).getFeedbackMsg();
            Dimension d = FigureUtilities
                    .getTextExtents(msg, Display.getCurrent().getSystemFont());
            feedbackLabel.setText(msg);
            feedbackLabel.setSize(d);
            Rectangle rect = (Rectangle) getXYPolicy()
                    .getFeedbackConstraintFor((CreatePairRequest) req);
            // The label is placed below the feedback rectangle at a y offset of twice the request
            // height plus the text height. For example, height 30 and text height 15 give 75.
            feedbackLabel.setLocation(rect.getLocation().getCopy().translate(
                    0,
                    ((CreatePairRequest) req).getSize().height * 2 + d.height));
            getXYPolicy().getLayoutContainer().add(feedbackLabel);
        }
    }

    /**
     * @see org.eclipse.gef.editpolicies.GraphicalEditPolicy#eraseTargetFeedback(org.eclipse.gef.Request)
     */
    public void eraseTargetFeedback(Request req) {
        // The label is removed only if present, since erase may come without a matching show, or
        // more than once.
        getXYPolicy().eraseSizeOnDropFeedback(req);
        if (getXYPolicy().getLayoutContainer().getChildren()
                .contains(feedbackLabel))
            getXYPolicy().getLayoutContainer().remove(feedbackLabel);
    }

    /**
     * @see org.eclipse.gef.editpolicies.GraphicalEditPolicy#showSourceFeedback(org.eclipse.gef.Request)
     */
    public void showSourceFeedback(Request req) {
    }

    /**
     * @see org.eclipse.gef.editpolicies.GraphicalEditPolicy#eraseSourceFeedback(org.eclipse.gef.Request)
     */
    public void eraseSourceFeedback(Request req) {
        // Source erase also clears the label, for the same case where it may not be present.
        getXYPolicy().eraseSourceFeedback(req);
        if (getXYPolicy().getLayoutContainer().getChildren()
                .contains(feedbackLabel))
            getXYPolicy().getLayoutContainer().remove(feedbackLabel);
    }

    private BPLayoutEditPolicy getXYPolicy() {
        // Looks up the policy in the host's LAYOUT_ROLE; the cast requires it to be a
        // BPLayoutEditPolicy.
        if (xyPolicy == null)
            xyPolicy = (BPLayoutEditPolicy) getHost().getEditPolicy(
                    EditPolicy.LAYOUT_ROLE);
        return xyPolicy;
    }

    private boolean isValidCommand(CompoundCommand cc, CreatePairRequest req) {
        // CompoundCommand.add ignores null, so a refused start or end command leaves fewer than
        // two commands. The pair is then rejected without setting an error.
        if (cc.size() < 2) {
            return false;
        }
        CreateStepCommand startCommand = (CreateStepCommand) cc.getCommands()
                .get(0);
        CreateStepCommand endCommand = (CreateStepCommand) cc.getCommands()
                .get(1);
        // The start id is property "027" of the Wrapper stored under "023" on the start command's
        // host step.
        Wrapper startHostFatom = (Wrapper) startCommand.getHostStep()
                .getProperty("023"); //$NON-NLS-1$ 
        String startId = (String) startHostFatom.getProperty("027"); //$NON-NLS-1$ 
        String endId;
        // For an end on a wire, the id compared is the wire's source step. An end whose source is
        // the start step itself passes through the equality test.
        if (endCommand instanceof CreateStepOnWireCommand) {
            Wire hostWire = ((CreateStepOnWireCommand) endCommand)
                    .getHostWire();
            endId = (String) ((Wrapper) hostWire.getSource().getBpStep()
                    .getProperty("023")).getProperty("027");
            if (startId.equals(endId)
                    || req.getMFTreeHelper().executedBefore(startId, endId) == 1) {
                // pass
            } else {
                req.setError("Cannot insert,\nExecution order is not valid,\nSelect different location");
                return false;
            }
        } else {
            Wrapper endHostFatom = (Wrapper) endCommand
                    .getHostStep().getProperty("023");
            endId = (String) endHostFatom.getProperty("027");
            // For an end on a step, only a result of 1 from executedBefore passes; equal ids get
            // no special case.
            if (req.getMFTreeHelper().executedBefore(startId, endId) == 1) {
                // pass
            } else {
                req.setError("Cannot insert,\nExecution order is not valid,\nSelect different location");
                return false;
            }
        }
        // The scope check runs only after the order check passes, so the request holds at most one
        // error message.
        if (!req.getMFTreeHelper().isSameIteartionScope(startId, endId)) {
            req.setError("Cannot insert,\nBroken iteration scope,\nSelect different location");
            return false;
        }
        // Clears any error left by an earlier failed attempt.
        req.setError(null);
        return true;
    }

}
