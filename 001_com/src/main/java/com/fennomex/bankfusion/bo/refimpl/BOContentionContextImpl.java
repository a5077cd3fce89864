package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ContentionContext", mapped onto BANKFUSION.BFTB_CONTENTIONCONTEXT by
 * {@link BOContentionContextHBM}. Its key CONTENTIONCONTEXTID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOContentionContextImpl extends SimplePersistentObjectImpl implements IBOContentionContext {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private int f_NUMBEROFJOBSPERTXN = 0;

    private int f_NUMBEROFTHREADS = 0;

    private String f_LOCKINGNODE = "";

    private String f_CONTEXT = "";

    public int getF_NUMBEROFJOBSPERTXN() {
        return f_NUMBEROFJOBSPERTXN;
    }

    public void setF_NUMBEROFJOBSPERTXN(int f_NUMBEROFJOBSPERTXN) {
        FieldChangeHelper.setFieldValue(this, "f_NUMBEROFJOBSPERTXN", this.f_NUMBEROFJOBSPERTXN, f_NUMBEROFJOBSPERTXN);
        this.f_NUMBEROFJOBSPERTXN = f_NUMBEROFJOBSPERTXN;
    }

    public int getF_NUMBEROFTHREADS() {
        return f_NUMBEROFTHREADS;
    }

    public void setF_NUMBEROFTHREADS(int f_NUMBEROFTHREADS) {
        FieldChangeHelper.setFieldValue(this, "f_NUMBEROFTHREADS", this.f_NUMBEROFTHREADS, f_NUMBEROFTHREADS);
        this.f_NUMBEROFTHREADS = f_NUMBEROFTHREADS;
    }

    public String getF_LOCKINGNODE() {
        return f_LOCKINGNODE;
    }

    public void setF_LOCKINGNODE(String f_LOCKINGNODE) {
        FieldChangeHelper.setFieldValue(this, "f_LOCKINGNODE", this.f_LOCKINGNODE, f_LOCKINGNODE);
        this.f_LOCKINGNODE = f_LOCKINGNODE;
    }

    public String getF_CONTEXT() {
        return f_CONTEXT;
    }

    public void setF_CONTEXT(String f_CONTEXT) {
        FieldChangeHelper.setFieldValue(this, "f_CONTEXT", this.f_CONTEXT, f_CONTEXT);
        this.f_CONTEXT = f_CONTEXT;
    }

    public String getBOName() {
        return "ContentionContext";
    }

    /**
     * ContentionContext has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_NUMBEROFJOBSPERTXN", this.f_NUMBEROFJOBSPERTXN);
        dataMap.put("f_NUMBEROFTHREADS", this.f_NUMBEROFTHREADS);
        dataMap.put("f_LOCKINGNODE", this.f_LOCKINGNODE);
        dataMap.put("f_CONTEXT", this.f_CONTEXT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_NUMBEROFJOBSPERTXN")) {
            setF_NUMBEROFJOBSPERTXN(getINTEGERValue(dataMap.get("f_NUMBEROFJOBSPERTXN")));
        }
        if (dataMap.containsKey("f_NUMBEROFTHREADS")) {
            setF_NUMBEROFTHREADS(getINTEGERValue(dataMap.get("f_NUMBEROFTHREADS")));
        }
        if (dataMap.containsKey("f_LOCKINGNODE")) {
            setF_LOCKINGNODE(getSTRINGValue(dataMap.get("f_LOCKINGNODE")));
        }
        if (dataMap.containsKey("f_CONTEXT")) {
            setF_CONTEXT(getSTRINGValue(dataMap.get("f_CONTEXT")));
        }
    }
}
