package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base holder for a collection node of the tree: a type code (the metadata property the collection
 * comes from, e.g. "019" for input tags) and the collection itself. Subclasses say what kind of
 * collection the data is and how a child is removed from it.
 */
public abstract class CollectionHolder extends ItemHolder
{
    public static final String cvsRevision = "$Revision: 1.1 $";

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * The type code of the collection.
     */
    protected String type;

    /**
     * The collection shown under this node.
     */
    protected Object data;

    public CollectionHolder(String type, Object data)
    {
        this.type = type;
        this.data = data;
    }

    public String getType()
    {
        return type;
    }

    public Object getData()
    {
        return data;
    }

    /**
     * @return the number of entries of the collection
     */
    public abstract int size();

    /**
     * Removes one entry from the collection.
     * 
     * @param child
     *            the entry, or the key it is kept under
     */
    public abstract void removeChild(Object child);

    /**
     * A collection node is removed from a parent collection by its display name.
     * 
     * @see com.fennomex.bankfusion.composer.IChildItem#remove()
     */
    public void remove()
    {
        if (parent instanceof CollectionHolder)
        {
            ((CollectionHolder) parent).removeChild(this.toString());
        }
    }

    /**
     * A collection node offers no adapters of its own.
     * 
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(Class)
     */
    public Object getAdapter(Class adapter)
    {
        return null;
    }

    public int hashCode()
    {
        return (type == null) ? 0 : type.hashCode();
    }
}
