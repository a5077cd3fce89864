/*
 * Opens the expression mapper for one attribute when the action is "Edit"; any other action string
 * makes execute do nothing. The constructor stores the action, and setChild must supply a
 * FatomAttribute before execute runs. execute takes the step list from the active editor's
 * diagram, so the mapper sees every step.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Display;

/**
 * Command class responsible to execute Load Save action.
 */
public class LoadSaveCommand extends Command {
    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private String actionCmd;

    private FatomAttribute fatomAttribute;

    public LoadSaveCommand(String action) {
        super(BPDMessages.LoadSaveCommand_LabelText);
        actionCmd = action;
    }

    public void setChild(BPSubpart child) {
        // The cast throws ClassCastException for any other kind of BPSubpart.
        fatomAttribute = (FatomAttribute) child;
    }

    public String getActionType() {
        return actionCmd;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        ArrayList bpSteps = new ArrayList();

        if (actionCmd.equals("Edit")) {
            // Assumes the active editor is a BPEditor; any other editor type fails the cast.
            BPEditor editor = (BPEditor) BpdesignerPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
            editor.getBPDiagram().getBpSteps(bpSteps);

            Attribute attr = fatomAttribute.getAttribute();
            // The attribute's "017" property is the step wrapper the mapper works on.
            Wrapper fatomWrapper = (Wrapper) attr.getProperty("017");
            // Display.getCurrent() returns null off the UI thread, so execute must run on it.
            ExpressionMapper eMapper = new ExpressionMapper(Display.getCurrent().getActiveShell());
            eMapper.setFatomWrapper(fatomWrapper);
            eMapper.setFatomList(bpSteps);
            eMapper.setAttribute(attr);
            eMapper.open();
        }
    }

}
