/*
 * Builds a two-level tree for a JFace viewer from one feature wrapper. The roots are three
 * TagListHolder nodes, made from the Hashtable properties stored under "006", "019" and "020" in
 * that fixed order. Each of those expands into one sorted TagHolder per Attribute in its table.
 * Parent and child queries are answered by nodes that implement ITreeItem, and anything else gets
 * null or false. getRoot reads featureWrapper on every call, so after setFeatureWrapper a viewer
 * refresh rebuilds the roots from the new wrapper.
 */
package com.fennomex.bankfusion.productcomposer.ui;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.productcomposer.ITreeItem;
import com.fennomex.bankfusion.productcomposer.TagHolder;
import com.fennomex.bankfusion.productcomposer.TagListHolder;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class FeatureContentProvider
    implements
    ITreeContentProvider,
    IResourceDeltaVisitor {

    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    final static Object[] EMPTY_OBJECT_ARRAY = {};

    /**
     * Source of the root nodes. It is read again on each getRoot call rather than cached.
     */
    private Wrapper featureWrapper;

    /**
     * Handed to every TagHolder that getChildren creates.
     */
    private AbstractEditorDelegate delegate;

    /**
     * Constructor for the class
     * @param featureWrapper - The feature wrapper corresponding to the selection
     * @param delegate - the editor delegate
     */
    public FeatureContentProvider(Wrapper featureWrapper,
            AbstractEditorDelegate delegate) {

        this.featureWrapper = featureWrapper;
        this.delegate = delegate;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parent) {
        ArrayList al = new ArrayList();
        Object[] objArray = null;
        // A Wrapper parent gets the same three holders as getRoot, but here each one has the
        // wrapper set as its parent.
        if (parent instanceof Wrapper) {
            Wrapper wrp = (Wrapper) parent;
            Hashtable ht = (Hashtable) wrp.getProperty("006"); //$NON-NLS-1$
            TagListHolder th = new TagListHolder("006", ht); //$NON-NLS-1$
            // Setting the parent lets getParent walk from the holder back to the wrapper through
            // ITreeItem.
            th.setParent(parent);
            al.add(th);

            ht = (Hashtable) wrp.getProperty("019"); //$NON-NLS-1$
            th = new TagListHolder("019", ht); //$NON-NLS-1$
            th.setParent(parent);
            al.add(th);

            ht = (Hashtable) wrp.getProperty("020"); //$NON-NLS-1$
            th = new TagListHolder("020", ht); //$NON-NLS-1$
            th.setParent(parent);
            al.add(th);
            objArray = al.toArray();
        } else if (parent instanceof TagListHolder) {
            TagListHolder th = (TagListHolder) parent;
            // Every value in the tag table must be an Attribute, or the cast below throws
            // ClassCastException.
            Enumeration enumeration = th.getTags().elements();
            while (enumeration.hasMoreElements()) {
                TagHolder attrh = new TagHolder((Attribute) enumeration
                        .nextElement(), delegate);
                // Linking each TagHolder to its list holder lets the viewer find its parent when
                // it expands or reveals it.
                attrh.setParent(th);
                al.add(attrh);
            }
            objArray = al.toArray();        
            // Hashtable enumeration order is unspecified, so the holders are sorted by their
            // natural order to give a steady display. TagHolder must therefore be Comparable.
            Arrays.sort(objArray);
        }
        // For a parent of any other type nothing is built and objArray stays null.
        return objArray;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object parent) {
        if (parent instanceof ITreeItem) {
            return ((ITreeItem) parent).getParent();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object parent) {
        if (parent instanceof ITreeItem) {
            return ((ITreeItem) parent).hasChildren();
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {}

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     * java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object parent) {
        // The viewer's input argument is ignored; the roots always come from featureWrapper.
        return getRoot();
    }

    /**
     * @return the tag list holders of the feature wrapper
     */
    public Object[] getRoot() {
        // Each call creates fresh holders with no parent set. They keep the order 006, 019, 020
        // and are not sorted.
        ArrayList al = new ArrayList();
        Hashtable ht = (Hashtable) featureWrapper.getProperty("006"); //$NON-NLS-1$
        TagListHolder th = new TagListHolder("006", ht); //$NON-NLS-1$
        al.add(th);

        ht = (Hashtable) featureWrapper.getProperty("019"); //$NON-NLS-1$
        th = new TagListHolder("019", ht); //$NON-NLS-1$
        al.add(th);

        ht = (Hashtable) featureWrapper.getProperty("020"); //$NON-NLS-1$
        th = new TagListHolder("020", ht); //$NON-NLS-1$
        al.add(th);

        Object[] objArray = al.toArray();

        return objArray;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(IResourceChangeEvent event) {
        IResourceDelta delta = event.getDelta();
        try {
            // getDelta can be null for some event kinds. Passing true makes the walk include
            // phantom resources, and any CoreException is only printed.
            if (delta != null)
                delta.accept(this, true);
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
     */
    public boolean visit(IResourceDelta delta) throws CoreException {
        // Returning true keeps the walk going into child deltas; no node changes here.
        return true;
    }

    /**
     * @return Wrapper
     */
    public Wrapper getFeatureWrapper() {
        return featureWrapper;
    }

    /**
     * @param wrapper
     */
    public void setFeatureWrapper(Wrapper wrapper) {
        featureWrapper = wrapper;
    }

}
