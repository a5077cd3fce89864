/*
 * Holds the object and optional label behind one tree node. Ordering, equality and hashing use the
 * data's identity or name when it is MetaData and the text otherwise, so sorted arrays of nodes
 * order attributes by name and groups by label.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.utils.Tracer;

public class TreeItemData implements Comparable {
    private Object data;

    private String text;

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    public TreeItemData() {
        super();
    }

    /**
     * @param text
     * @param data
     */
    public TreeItemData(String text, Object data) {
        super();

        this.text = text;
        this.data = data;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        // Compares with the other object's toString: an attribute named "amount" against the
        // "Input Tags" group gives "amount".compareTo("Input Tags"), which is positive because 'a'
        // (97) sorts after 'I' (73).
        if (data instanceof MetaData) {
            String name = ((MetaData)data).getName();
            return name.compareTo(obj.toString());
        } else {
            return text.compareTo(obj.toString());
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof TreeItemData) {
            TreeItemData item = (TreeItemData) obj;
            if (data instanceof MetaData) {
                Object other = item.getData();
                // Identity comparison, consistent with hashCode using System.identityHashCode.
                return (data == other);
            } else {
                return text.equals(item.text);
            }
        } else {
            // A non-TreeItemData equals this node only if it is the very object the node wraps.
            return data == obj;
        }
    }

    public int hashCode() {
        if (data instanceof MetaData) {
            return System.identityHashCode(data);
        }
        return (text == null) ? 0 : text.hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Text takes priority, so group nodes show their label even though their data is a
        // Hashtable.
        if (text != null) {
            return text;
        } else {
            return ((MetaData) data).getName();
        }
    }

    /**
     * @param obj
     */
    public void setData(Object obj) {
        data = obj;
    }

    /**
     * @return Returns the data.
     */
    public Object getData() {
        return data;
    }

    /**
     * @param string
     */
    public void setText(String string) {
        text = string;
    }

}
