/*
 * Holds the selection, tree viewer, tree data and root type that the security GUI actions read, in
 * static fields shared by all instances. The view has to push these in through the static setters
 * and updateSelection before an action such as RemoveAction runs.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

public class SecurityGUIAction extends Action {

    public static final String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * These fields are shared by every action, so one updateSelection call changes what all of
     * them act on.
     */
    protected static SecurityTreeObjectWrapper target = null;
    protected static SecurityTreeObjectWrapper treeData = null;
    protected static TreeViewer viewer = null;
    protected static IStructuredSelection selection = null;
    protected static int rootType;
    
    public SecurityGUIAction() {
        this("");
    }

    public SecurityGUIAction(String text) {
        super(text);
    }
    
    /**
     * rootType is stored on every call, but target changes only when the first selected element is
     * a SecurityTreeObjectWrapper. An empty or null selection, or any other element type, leaves
     * the previous target in place.
     */
    public static void updateSelection(IStructuredSelection sel, int rootType) {
        SecurityGUIAction.rootType = rootType;
        Object obj = null;
        if (sel != null) {
            selection = sel;
                        
            obj = sel.getFirstElement();
        }
        if (obj != null) {
            if (obj instanceof SecurityTreeObjectWrapper) {
                target = (SecurityTreeObjectWrapper) obj;
            }
        }
    }

    public void setRootType(int rootType) {
        SecurityGUIAction.rootType = rootType;
    }

    public TreeViewer getTreeViewer() {
        return viewer;
    }

    /**
     * @param viewer The viewer to set.
     */
    public static void setTreeViewer(TreeViewer viewer) {
        SecurityGUIAction.viewer = viewer;
    }

    public static void setTreeData(SecurityTreeObjectWrapper treeData) {
        SecurityGUIAction.treeData = treeData;
    }
    
}
