/*
 * Opens the artefact dialog for artefact type 14 with granted and denied headings, on the selected
 * node or its parent. It keeps the returned list and refreshes the tree. run uses the inherited
 * target and viewer, which must be set before it is called.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveFeaturesAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.6 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveFeaturesAction() {
        this("Features");
    }

    public AddRemoveFeaturesAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled; a cancel keeps the prior value.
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
        // The three-argument form also sets the two list headings.
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell, "Granted Artefacts", "Denied Artefacts");
        arud.setArtefactType(14);
        arud.setTitle("Add/Remove Features");
        // target must be non-null. A type 4 node is edited directly; any other node sends its
        // parent to the dialog.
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
        // Opens the selected node one level so the updated features show.
        this.viewer.expandToLevel(target, 1);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
