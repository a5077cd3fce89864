/*
 * Holds a data object, a display text and a key-value store that is created on first use; ordering
 * and toString come from the data object, not the text.
 */
package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

public class MapperTreeItem implements Comparable {

    private Object data;

    private String text;
    
    /**
     * Stays null until the first keyed setData call, so getData(key) returns null before then.
     */
    private Map store;

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public String toString() {
        return this.data.toString();
    }

    /**
     * Compares data's string with the other object's toString(), so items holding "B" and "A" sort
     * "A" first whatever their text; data must be non-null.
     */
    public int compareTo(Object obj) {
        return this.data.toString().compareTo(obj.toString());
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setText(String s) {
        this.text = s;
    }

    public String getText() {
        return this.text;
    }
    
    public void setData(Object key, Object data) {
        if (this.store == null) {
            this.store = new HashMap();
        }
        this.store.put(key, data);
    }
    
    public Object getData(Object key) {
        if (this.store == null) return null;
        return this.store.get(key);
    }


}
