package com.fennomex.bankfusion.composer.ui;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.productcomposer.ITreeItem;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This abstract class defines a ContentProvider that all <code>ContentProvider</code> objects must
 * use for the views. In therory this is never instantiated by itself, instead one of it's
 * sub-classes is instantiated.
 * 
 */


public abstract class ContentProvider implements ITreeContentProvider, IResourceDeltaVisitor
{
    public static final String cvsRevision = "$Revision: 1.2 $";

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * The parent has to be set explicitly when calling
     * 
     * @see ContentProvider#ContentProvider(Wrapper)
     */
    protected Wrapper wrapper;

    /**
     * The wrapper may be replaced later through setWrapper, which OutlinePage.setWrapper calls
     * before resetting the viewer input.
     */
    public ContentProvider(Wrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(Object)
     */
    public abstract Object[] getChildren(Object parentElement);

    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(Object)
     */
    public Object getParent(Object parent)
    {
    	// Elements that are not ITreeItem report no parent, which the viewer treats as a parent
    	// that cannot be computed.
    	if (parent instanceof ITreeItem) {
    		return ((ITreeItem)parent).getParent();
    		
    	}
    	return null;
    }

    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(Object)
     */
    public boolean hasChildren(Object parent)
    {
    	// Elements that are not ITreeItem are treated as leaves.
    	if (parent instanceof ITreeItem) {
    		return ((ITreeItem)parent).hasChildren();
    	}
        return false;
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose()
    {
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(Viewer, Object, Object)
     */
    public void inputChanged(Viewer arg0, Object arg1, Object arg2)
    {
    }

    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(Object)
     */
    public Object[] getElements(Object inputElement)
    {
        // The input element is ignored and the roots always come from getRoot, so a new viewer
        // input only serves to trigger a reread.
        return getRoot();
    }

    /**
     * @return the root elements of the tree
     */
    public abstract Object[] getRoot();

    public void resourceChanged(IResourceChangeEvent event)
    {
        // A change event can carry no delta; nothing is visited then.
        IResourceDelta delta = event.getDelta();
        try
        {
            if (delta != null)
            {
                // Passing true also walks phantom resources.
                delta.accept(this, true);
            }
        }
        catch (CoreException exception)
        {
            // The failure is printed and swallowed, so it never reaches the workspace notifier.
            exception.printStackTrace();
        }
    }

    public boolean visit(IResourceDelta delta) throws CoreException
    {
        // Returning true descends into every child delta; no delta causes any action here.
        return true;
    }

    public Wrapper getWrapper()
    {
        return wrapper;
    }

    public void setWrapper(Wrapper wrapper)
    {
        this.wrapper = wrapper;
    }

}
