/*
 * Opens the artefact dialog for artefact type 18 on the selected node or its parent, stores the
 * returned list and refreshes the tree. run relies on the inherited target and viewer being set,
 * and on the dialog returning 1 for cancel.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveFatomsAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveFatomsAction() {
        this("ActivitySteps");
    }

    public AddRemoveFatomsAction( String text ) {
        super(text);
    }

    /**
     * Stays null until a run that is not cancelled; a cancel leaves it unchanged.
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
        // Display.getCurrent returns null off the UI thread, so this must run on that thread.
        Shell shell = Display.getCurrent().getActiveShell();
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell);
        arud.setArtefactType(18);
        arud.setTitle("Add/Remove ActivitySteps");
        // target must be non-null. A type 4 node is used directly, and other nodes pass their
        // parent so the dialog edits the node above.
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
        // Expands the selected node one level once the refresh has added the new entries.
        this.viewer.expandToLevel(target, 1);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
