package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "AuditDetailsBlob", mapped onto BANKFUSION.BFTB_AUDITDETAILSBLOB by
 * {@link BOAuditDetailsBlobHBM}. Its key AUDITDETAILBLOBID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOAuditDetailsBlobImpl extends SimplePersistentObjectImpl implements IBOAuditDetailsBlob {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_DETAILID = "";

    private String f_NEWOROLDVALUE = "";

    private byte[] f_CLASSDATA = new byte[0];

    public String getF_DETAILID() {
        return f_DETAILID;
    }

    public void setF_DETAILID(String f_DETAILID) {
        FieldChangeHelper.setFieldValue(this, "f_DETAILID", this.f_DETAILID, f_DETAILID);
        this.f_DETAILID = f_DETAILID;
    }

    public String getF_NEWOROLDVALUE() {
        return f_NEWOROLDVALUE;
    }

    public void setF_NEWOROLDVALUE(String f_NEWOROLDVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_NEWOROLDVALUE", this.f_NEWOROLDVALUE, f_NEWOROLDVALUE);
        this.f_NEWOROLDVALUE = f_NEWOROLDVALUE;
    }

    public byte[] getF_CLASSDATA() {
        return f_CLASSDATA;
    }

    public void setF_CLASSDATA(byte[] f_CLASSDATA) {
        FieldChangeHelper.setFieldValue(this, "f_CLASSDATA", this.f_CLASSDATA, f_CLASSDATA);
        this.f_CLASSDATA = f_CLASSDATA;
    }

    public String getBOName() {
        return "AuditDetailsBlob";
    }

    /**
     * AuditDetailsBlob has no finder methods of its own.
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
        dataMap.put("f_DETAILID", this.f_DETAILID);
        dataMap.put("f_NEWOROLDVALUE", this.f_NEWOROLDVALUE);
        dataMap.put("f_CLASSDATA", this.f_CLASSDATA);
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
        if (dataMap.containsKey("f_DETAILID")) {
            setF_DETAILID(getSTRINGValue(dataMap.get("f_DETAILID")));
        }
        if (dataMap.containsKey("f_NEWOROLDVALUE")) {
            setF_NEWOROLDVALUE(getSTRINGValue(dataMap.get("f_NEWOROLDVALUE")));
        }
        if (dataMap.containsKey("f_CLASSDATA")) {
            setF_CLASSDATA(getOBJECTValue(dataMap.get("f_CLASSDATA")));
        }
    }
}
