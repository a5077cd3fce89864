package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "MessageData", mapped onto BANKFUSION.BFTB_MESSAGEDATA by {@link
 * BOMessageDataHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOMessageDataImpl extends SimplePersistentObjectImpl implements IBOMessageData {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_MICROFLOWID = "";

    private String f_STATUS = "";

    private byte[] f_MESSAGE = new byte[0];

    private String f_USERID = "";

    private String f_SEQUENCENUMBER = "";

    public String getF_MICROFLOWID() {
        return f_MICROFLOWID;
    }

    public void setF_MICROFLOWID(String f_MICROFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_MICROFLOWID", this.f_MICROFLOWID, f_MICROFLOWID);
        this.f_MICROFLOWID = f_MICROFLOWID;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public byte[] getF_MESSAGE() {
        return f_MESSAGE;
    }

    public void setF_MESSAGE(byte[] f_MESSAGE) {
        FieldChangeHelper.setFieldValue(this, "f_MESSAGE", this.f_MESSAGE, f_MESSAGE);
        this.f_MESSAGE = f_MESSAGE;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public String getF_SEQUENCENUMBER() {
        return f_SEQUENCENUMBER;
    }

    public void setF_SEQUENCENUMBER(String f_SEQUENCENUMBER) {
        FieldChangeHelper.setFieldValue(this, "f_SEQUENCENUMBER", this.f_SEQUENCENUMBER, f_SEQUENCENUMBER);
        this.f_SEQUENCENUMBER = f_SEQUENCENUMBER;
    }

    public String getBOName() {
        return "MessageData";
    }

    /**
     * MessageData has no finder methods of its own.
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
        dataMap.put("f_MICROFLOWID", this.f_MICROFLOWID);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_MESSAGE", this.f_MESSAGE);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_SEQUENCENUMBER", this.f_SEQUENCENUMBER);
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
        if (dataMap.containsKey("f_MICROFLOWID")) {
            setF_MICROFLOWID(getSTRINGValue(dataMap.get("f_MICROFLOWID")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_MESSAGE")) {
            setF_MESSAGE(getOBJECTValue(dataMap.get("f_MESSAGE")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_SEQUENCENUMBER")) {
            setF_SEQUENCENUMBER(getSTRINGValue(dataMap.get("f_SEQUENCENUMBER")));
        }
    }
}
