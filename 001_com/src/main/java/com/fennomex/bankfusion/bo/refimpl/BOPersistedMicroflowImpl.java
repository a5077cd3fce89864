/*
 * Holds one PersistedMicroflow row in memory: four String attributes, four byte[] attributes and
 * the inherited key, moved in and out in bulk through getDataMap and updateFromMap. Each setter
 * hands the old and new value to FieldChangeHelper before it stores the new one. Because
 * updateFromMap goes through those setters, bulk updates are recorded the same way as single ones.
 * The map keys, the strings passed to FieldChangeHelper and the field arguments in
 * BOPersistedMicroflowHBM are all the same field names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "PersistedMicroflow", mapped onto BANKFUSION.BFTB_PERSISTEDMICROFLOW
 * by {@link BOPersistedMicroflowHBM}. Its key PERSISTEDMICROFLOWID is the inherited boID; every
 * other attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the
 * persistence interceptors.
 */
public class BOPersistedMicroflowImpl extends SimplePersistentObjectImpl implements IBOPersistedMicroflow {

    /**
     * The static block below runs once, when the class is loaded, and registers this revision
     * string with Tracer.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The byte-array attributes start as arrays of length 0 and the String ones as "", so no
     * attribute is null until a setter stores null.
     */
    private byte[] f_CLASSDATA = new byte[0];

    private String f_BUSINESSPROCESSID = "";

    private String f_STATUS = "";

    private String f_ZONE = "";

    private byte[] f_STACKSTEPS = new byte[0];

    private String f_MICROFLOWID = "";

    private byte[] f_ENVIRONMENTDATA = new byte[0];

    private byte[] f_IMAGEDATA = new byte[0];

    /**
     * Returns the stored array itself. Writing into it changes this object without calling
     * setF_CLASSDATA, so FieldChangeHelper sees no change. The other three byte[] getters work the
     * same way.
     */
    public byte[] getF_CLASSDATA() {
        return f_CLASSDATA;
    }

    /**
     * The array is stored by reference, not copied. The old array goes to FieldChangeHelper before
     * it is replaced; if the two lines were swapped, the new array would be reported as the old
     * one.
     */
    public void setF_CLASSDATA(byte[] f_CLASSDATA) {
        FieldChangeHelper.setFieldValue(this, "f_CLASSDATA", this.f_CLASSDATA, f_CLASSDATA);
        this.f_CLASSDATA = f_CLASSDATA;
    }

    public String getF_BUSINESSPROCESSID() {
        return f_BUSINESSPROCESSID;
    }

    public void setF_BUSINESSPROCESSID(String f_BUSINESSPROCESSID) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSPROCESSID", this.f_BUSINESSPROCESSID, f_BUSINESSPROCESSID);
        this.f_BUSINESSPROCESSID = f_BUSINESSPROCESSID;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public byte[] getF_STACKSTEPS() {
        return f_STACKSTEPS;
    }

    public void setF_STACKSTEPS(byte[] f_STACKSTEPS) {
        FieldChangeHelper.setFieldValue(this, "f_STACKSTEPS", this.f_STACKSTEPS, f_STACKSTEPS);
        this.f_STACKSTEPS = f_STACKSTEPS;
    }

    public String getF_MICROFLOWID() {
        return f_MICROFLOWID;
    }

    public void setF_MICROFLOWID(String f_MICROFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_MICROFLOWID", this.f_MICROFLOWID, f_MICROFLOWID);
        this.f_MICROFLOWID = f_MICROFLOWID;
    }

    public byte[] getF_ENVIRONMENTDATA() {
        return f_ENVIRONMENTDATA;
    }

    public void setF_ENVIRONMENTDATA(byte[] f_ENVIRONMENTDATA) {
        FieldChangeHelper.setFieldValue(this, "f_ENVIRONMENTDATA", this.f_ENVIRONMENTDATA, f_ENVIRONMENTDATA);
        this.f_ENVIRONMENTDATA = f_ENVIRONMENTDATA;
    }

    public byte[] getF_IMAGEDATA() {
        return f_IMAGEDATA;
    }

    public void setF_IMAGEDATA(byte[] f_IMAGEDATA) {
        FieldChangeHelper.setFieldValue(this, "f_IMAGEDATA", this.f_IMAGEDATA, f_IMAGEDATA);
        this.f_IMAGEDATA = f_IMAGEDATA;
    }

    public String getBOName() {
        return "PersistedMicroflow";
    }

    /**
     * PersistedMicroflow has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited getFinderMethods() map and casts the entry to
        // RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The entries put below replace any base entry with the same key, including "boID".
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // The byte[] entries are the field arrays themselves, so a caller who writes into them
        // alters this object too.
        dataMap.put("f_CLASSDATA", this.f_CLASSDATA);
        dataMap.put("f_BUSINESSPROCESSID", this.f_BUSINESSPROCESSID);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_STACKSTEPS", this.f_STACKSTEPS);
        dataMap.put("f_MICROFLOWID", this.f_MICROFLOWID);
        dataMap.put("f_ENVIRONMENTDATA", this.f_ENVIRONMENTDATA);
        dataMap.put("f_IMAGEDATA", this.f_IMAGEDATA);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Keys are checked with containsKey, so a key mapped to null still calls its setter.
        // String values pass through getSTRINGValue and byte[] values through getOBJECTValue. For
        // a map that holds only f_STATUS and f_IMAGEDATA, just those two setters run, each one
        // recording its change, and the key and the other six fields keep their values.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_CLASSDATA")) {
            setF_CLASSDATA(getOBJECTValue(dataMap.get("f_CLASSDATA")));
        }
        if (dataMap.containsKey("f_BUSINESSPROCESSID")) {
            setF_BUSINESSPROCESSID(getSTRINGValue(dataMap.get("f_BUSINESSPROCESSID")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_STACKSTEPS")) {
            setF_STACKSTEPS(getOBJECTValue(dataMap.get("f_STACKSTEPS")));
        }
        if (dataMap.containsKey("f_MICROFLOWID")) {
            setF_MICROFLOWID(getSTRINGValue(dataMap.get("f_MICROFLOWID")));
        }
        if (dataMap.containsKey("f_ENVIRONMENTDATA")) {
            setF_ENVIRONMENTDATA(getOBJECTValue(dataMap.get("f_ENVIRONMENTDATA")));
        }
        if (dataMap.containsKey("f_IMAGEDATA")) {
            setF_IMAGEDATA(getOBJECTValue(dataMap.get("f_IMAGEDATA")));
        }
    }
}
