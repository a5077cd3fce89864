package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.figures.StickyNoteFigure;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;

/**
 * Resize policy of the diagram's labels: while a label is moved or resized, the feedback is a
 * copy of the note with its text, so the user sees how the text wraps in the new width.
 */
public class BPResizableEditPolicy extends ResizableEditPolicy {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see org.eclipse.gef.editpolicies.NonResizableEditPolicy#createDragSourceFeedbackFigure()
     */
    protected IFigure createDragSourceFeedbackFigure() {
        if (!(getHost().getModel() instanceof BPLabel)) {
            return super.createDragSourceFeedbackFigure();
        }
        StickyNoteFigure figure = new StickyNoteFigure();
        figure.setText(((BPLabel) getHost().getModel()).getLabelContents());
        figure.setBounds(getInitialFeedbackBounds());
        addFeedback(figure);
        return figure;
    }
}
