/*
 * Presents a List held by CollectionHolder as a tree node. Its children are the list elements in
 * sorted order, and two holders are equal when their type strings and lists match.
 */
package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;
import java.util.List;

/**
 * A simple extension of CollectionHolder backed by a List.
 * 
 */


public abstract class ListHolder extends CollectionHolder implements IChildItem
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static
    {
        Tracer.register(cvsRevision);
    }

    public ListHolder(String type, List data)
    {
        super(type, data);
    }

    /**
     * @see java.lang.Object#equals(Object)
     * 
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
        	return true;
        }
        if (obj instanceof ListHolder)
        {
            ListHolder compareHolder = (ListHolder)obj;
            // The type strings must compare to 0, and the lists must be equal under List.equals,
            // which checks elements in order.
            if (compareHolder.getType().compareTo(this.type) == 0)
            {
                if (compareHolder.getData().equals(this.data))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public int size()
    {
        return getData().size();
    }

    public List getData()
    {
        return (List) data;
    }

    public Object[] getChildren()
    {
        // Sorting a fresh array leaves the order of the backing list untouched. The elements must
        // be mutually Comparable, so ItemHolder elements sort by label.
        Object[] objarr = getData().toArray();
        Arrays.sort(objarr);
        return objarr;
    }

    public boolean hasChildren()
    {
        // An empty list reports no children, which agrees with the empty array that getChildren
        // would return.
        if (getData().size() > 0)
        {
            return true;
        }
        return false;
    }
}
