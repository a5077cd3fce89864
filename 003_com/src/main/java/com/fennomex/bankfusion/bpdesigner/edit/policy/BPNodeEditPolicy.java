package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.commands.ReconnectTargetCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * Connection policy of the diagram's steps. Wires are made only when steps are created, so no
 * wire is drawn by hand; the target end of a wire can be dragged onto another step of an
 * editable diagram, which the ReconnectTargetCommand checks and carries out.
 */
public class BPNodeEditPolicy extends GraphicalNodeEditPolicy {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
        return null;
    }

    protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
        return null;
    }

    /**
     * A wire's target end dropped on this step: reconnect the wire to it.
     */
    protected Command getReconnectTargetCommand(ReconnectRequest request) {
        if (!(getHost().getModel() instanceof GraphFatom)) {
            return null;
        }
        BPDiagram diagram = (BPDiagram) getHost().getParent().getModel();
        if (diagram.getBpEditor() == null || !diagram.getBpEditor().isEditable()) {
            return null;
        }
        ReconnectTargetCommand command = new ReconnectTargetCommand();
        command.setWire((Wire) request.getConnectionEditPart().getModel());
        command.setTarget((GraphFatom) getHost().getModel());
        command.setDiagram(diagram);
        return command;
    }

    /**
     * The source end of a wire stays with its step.
     */
    protected Command getReconnectSourceCommand(ReconnectRequest request) {
        return null;
    }
}
