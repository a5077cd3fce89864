/*
 * Presents a Hashtable held by CollectionHolder as a tree node whose children are the table's
 * values, sorted. Keys play a part only in equality, where both the type string and the whole
 * table must match.
 */
package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * A CollectionHolder keyed on data of type Hashtable.
 * 
 */


public abstract class MapHolder extends CollectionHolder
{
    public static final String cvsRevision = "$Revision: 1.2 $";

    static
    {
        Tracer.register(cvsRevision);
    }

    public MapHolder(String type, Hashtable data)
    {
        super(type, data);
    }

    /**
     * @see ItemHolder#toString()
     */
    public abstract String toString();

    public int size()
    {
        return getData().size();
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
        if (obj instanceof MapHolder)
        {
            MapHolder compareHolder = (MapHolder)obj;
            if (compareHolder.getType().compareTo(this.type) == 0)
            {
                // Hashtable equality compares key-to-value mappings, so the order in which entries
                // were added does not matter.
                if (compareHolder.getData().equals(this.data))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public Hashtable getData()
    {
        return (Hashtable) data;
    }

    public Object[] getChildren()
    {
        // Only the values become children. They are copied to an array and sorted by natural
        // order, so each value must be Comparable with the others.
        Object[] objarr = getData().values().toArray();
        Arrays.sort(objarr);
        return objarr;
    }

    public boolean hasChildren()
    {
        // An empty table reports no children, which agrees with the empty array that getChildren
        // would return.
        if (getData().size() > 0)
        {
            return true;
        }
        return false;
    }
}
