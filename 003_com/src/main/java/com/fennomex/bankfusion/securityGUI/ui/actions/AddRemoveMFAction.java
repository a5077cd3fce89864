/*
 * Opens the artefact dialog for artefact type 10 on the selected node or its parent, keeps the
 * list the dialog returns and refreshes the tree. run depends on the inherited target and viewer
 * being set before it runs.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveMFAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveMFAction() {
        this("Microflows");
    }

    public AddRemoveMFAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled; a cancel keeps whatever was stored before.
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
        // Display.getCurrent returns null off the UI thread, so run must be called there.
        Shell shell = Display.getCurrent().getActiveShell();
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell);
        arud.setArtefactType(10);
        arud.setTitle("Add/Remove Microflows");
        // target must be non-null. A type 4 node is used directly; other nodes pass their parent.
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
        // Expands the selected node one level to show the changed microflows.
        this.viewer.expandToLevel(target, 1);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
