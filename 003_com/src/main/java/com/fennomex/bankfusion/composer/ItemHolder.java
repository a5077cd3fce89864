/*
 * Base for tree nodes that keep a parent reference and a children array, both set from outside. It
 * answers hasChildren from that array and sorts nodes by their label text. Subclasses supply the
 * label and the adapter lookup, and remove does nothing unless overridden.
 */
package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.productcomposer.ITreeItem;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Base holder for items shown in a tree, keeping a parent and child nodes.
 * 
 */


public abstract class ItemHolder implements ITreeItem, IAdaptable, java.lang.Comparable, IChildItem
{
    public static final String cvsRevision = "$Revision: 1.6 $";

    static
    {
        Tracer.register(cvsRevision);
    }
    protected Object parent;

    protected Object[] childNodes;

    /**
     * @see ItemHolder#toString()
     */
    public abstract String toString();

    /**
     * @see com.fennomex.bankfusion.productcomposer.ITreeItem#getParent()
     */
    public Object getParent()
    {
        return parent;
    }

    /**
     * @see com.fennomex.bankfusion.productcomposer.ITreeItem#getChildren()
     */
    public Object[] getChildren()
    {
        // Returns the stored array itself, not a copy, so changes the caller makes to it show up
        // in this node.
        return childNodes;
    }

    /**
     * @see com.fennomex.bankfusion.productcomposer.ITreeItem#setParent(Object)
     */
    public void setParent(Object parent)
    {
        this.parent = parent;
    }

    /**
     * @see com.fennomex.bankfusion.productcomposer.ITreeItem#setChildren(Object[])
     */
    public void setChildren(Object[] nodes)
    {
        this.childNodes = nodes;
    }

    /**
     * @see com.fennomex.bankfusion.productcomposer.ITreeItem#hasChildren()
     */
    public boolean hasChildren()
    {
        // A null array and a zero-length array both count as no children.
        if ((childNodes != null) && (childNodes.length > 0))
        {
            return true;
        }
        return false;
    }

    public abstract Object getAdapter(Class adapter);

    /**
     * @see java.lang.Comparable#compareTo(Object)
     */

    public int compareTo(Object arg0)
    {
        // Orders by comparing the toString text of both objects, so holders of different kinds
        // sort together by label; for example, "Alpha" sorts before "Beta".
        return this.toString().compareTo(arg0.toString());
    }

    public void remove()
    {
    // Override as required
    }

}
