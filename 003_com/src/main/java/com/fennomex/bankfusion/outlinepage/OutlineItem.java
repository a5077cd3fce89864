package com.fennomex.bankfusion.outlinepage;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Wraps an outline tree item's text and its data.
 * <p>
 * Both elements can be obtained using getters in order to allow one to change value if required
 * <p style="text-align:left;">
 * This class could be compared.
 */
public class OutlineItem implements Comparable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String text;

    private Object data;

    /**
     * Wrapper data compares by resource id, MetaData by name, and anything else by text, always
     * against obj.toString(). For other data, text must be set.
     */
    public int compareTo(Object obj) {
        if (data instanceof Wrapper) {
            String name = ((Wrapper) data).getResourceID();
            return name.compareTo(obj.toString());
        } else if (data instanceof MetaData) {
            String name = ((MetaData) data).getName();
            return name.compareTo(obj.toString());
        } else
            return text.compareTo(obj.toString());
    }

    /**
     * Items holding MetaData are equal only when both hold the same data instance. Other items
     * compare by text. A non-item argument is equal only if it is this item's data itself.
     */
    public boolean equals(Object obj) {
        if (obj instanceof OutlineItem) {
            OutlineItem item = (OutlineItem) obj;
            if (data instanceof MetaData) {
                Object otherData = item.getData();
                return data == otherData;
            } else {
                return text.equals(item.text);
            }
        }
        return data == obj;
    }

    public int hashCode() {
        if (data instanceof MetaData) {
            return System.identityHashCode(data);
        }
        return text != null ? text.hashCode() : 0;
    }

    /**
     * Return string representation of this object.
     * <p style="text-align:left;">
     * Returns item's text if any, otherwise the resource id if data is a Wrapper, or the
     * name of the MetaData otherwise
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // With no text set, data must be a Wrapper or MetaData, or the cast fails.
        if (text != null) {
            return text;
        } else if (data instanceof Wrapper) {
            return ((Wrapper) data).getResourceID();
        } else {
            return ((MetaData) data).getName();
        }
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
