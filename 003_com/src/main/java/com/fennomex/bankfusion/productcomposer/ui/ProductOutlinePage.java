/*
 * Outline page whose tree shows one feature wrapper's tag lists through a FeatureContentProvider
 * and a ProductLabelProvider, both wired in createControl. setWrapper and selectionChanged reach
 * the content provider by casting the viewer's provider. They therefore need createControl to have
 * run first, and the provider must still be a FeatureContentProvider.
 */
package com.fennomex.bankfusion.productcomposer.ui;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

public class ProductOutlinePage extends ContentOutlinePage implements ISelectionListener {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper wrapper;

    private AbstractEditorDelegate delegate;

    /**
     * @param wrapper
     * @param delegate
     */
    public ProductOutlinePage(Wrapper wrapper, AbstractEditorDelegate delegate) {
        super();
        this.delegate = delegate;
        this.wrapper = wrapper;

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.views.contentoutline.ContentOutlinePage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {
        // The parent call creates the tree viewer; getTreeViewer returns null before it.
        super.createControl(parent);
        TreeViewer viewer = getTreeViewer();
        viewer.setContentProvider(new FeatureContentProvider(wrapper, delegate));
        viewer.setLabelProvider(new ProductLabelProvider());
        // setInput makes the viewer call getElements. That method ignores the input and reads the
        // provider's own wrapper, which is the same object here.
        viewer.setInput(wrapper);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
     * org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        ((FeatureContentProvider) getTreeViewer().getContentProvider()).setFeatureWrapper(wrapper);
        // The part and selection are ignored. The page's stored wrapper is pushed into the
        // provider again and the tree is rebuilt from it.
        getTreeViewer().refresh();
    }

    /**
     * @return Wrapper
     */
    public Wrapper getWrapper() {
        return wrapper;
    }

    /**
     * @param wrapper
     */
    public void setWrapper(Wrapper wrapper) {
        this.wrapper = wrapper;
        ((FeatureContentProvider) getTreeViewer().getContentProvider()).setFeatureWrapper(wrapper);
        // The provider is updated before setInput so that the rebuild it triggers reads the new
        // wrapper.
        getTreeViewer().setInput(wrapper);
        getTreeViewer().refresh();

    }
    /**
     * @return Attribute
     */
    public Attribute getSelectedAttr() {
        return null;
    }

}
