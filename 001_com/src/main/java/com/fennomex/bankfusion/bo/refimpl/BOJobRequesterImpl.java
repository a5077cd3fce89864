package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "JobRequester", mapped onto BANKFUSION.BFTB_JOBREQUESTER by {@link
 * BOJobRequesterHBM}. Its key JOBREQUESTERID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOJobRequesterImpl extends SimplePersistentObjectImpl implements IBOJobRequester {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private int f_DEFAULTPRIORITY = 0;

    private String f_JOBREQUESTERNAME = "";

    public int getF_DEFAULTPRIORITY() {
        return f_DEFAULTPRIORITY;
    }

    public void setF_DEFAULTPRIORITY(int f_DEFAULTPRIORITY) {
        FieldChangeHelper.setFieldValue(this, "f_DEFAULTPRIORITY", this.f_DEFAULTPRIORITY, f_DEFAULTPRIORITY);
        this.f_DEFAULTPRIORITY = f_DEFAULTPRIORITY;
    }

    public String getF_JOBREQUESTERNAME() {
        return f_JOBREQUESTERNAME;
    }

    public void setF_JOBREQUESTERNAME(String f_JOBREQUESTERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_JOBREQUESTERNAME", this.f_JOBREQUESTERNAME, f_JOBREQUESTERNAME);
        this.f_JOBREQUESTERNAME = f_JOBREQUESTERNAME;
    }

    public String getBOName() {
        return "JobRequester";
    }

    /**
     * JobRequester has no finder methods of its own.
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
        dataMap.put("f_DEFAULTPRIORITY", this.f_DEFAULTPRIORITY);
        dataMap.put("f_JOBREQUESTERNAME", this.f_JOBREQUESTERNAME);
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
        if (dataMap.containsKey("f_DEFAULTPRIORITY")) {
            setF_DEFAULTPRIORITY(getINTEGERValue(dataMap.get("f_DEFAULTPRIORITY")));
        }
        if (dataMap.containsKey("f_JOBREQUESTERNAME")) {
            setF_JOBREQUESTERNAME(getSTRINGValue(dataMap.get("f_JOBREQUESTERNAME")));
        }
    }
}
