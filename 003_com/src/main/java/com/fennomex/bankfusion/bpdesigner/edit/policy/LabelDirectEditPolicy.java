/*
 * Turns in-place text editing of a label into a BPLabelCommand that carries the cell editor's
 * string. While the user types, it also copies the current text onto the host's StickyNoteFigure
 * so the change shows immediately.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.edit.BPLabelEditPart;
import com.fennomex.bankfusion.bpdesigner.figures.StickyNoteFigure;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.commands.BPLabelCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * @see org.eclipse.gef.editpolicies.DirectEditPolicy
 */
public class LabelDirectEditPolicy extends DirectEditPolicy {

    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    protected Command getDirectEditCommand(DirectEditRequest request) {

        // The cast requires the cell editor's value to be a String; the command is built even when
        // the text is unchanged.
        String value = (String) request.getCellEditor().getValue();
        BPLabelEditPart labelEditPart = (BPLabelEditPart) getHost();
        BPLabelCommand command = new BPLabelCommand((BPLabel) labelEditPart
                .getModel(), value);
        return command;
    }

    @Override
    protected void showCurrentEditValue(DirectEditRequest request) {
        // The host figure must be a StickyNoteFigure or the cast fails.
        String value = (String) request.getCellEditor().getValue();
        ((StickyNoteFigure) getHostFigure()).setText(value);
        // performUpdate repaints at once instead of waiting for the next queued update, so every
        // keystroke shows on the note.
        getHostFigure().getUpdateManager().performUpdate();

    }

}
