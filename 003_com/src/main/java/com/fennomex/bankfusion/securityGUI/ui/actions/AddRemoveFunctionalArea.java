/*
 * Opens the artefact dialog for artefact type 31 on the selected node or its parent. It stores the
 * list the dialog returns and refreshes the tree. run reads the inherited target and viewer, so
 * both must be set first. Unlike its siblings, the class names its revision constant in upper case
 * and holds a logger.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.AddRemoveArtefactsDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveFunctionalArea extends SecurityGUIAction {
    public static final String CVS_REVISION = "$Revision: 1.5 $";
    static {
        Tracer.register(CVS_REVISION);
    }
    private static final transient Log logger = LogFactory.getLog(AddRemoveFunctionalArea.class.getName());

    public AddRemoveFunctionalArea() {
        this("Functional Areas");
    }

    public AddRemoveFunctionalArea( String text ) {
        super(text);
    }

    /**
     * Null until a run that is not cancelled; a cancelled run leaves the earlier list in place.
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
        // Display.getCurrent gives null off the UI thread, so run must be called on it.
        Shell shell = Display.getCurrent().getActiveShell();
        AddRemoveArtefactsDialog arud = new AddRemoveArtefactsDialog(shell);
        arud.setArtefactType(31);
        arud.setTitle("Add/Remove Functional area");
        // target must be non-null. A type 4 node is the target itself, while any other node passes
        // its parent.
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

        // Refreshes before expanding so the node's new children exist when it is opened one level.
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
