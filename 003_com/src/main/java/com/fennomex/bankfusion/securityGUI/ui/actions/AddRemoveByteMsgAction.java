/*
 * Opens the artefact dialog for artefact type 19 on the selected node or its parent. It keeps the
 * list the dialog returns and refreshes the tree. run reads the inherited target and viewer, so
 * both must be set before it runs.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveByteMsgAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public AddRemoveByteMsgAction() {
        this("ByteStream Messages");
    }

    public AddRemoveByteMsgAction( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled; a cancel keeps the earlier list.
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
        // Display.getCurrent gives null off the UI thread, so run belongs on that thread.
        Shell shell = Display.getCurrent().getActiveShell();
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell);
        arud.setArtefactType(19);
        arud.setTitle("Add/Remove ByteStream Messages");
        // target must be non-null. A type 4 node is the target itself; any other selection hands
        // its parent to the dialog.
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

        // The refresh must come before the expand so the new children exist when the node is
        // opened one level.
        this.viewer.refresh(false);
        this.viewer.expandToLevel(target, 1);
    }

    /**
     * @return Returns the newList.
     */
    public List getNewList() {
        return newList;
    }
}
