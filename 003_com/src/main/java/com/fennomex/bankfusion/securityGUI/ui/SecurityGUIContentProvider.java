/*
 * Feeds a JFace tree viewer that has a single root wrapper and takes its children from each
 * wrapped object's member list. getElements always returns just the held root, and getChildren
 * returns an empty array when there are no members. getParent delegates to the wrapper.
 * hasChildren decides whether an expand control is shown, using the object type id, the category
 * flag, whether children are loaded, and rootType from the constructor or setRootType. setData and
 * setRootType change what later viewer calls return.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class SecurityGUIContentProvider implements ITreeContentProvider {

    /**
     * The root wrapper, which getRoot returns as the only top-level element.
     */
    private SecurityTreeObjectWrapper data;

    /**
     * Compared with 1 in hasChildren; when it equals 1, type-1 elements skip the first rule.
     */
    private int rootType;

    TreeViewer viewer;

    boolean check;

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Constructor
     */
    public SecurityGUIContentProvider(SecurityTreeObjectWrapper data, int rootType) {
        super();
        this.data = data;
        this.rootType = rootType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parent) {
        // Parents that are not wrappers, and wrappers with null members, give an empty array, so
        // the viewer shows no children.
        ArrayList childList = null;
        if (parent instanceof SecurityTreeObjectWrapper) {
            childList = ((SecurityTreeObjectWrapper) parent).getTreeObj().getMembers();
        }

        if (childList == null) {
            childList = new ArrayList();
        }
        return childList.toArray();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object child) {
        // Returns null for any other object, which the viewer treats as having no parent.
        if (child instanceof SecurityTreeObjectWrapper) {
            return ((SecurityTreeObjectWrapper) child).getParent();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        // The element is cast without a check, so it must be a wrapper. The rules run in order and
        // the first match decides: for example, a non-category type-1 object under rootType 5
        // gives false, while under rootType 1 it goes on to the later rules.
        if (((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 1 && rootType != 1  && (((SecurityTreeObjectWrapper) element).getTreeObj().isCategory() == false)) {
            return false;
        }
        // After loading, null or empty members mean no children; before loading, this rule does
        // not apply.
        if ((((SecurityTreeObjectWrapper) element).isChildrenLoaded() && ((SecurityTreeObjectWrapper) element)
                .getTreeObj().getMembers() == null)
                || (((SecurityTreeObjectWrapper) element).isChildrenLoaded() && ((SecurityTreeObjectWrapper) element)
                        .getTreeObj().getMembers().size() == 0)) {
            return false;
        }
        // leaf object types never have children unless they are categories
        if ((((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 12 || ((SecurityTreeObjectWrapper) element)
                .getTreeObj().getObjectTypeId() == 13
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 14
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 15  
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 15
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 10
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 16
                || (((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 18)
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 17
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 19
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 31
                || ((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 21)
                && ((SecurityTreeObjectWrapper) element).getTreeObj().isCategory() == false) {
            return false;
        } else if (((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 11) {
            if (((SecurityTreeObjectWrapper) element).getTreeObj().getMembers() != null
                    && ((SecurityTreeObjectWrapper) element).getTreeObj().getMembers().size() > 0) {
                return true;
            } else {
                return false;
            }
        } else if (((SecurityTreeObjectWrapper) element).getTreeObj().getObjectTypeId() == 30) {
            return false;
        }
        // Every other case, including wrappers whose children are not loaded yet, shows an expand
        // control, and the children are fetched through getChildren when the node is expanded.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        // The input is ignored; the elements are always the single stored root.
        return getRoot();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public Object[] getRoot() {
        // A new one-element array is built on each call; if data is null, the array holds null.
        ArrayList list = new ArrayList();
        list.add(data);
        return list.toArray();
    }

    public SecurityTreeObjectWrapper getData() {
        return data;
    }

    /**
     * Only the reference is replaced; the viewer shows the new root once its input is reset or it
     * is refreshed.
     */
    public void setData(SecurityTreeObjectWrapper data) {
        this.data = data;
    }

    public void setRootType(int rootType) {
        this.rootType = rootType;
    }

    public void setViewer(TreeViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * The revision string is registered with Tracer when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

}
