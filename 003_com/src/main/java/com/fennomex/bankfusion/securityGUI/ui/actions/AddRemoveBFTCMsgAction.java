/*
 * Opens the artefact dialog for artefact type 21, which is one of the ids TreeObjectProperties
 * shows with an Object ID row. The dialog edits the selected node or its parent, and the action
 * keeps the list the dialog returns. It then refreshes the tree so the change shows. run uses the
 * inherited target and viewer, which must be in place before it is called.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveBFTCMsgAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveBFTCMsgAction() {
        this("BFTC Messages");
    }

    public AddRemoveBFTCMsgAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled; a cancelled run keeps the previous list.
     */
    private List newList;
    private SecurityTreeObjectWrapper parent;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        // Display.getCurrent gives null off the UI thread, so run must be called on that thread.
        Shell shell = Display.getCurrent().getActiveShell();
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell);
        arud.setArtefactType(21);
        arud.setTitle("Add/Remove BFTC Messages");
        // target must be non-null here. A type 4 node is used as the target itself, and any other
        // node passes its parent, so a child selection works on the node above it.
        if (target.getTreeObj().getObjectTypeId() == 4) {
            this.parent = this.target;
        } else {
            this.parent = this.target.getParent();
        }
        arud.setTarget(this.parent);
        int result = arud.open();
        if (result == 1) {
            return;
        }//1 means cancel
        this.newList = arud.getNewList();

        this.viewer.refresh(false);
        // Expands the selected node one level so its changed children are visible.
        this.viewer.expandToLevel(target, 1);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
