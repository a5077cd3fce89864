/*
 * Holds one row of the node configuration table as seven int attributes plus the inherited key,
 * each attribute starting at 0. Every setter first hands the old and new values to
 * FieldChangeHelper and only then assigns the field. getDataMap flattens the object into a map
 * keyed by "boID" and the field names. updateFromMap reads the same keys back through the setters,
 * so a map produced by one can be passed to the other.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "JEENodeConfig", mapped onto BANKFUSION.BFTB_JEENODECONFIG by {@link
 * BOJEENodeConfigHBM}. Its key NODECONFIGID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOJEENodeConfigImpl extends SimplePersistentObjectImpl implements IBOJEENodeConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is first loaded, so the revision string is registered with
        // Tracer before any instance exists.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Like the other six attributes it starts at 0, the value a new object reports until a setter
     * or updateFromMap gives it another.
     */
    private int f_MAXOFFLINEJOBS = 0;

    private int f_ONLINECOREPOOLSIZE = 0;

    private int f_ONLINETHREADKEEPALIVETIME = 0;

    private int f_ONLINEJOBBUFFERSIZE = 0;

    private int f_ONLINEJOBMAXTHREADS = 0;

    private int f_NUMOFFLINEPROCESSORS = 0;

    private int f_ONLINEQUEUEPOLLINTERVAL = 0;

    public int getF_MAXOFFLINEJOBS() {
        return f_MAXOFFLINEJOBS;
    }

    public void setF_MAXOFFLINEJOBS(int f_MAXOFFLINEJOBS) {
        // The call reads this.f_MAXOFFLINEJOBS before the assignment below, so it receives the
        // previous value; putting the assignment first would hand it the new value twice. Every
        // setter in this class keeps this order.
        FieldChangeHelper.setFieldValue(this, "f_MAXOFFLINEJOBS", this.f_MAXOFFLINEJOBS, f_MAXOFFLINEJOBS);
        this.f_MAXOFFLINEJOBS = f_MAXOFFLINEJOBS;
    }

    public int getF_ONLINECOREPOOLSIZE() {
        return f_ONLINECOREPOOLSIZE;
    }

    public void setF_ONLINECOREPOOLSIZE(int f_ONLINECOREPOOLSIZE) {
        FieldChangeHelper.setFieldValue(this, "f_ONLINECOREPOOLSIZE", this.f_ONLINECOREPOOLSIZE, f_ONLINECOREPOOLSIZE);
        this.f_ONLINECOREPOOLSIZE = f_ONLINECOREPOOLSIZE;
    }

    public int getF_ONLINETHREADKEEPALIVETIME() {
        return f_ONLINETHREADKEEPALIVETIME;
    }

    public void setF_ONLINETHREADKEEPALIVETIME(int f_ONLINETHREADKEEPALIVETIME) {
        FieldChangeHelper.setFieldValue(this, "f_ONLINETHREADKEEPALIVETIME", this.f_ONLINETHREADKEEPALIVETIME, f_ONLINETHREADKEEPALIVETIME);
        this.f_ONLINETHREADKEEPALIVETIME = f_ONLINETHREADKEEPALIVETIME;
    }

    public int getF_ONLINEJOBBUFFERSIZE() {
        return f_ONLINEJOBBUFFERSIZE;
    }

    public void setF_ONLINEJOBBUFFERSIZE(int f_ONLINEJOBBUFFERSIZE) {
        FieldChangeHelper.setFieldValue(this, "f_ONLINEJOBBUFFERSIZE", this.f_ONLINEJOBBUFFERSIZE, f_ONLINEJOBBUFFERSIZE);
        this.f_ONLINEJOBBUFFERSIZE = f_ONLINEJOBBUFFERSIZE;
    }

    public int getF_ONLINEJOBMAXTHREADS() {
        return f_ONLINEJOBMAXTHREADS;
    }

    public void setF_ONLINEJOBMAXTHREADS(int f_ONLINEJOBMAXTHREADS) {
        FieldChangeHelper.setFieldValue(this, "f_ONLINEJOBMAXTHREADS", this.f_ONLINEJOBMAXTHREADS, f_ONLINEJOBMAXTHREADS);
        this.f_ONLINEJOBMAXTHREADS = f_ONLINEJOBMAXTHREADS;
    }

    public int getF_NUMOFFLINEPROCESSORS() {
        return f_NUMOFFLINEPROCESSORS;
    }

    public void setF_NUMOFFLINEPROCESSORS(int f_NUMOFFLINEPROCESSORS) {
        FieldChangeHelper.setFieldValue(this, "f_NUMOFFLINEPROCESSORS", this.f_NUMOFFLINEPROCESSORS, f_NUMOFFLINEPROCESSORS);
        this.f_NUMOFFLINEPROCESSORS = f_NUMOFFLINEPROCESSORS;
    }

    public int getF_ONLINEQUEUEPOLLINTERVAL() {
        return f_ONLINEQUEUEPOLLINTERVAL;
    }

    public void setF_ONLINEQUEUEPOLLINTERVAL(int f_ONLINEQUEUEPOLLINTERVAL) {
        FieldChangeHelper.setFieldValue(this, "f_ONLINEQUEUEPOLLINTERVAL", this.f_ONLINEQUEUEPOLLINTERVAL, f_ONLINEQUEUEPOLLINTERVAL);
        this.f_ONLINEQUEUEPOLLINTERVAL = f_ONLINEQUEUEPOLLINTERVAL;
    }

    public String getBOName() {
        return "JEENodeConfig";
    }

    /**
     * JEENodeConfig has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method table and casts the entry to
        // RuntimeBOMethod; an entry of any other type ends in a ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The subclass entries are put after the base map is fetched, so they replace any entry
        // the base class stored under the same key.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // The int is boxed to an Integer, so a value of 5 is stored as Integer 5 under
        // "f_MAXOFFLINEJOBS".
        dataMap.put("f_MAXOFFLINEJOBS", this.f_MAXOFFLINEJOBS);
        dataMap.put("f_ONLINECOREPOOLSIZE", this.f_ONLINECOREPOOLSIZE);
        dataMap.put("f_ONLINETHREADKEEPALIVETIME", this.f_ONLINETHREADKEEPALIVETIME);
        dataMap.put("f_ONLINEJOBBUFFERSIZE", this.f_ONLINEJOBBUFFERSIZE);
        dataMap.put("f_ONLINEJOBMAXTHREADS", this.f_ONLINEJOBMAXTHREADS);
        dataMap.put("f_NUMOFFLINEPROCESSORS", this.f_NUMOFFLINEPROCESSORS);
        dataMap.put("f_ONLINEQUEUEPOLLINTERVAL", this.f_ONLINEQUEUEPOLLINTERVAL);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Keys are tested with containsKey, so a key present with a null value still reaches the
        // setter, after conversion by the inherited getSTRINGValue or getINTEGERValue.
        if (dataMap.containsKey("boID")) {
            // The key is handled first, so it is in place before any attribute setter records a
            // change.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_MAXOFFLINEJOBS")) {
            // Going through the setter rather than assigning the field means each value taken from
            // the map is reported to FieldChangeHelper like any other change.
            setF_MAXOFFLINEJOBS(getINTEGERValue(dataMap.get("f_MAXOFFLINEJOBS")));
        }
        if (dataMap.containsKey("f_ONLINECOREPOOLSIZE")) {
            setF_ONLINECOREPOOLSIZE(getINTEGERValue(dataMap.get("f_ONLINECOREPOOLSIZE")));
        }
        if (dataMap.containsKey("f_ONLINETHREADKEEPALIVETIME")) {
            setF_ONLINETHREADKEEPALIVETIME(getINTEGERValue(dataMap.get("f_ONLINETHREADKEEPALIVETIME")));
        }
        if (dataMap.containsKey("f_ONLINEJOBBUFFERSIZE")) {
            setF_ONLINEJOBBUFFERSIZE(getINTEGERValue(dataMap.get("f_ONLINEJOBBUFFERSIZE")));
        }
        if (dataMap.containsKey("f_ONLINEJOBMAXTHREADS")) {
            setF_ONLINEJOBMAXTHREADS(getINTEGERValue(dataMap.get("f_ONLINEJOBMAXTHREADS")));
        }
        if (dataMap.containsKey("f_NUMOFFLINEPROCESSORS")) {
            setF_NUMOFFLINEPROCESSORS(getINTEGERValue(dataMap.get("f_NUMOFFLINEPROCESSORS")));
        }
        if (dataMap.containsKey("f_ONLINEQUEUEPOLLINTERVAL")) {
            // This is the last attribute. An attribute added to the class needs a matching block
            // here and a matching put in getDataMap, or it will not survive a round trip through
            // the map.
            setF_ONLINEQUEUEPOLLINTERVAL(getINTEGERValue(dataMap.get("f_ONLINEQUEUEPOLLINTERVAL")));
        }
    }
}
