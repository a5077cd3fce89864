package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ParkedItem", mapped onto BANKFUSION.BFTB_PARKEDITEM by {@link
 * BOParkedItemHBM}. Its key MICROFLOWID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOParkedItemImpl extends SimplePersistentObjectImpl implements IBOParkedItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ITEMID = "";

    private String f_BPID = "";

    private byte[] f_ITEMDATA = new byte[0];

    public String getF_ITEMID() {
        return f_ITEMID;
    }

    public void setF_ITEMID(String f_ITEMID) {
        FieldChangeHelper.setFieldValue(this, "f_ITEMID", this.f_ITEMID, f_ITEMID);
        this.f_ITEMID = f_ITEMID;
    }

    public String getF_BPID() {
        return f_BPID;
    }

    public void setF_BPID(String f_BPID) {
        FieldChangeHelper.setFieldValue(this, "f_BPID", this.f_BPID, f_BPID);
        this.f_BPID = f_BPID;
    }

    public byte[] getF_ITEMDATA() {
        return f_ITEMDATA;
    }

    public void setF_ITEMDATA(byte[] f_ITEMDATA) {
        FieldChangeHelper.setFieldValue(this, "f_ITEMDATA", this.f_ITEMDATA, f_ITEMDATA);
        this.f_ITEMDATA = f_ITEMDATA;
    }

    public String getBOName() {
        return "ParkedItem";
    }

    /**
     * ParkedItem has no finder methods of its own.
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
        dataMap.put("f_ITEMID", this.f_ITEMID);
        dataMap.put("f_BPID", this.f_BPID);
        dataMap.put("f_ITEMDATA", this.f_ITEMDATA);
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
        if (dataMap.containsKey("f_ITEMID")) {
            setF_ITEMID(getSTRINGValue(dataMap.get("f_ITEMID")));
        }
        if (dataMap.containsKey("f_BPID")) {
            setF_BPID(getSTRINGValue(dataMap.get("f_BPID")));
        }
        if (dataMap.containsKey("f_ITEMDATA")) {
            setF_ITEMDATA(getOBJECTValue(dataMap.get("f_ITEMDATA")));
        }
    }
}
