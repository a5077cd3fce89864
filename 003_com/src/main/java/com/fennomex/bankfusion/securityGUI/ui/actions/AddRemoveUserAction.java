/*
 * Lets the user change which users belong to a group. run checks that a node of type id 2 is
 * selected; a null selection or another type shows an error box and stops. Otherwise it opens
 * AddRemoveUserDialog with that group, keeps the group list the dialog returns and refreshes the
 * tree.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveUserDialog;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveUserAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveUserAction() {
        this("Users");
    }

    public AddRemoveUserAction( String text ) {
        super(text);
    }

    /**
     * Holds the list from getNewGroupList; null until a run that passes the check and is not
     * cancelled.
     */
    private List newGroupUserList;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        int result;
        // Display.getCurrent is null off the UI thread, so this action must run there.
        Shell shell = Display.getCurrent().getActiveShell();

        //Need to check if a group is chosen
        String errorMsg = "";
        // A null target is tested first, so the type check below never calls getTreeObj on null.
        if (target == null) {
            errorMsg = "please choose a group!";
        } else if (target.getTreeObj().getObjectTypeId() != 2) {
            errorMsg = "please choose a group";
        }

        // An empty message means a group is selected; any message routes to the error box instead.
        if (!errorMsg.equals("")) {
            MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            mb.setMessage(errorMsg);
            mb.setText("Add/Remove Users");
            result = mb.open();
            // The box offers only OK, so the action ends once it is closed.
            if (result == SWT.OK) {
                return;
            }
        } else {
            AddRemoveUserDialog arud = new AddRemoveUserDialog(shell);
            arud.setTitle("Add/Remove Users");

            //Pass the group to which users are to be associated
            arud.setTargetGroup(target);

            //show the dialog
            result = arud.open();
            if (result == 1) {
                return;
            }//1 means cancel

           
            this.newGroupUserList = arud.getNewGroupList();

            this.viewer.refresh(false);
            // Refresh comes first so the group's new user entries exist before it is expanded one
            // level.
            this.viewer.expandToLevel(target, 1);
        }
    }

    /**
     * @return Returns the newGroupUserList.
     */
    public List getNewGroupUserList() {
        return newGroupUserList;
    }
}
