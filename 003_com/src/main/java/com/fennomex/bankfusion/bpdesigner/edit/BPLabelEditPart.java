package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.edit.policy.BPLabelEditPolicy;
import com.fennomex.bankfusion.bpdesigner.edit.policy.LabelDirectEditPolicy;
import com.fennomex.bankfusion.bpdesigner.figures.StickyNoteFigure;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeEvent;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Edit part of a label of the diagram, drawn as a sticky note. A click on a selected label or a
 * double-click opens an in-place editor for its text (unless the diagram is read-only); text
 * dropped from outside replaces it.
 */
public class BPLabelEditPart extends BPEditPart {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    protected AccessibleEditPart createAccessible() {
        return new AccessibleGraphicalEditPart() {

            public void getValue(AccessibleControlEvent e) {
                e.result = getLabel().getLabelContents();
            }

            public void getName(AccessibleEvent e) {
                e.result = BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel;
            }
        };
    }

    /**
     * Adds the label's own policies: direct editing and the component policy that also takes
     * dropped text.
     */
    protected void createEditPolicies() {
        super.createEditPolicies();
        // a label takes no wires
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, null);
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LabelDirectEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new BPLabelEditPolicy());
    }

    protected IFigure createFigure() {
        return new StickyNoteFigure();
    }

    /**
     * A label has no anchors: no wire starts or ends at it.
     */
    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
        return null;
    }

    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        return null;
    }

    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
        return null;
    }

    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        return null;
    }

    private BPLabel getLabel() {
        return (BPLabel) getModel();
    }

    /**
     * Whether the diagram holding this label may be changed.
     */
    private boolean isReadOnly() {
        BPDiagram diagram = (BPDiagram) getParent().getModel();
        return diagram.getBpEditor() != null && diagram.getBpEditor().isReadOnly();
    }

    private void performDirectEdit() {
        new LabelEditManager(this, new LabelCellEditorLocator((StickyNoteFigure) getFigure())).show();
    }

    /**
     * Direct edit and open requests open the in-place editor; the step behaviour of the base class
     * does not apply to labels.
     */
    public void performRequest(Request request) {
        if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())
                || RequestConstants.REQ_OPEN.equals(request.getType())) {
            if (!isReadOnly()) {
                performDirectEdit();
            }
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("labelContents".equals(evt.getPropertyName())) { //$NON-NLS-1$
            refreshVisuals();
        } else {
            super.propertyChange(evt);
        }
    }

    protected void refreshVisuals() {
        ((StickyNoteFigure) getFigure()).setText(getLabel().getLabelContents());
        super.refreshVisuals();
    }

    /**
     * Keeps the in-place text editor over the note, inside its margin.
     */
    private static class LabelCellEditorLocator implements CellEditorLocator {

        private final StickyNoteFigure stickyNote;

        LabelCellEditorLocator(StickyNoteFigure stickyNote) {
            this.stickyNote = stickyNote;
        }

        public void relocate(CellEditor celleditor) {
            Text text = (Text) celleditor.getControl();
            Rectangle rect = stickyNote.getClientArea().getCopy();
            stickyNote.translateToAbsolute(rect);
            org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
            rect.translate(trim.x, trim.y);
            rect.width += trim.width;
            rect.height += trim.height;
            text.setBounds(rect.x, rect.y, rect.width, rect.height);
        }
    }

    /**
     * In-place editor of the label text: a wrapping multi-line text filled with the current text
     * and using the font of the diagram.
     */
    private static class LabelEditManager extends DirectEditManager {

        LabelEditManager(GraphicalEditPart source, CellEditorLocator locator) {
            super(source, TextCellEditor.class, locator);
        }

        protected CellEditor createCellEditorOn(org.eclipse.swt.widgets.Composite composite) {
            return new TextCellEditor(composite, SWT.MULTI | SWT.WRAP);
        }

        protected void initCellEditor() {
            String initialLabelText = ((BPLabel) getEditPart().getModel()).getLabelContents();
            getCellEditor().setValue(initialLabelText == null ? "" : initialLabelText); //$NON-NLS-1$
            Text text = (Text) getCellEditor().getControl();
            text.setFont(getEditPart().getFigure().getFont());
            text.selectAll();
        }
    }
}
