package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action on the micro-flow as a whole or on one of its tags. "Edit" opens the expression of the
 * selected expression tag in the expression mapper; it needs exactly one selected tag of data type
 * EXPRESSION and an editable micro-flow.
 */
public class BusinessProcessAction extends SelectionAction {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Id of the action (and type of its request) that edits an expression tag.
     */
    public static final String EDIT = "Edit"; //$NON-NLS-1$

    private final Request request;

    private final boolean isEditable;

    public BusinessProcessAction(IWorkbenchPart part, String id, boolean isEditable) {
        super(part);
        this.isEditable = isEditable;
        request = new Request(id);
        setId(id);
        if (EDIT.equals(id)) {
            setText(BPDMessages.BusinessProcessAction_Edit_ActionLabelText);
            setToolTipText(BPDMessages.BusinessProcessAction_Edit_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BusinessProcessAction.class, "icons/bpd.gif")); //$NON-NLS-1$
        }
    }

    protected boolean calculateEnabled() {
        if (!isEditable) {
            return false;
        }
        List parts = getSelectedObjects();
        if (parts.size() != 1 || !(parts.get(0) instanceof EditPart)) {
            return false;
        }
        Object model = ((EditPart) parts.get(0)).getModel();
        if (!(model instanceof FatomAttribute)) {
            return false;
        }
        Attribute attr = ((FatomAttribute) model).getAttribute();
        return DataType.EXPRESSION.equals(attr.getDataType());
    }

    public void run() {
        EditPart part = (EditPart) getSelectedObjects().get(0);
        execute(part.getCommand(request));
    }
}
