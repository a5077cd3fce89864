/*
 * Gives a viewer a flat list of FeatureHolder nodes, one per wrapper in the held array, sorted by
 * the holders' natural order. None of the nodes expand: getChildren returns an empty array,
 * hasChildren returns false and getParent returns null. getElements ignores its argument and
 * rebuilds from the array field on each call, so setProductWrapper followed by a viewer refresh
 * changes the list. The resource-delta walk visits every delta and changes nothing.
 */
package com.fennomex.bankfusion.productcomposer.ui;

import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.productcomposer.FeatureHolder;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ProductContentProvider
    implements
    ITreeContentProvider,
    IResourceDeltaVisitor {

    public static final String cvsRevision = "$Revision: 1.6 $";

    static {
        Tracer.register(cvsRevision);
    }

    final static Object[] EMPTY_OBJECT_ARRAY = {};

    /**
     * Every element must be a MetaDataWrapper, because getRoot casts each one.
     */
    private Wrapper[] wrappers;

    /**
     * Passed into each FeatureHolder built by getRoot.
     */
    private AbstractEditorDelegate delegate;

    /**
     * Constructor for the class
     * @param wrappers - The feature wrappers of the product
     * @param delegate - the editor delegate
     */
    public ProductContentProvider(Wrapper[] wrappers,
            AbstractEditorDelegate delegate) {

        this.wrappers = wrappers;
        this.delegate = delegate;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parent) {
        // Always an empty array, matching hasChildren returning false for every element.
        ArrayList al = new ArrayList();
        return al.toArray();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object parent) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object parent) {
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
        return getRoot();
    }

    /**
     * @return the sorted feature holders of the product
     */
    public Object[] getRoot() {
        ArrayList al = new ArrayList();
        // A null array makes Arrays.asList throw NullPointerException. An empty array gives an
        // empty root list.
        ArrayList ftrs = new ArrayList(Arrays.asList(wrappers));
        for (Iterator itr = ftrs.iterator(); itr.hasNext();) {
            // A wrapper of any other type throws ClassCastException here.
            MetaDataWrapper wrap = (MetaDataWrapper) itr.next();

            FeatureHolder ftr = new FeatureHolder(wrap, delegate);
            al.add(ftr);
        }

        Object[] objArray = al.toArray();

        // The sort needs FeatureHolder to be Comparable, and it means the display order need not
        // follow the order of the wrapper array.
        Arrays.sort(objArray);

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
            // A null delta is skipped. The walk includes phantom resources, and a CoreException is
            // only printed.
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
        // Returning true descends into every child delta without acting on any.
        return true;
    }

    /**
     * @return Wrapper[]
     */
    public Wrapper[] getProductWrapper() {
        return wrappers;
    }

    /**
     * @param wrapper
     */
    public void setProductWrapper(Wrapper[] wrapper) {
        wrappers = wrapper;
    }

}
