/*
 * Lets the user edit a group's permissions. run first checks that the selection is a node of type
 * id 2, and shows an error box and stops if not. Otherwise it opens AddRemovePermDialog on that
 * group, stores the list it returns and refreshes the tree. Unlike the artefact actions, it passes
 * the selection itself to the dialog, never its parent.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemovePermDialog;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AddRemovePermAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemovePermAction() {
        this("Permissions");
    }

    public AddRemovePermAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that passes the group check and is not cancelled.
     */
    private List newList;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        int result;
        // Display.getCurrent returns null off the UI thread, so run must be called on that thread.
        Shell shell = Display.getCurrent().getActiveShell();

        //Need to check if a group is chosen
        String errorMsg = "";
        // A null selection is caught here, before any getTreeObj call, so no selection gives an
        // error box rather than an exception.
        if (target == null) {
            errorMsg = "Please choose a group";
        } else if (target.getTreeObj().getObjectTypeId() != 2) {
            errorMsg = "Please choose a  group";
        }
        // An empty message means the checks passed, so the dialog branch runs.
        if (!errorMsg.equals("")) {
            MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            mb.setMessage(errorMsg);
            mb.setText("Add/Remove Permissions");
            result = mb.open();
            // The box has only an OK button; either way nothing further happens after it closes.
            if (result == SWT.OK) {
                return;
            }
        } else {
            AddRemovePermDialog arud = new AddRemovePermDialog(shell);
            arud.setTitle("Add/Remove Permissions");

            //Pass the group whose permissions are edited
            arud.setTarget(this.target);

            result = arud.open();
            if (result == 1) {
                return;
            }//1 means cancel

            this.newList = arud.getNewList();

            this.viewer.refresh(false);
            // Refreshes and then opens the group one level so its new permission entries are
            // visible.
            this.viewer.expandToLevel(target, 1);
        }
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
