/*
 * Feeds a two-level JFace tree from a Hashtable that maps each Attribute to an ArrayList of its
 * references. Top-level elements wrap every key in a TreeItemData. An Attribute node's children
 * wrap each reference and take their label from its toString, so TagReference.toString defines
 * each line's text. The table must be set through setReferredAttrs before the viewer asks for
 * elements, because every lookup goes to it. Hashtable key order is unspecified, so the order of
 * source tags is too.
 */
package com.fennomex.bankfusion.bpdesigner.util.tagreferences;

import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This is the tree content provider for the Tag References dialog. The
 * structure for the tree is as follows:<br>
 * <b>Source Tag </b><br>
 * <t> <description of reference> <br>
 * <t> <description of reference> <br>
 */
public class TagReferencesContentProvider implements ITreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    /**
     * Shared empty result returned for reference nodes, which are leaves.
     */
    static final Object[] EMPTY_OBJECT_ARRAY = new Object[] {};

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /*
     * @see
     * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
     * .viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * Keys are Attributes; values are cast to ArrayList in getChildren.
     */
    private Hashtable attrs;

    public void setReferredAttrs(Hashtable attrs) {
        this.attrs = attrs;
    }

    /*
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object
     * )
     */
    public Object[] getChildren(Object object) {

        TreeItemData tid = (TreeItemData) object;
        Object obj = tid.getData();

        if (obj instanceof Attribute) {
            Attribute attr = (Attribute) obj;

            // Nodes built by getElements carry keys of this same table, so the lookup finds their
            // list; an Attribute not in the table would give null here.
            ArrayList refs = (ArrayList) attrs.get(attr);

            // convert object array to treeitemdata
            Iterator i = refs.iterator();
            ArrayList children = new ArrayList();
            while (i.hasNext()) {
                TreeItemData child = new TreeItemData();
                Object tagReference = i.next();
                child.setData(tagReference);
                // The reference object itself stays in the node's data, only its text is computed.
                child.setText(tagReference.toString());
                children.add(child);
            }

            return children.toArray();
        }

        return EMPTY_OBJECT_ARRAY;
    }

    /*
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object
     * )
     */
    public Object getParent(Object element) {
        // Parents are not tracked, so every element reports no parent.
        return null;
    }

    /*
     * @see
     * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object
     * )
     */
    public boolean hasChildren(Object element) {
        TreeItemData tid = (TreeItemData) element;
        Object obj = tid.getData();

        if (obj instanceof Attribute) {
            // Attribute nodes claim children even when their list is empty, so they still show as
            // expandable.
            return true;
        }

        return false;
    }

    /**
     * Returns the bare Attribute keys; the dialog passes this as input, but getElements ignores
     * its argument and rebuilds from the table.
     */
    public Object[] getRoot() {
        // just return keys within Hashtable
        return attrs.keySet().toArray();
    }

    public Object[] getElements(Object inputElement) {

        // Each call creates fresh TreeItemData wrappers around the current keys.
        ArrayList elements = new ArrayList();
        Iterator i = attrs.keySet().iterator();
        while (i.hasNext()) {
            TreeItemData element = new TreeItemData();
            element.setData(i.next());
            elements.add(element);
        }

        return elements.toArray();
    }

}
