package com.fennomex.bankfusion.composer.ui;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * This class implements standard aspects of an outline view.
 * 
 */


public abstract class OutlinePage extends ContentOutlinePage
{
    public static final String cvsRevision = "$Revision: 1.2 $";
    static
    {
        Tracer.register(cvsRevision);
    }
    protected Wrapper wrapper;

    public OutlinePage(Wrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    /**
     * @see org.eclipse.ui.part.IPage#createControl(Composite)
     */
    public void createControl(Composite parent)
    {
        // Must run first, because it creates the tree viewer that getTreeViewer returns.
        super.createControl(parent);
        TreeViewer viewer = getTreeViewer();
        // The provider set on the viewer is the one asked for the roots. setWrapper later casts
        // the viewer's provider back to ContentProvider, so subclasses must supply one.
        ContentProvider content = contentProviderInstance();
        viewer.setContentProvider(content);
        viewer.setLabelProvider(labelProviderInstance());
        // The root array is the input, though getElements ignores its argument in any case.
        viewer.setInput(content.getRoot());
    }

    /**
     * @return the ContentProvider for this view.
     */
    public abstract ContentProvider contentProviderInstance();

    /**
     * @return the LabelProvider for this view.
     */
    public abstract ILabelProvider labelProviderInstance();

    public Wrapper getWrapper()
    {
        return wrapper;
    }

    /**
     * Sets the wrapper of interest for this view
     * 
     * @param wrapper
     */
    public void setWrapper(Wrapper wrapper)
    {
        // Needs createControl to have run, otherwise getTreeViewer returns null. The provider gets
        // the new wrapper before setInput, because setInput makes the viewer reread elements from
        // it.
        this.wrapper = wrapper;
        ((ContentProvider) getTreeViewer().getContentProvider()).setWrapper(wrapper);
        getTreeViewer().setInput(wrapper);
        getTreeViewer().refresh();
        // Expands every level, so the whole tree is built each time the wrapper changes.
        getTreeViewer().expandAll();
    }

    /**
     * A method which could be used to get current selected element
     * 
     * @return Attribute
     */
    public Attribute getSelectedAttr()
    {
        // Always returns null in this class.
        return null;
    }

}
