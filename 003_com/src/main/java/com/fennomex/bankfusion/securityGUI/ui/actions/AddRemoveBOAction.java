/*
 * Opens the artefact dialog for artefact type 11, edits the selected node or its parent, stores
 * the returned list and refreshes the tree. Unlike most sibling actions, it passes granted and
 * denied headings to the dialog and expands two levels afterwards.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveBOAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.5 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveBOAction() {
        this("Business Objects");
    }

    public AddRemoveBOAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled, and unchanged by a cancel.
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
        Shell shell = Display.getCurrent().getActiveShell();
        // This constructor also sets the two list headings, which the one-argument form leaves
        // out.
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell, "Granted Artefacts", "Denied Artefacts");
        arud.setArtefactType(11);
        arud.setTitle("Add/Remove Business Objects");
        // target must be non-null. A type 4 node is edited directly; otherwise its parent is
        // passed to the dialog.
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
        // Expands two levels rather than one, so entries below the business objects also show.
        this.viewer.expandToLevel(target, 2);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
