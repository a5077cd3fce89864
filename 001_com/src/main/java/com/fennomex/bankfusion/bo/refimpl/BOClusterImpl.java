package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "Cluster", mapped onto BANKFUSION.BFTB_CLUSTER by {@link
 * BOClusterHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOClusterImpl extends SimplePersistentObjectImpl implements IBOCluster {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ADAPTORURL = "";

    private Timestamp f_STARTTIME = new Timestamp(0);

    private String f_IPADDRESS = "";

    private String f_CONNECTORURL = "";

    public String getF_ADAPTORURL() {
        return f_ADAPTORURL;
    }

    public void setF_ADAPTORURL(String f_ADAPTORURL) {
        FieldChangeHelper.setFieldValue(this, "f_ADAPTORURL", this.f_ADAPTORURL, f_ADAPTORURL);
        this.f_ADAPTORURL = f_ADAPTORURL;
    }

    public Timestamp getF_STARTTIME() {
        return f_STARTTIME;
    }

    public void setF_STARTTIME(Timestamp f_STARTTIME) {
        FieldChangeHelper.setFieldValue(this, "f_STARTTIME", this.f_STARTTIME, f_STARTTIME);
        this.f_STARTTIME = f_STARTTIME;
    }

    public String getF_IPADDRESS() {
        return f_IPADDRESS;
    }

    public void setF_IPADDRESS(String f_IPADDRESS) {
        FieldChangeHelper.setFieldValue(this, "f_IPADDRESS", this.f_IPADDRESS, f_IPADDRESS);
        this.f_IPADDRESS = f_IPADDRESS;
    }

    public String getF_CONNECTORURL() {
        return f_CONNECTORURL;
    }

    public void setF_CONNECTORURL(String f_CONNECTORURL) {
        FieldChangeHelper.setFieldValue(this, "f_CONNECTORURL", this.f_CONNECTORURL, f_CONNECTORURL);
        this.f_CONNECTORURL = f_CONNECTORURL;
    }

    public String getBOName() {
        return "Cluster";
    }

    /**
     * Cluster has no finder methods of its own.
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
        dataMap.put("f_ADAPTORURL", this.f_ADAPTORURL);
        dataMap.put("f_STARTTIME", this.f_STARTTIME);
        dataMap.put("f_IPADDRESS", this.f_IPADDRESS);
        dataMap.put("f_CONNECTORURL", this.f_CONNECTORURL);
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
        if (dataMap.containsKey("f_ADAPTORURL")) {
            setF_ADAPTORURL(getSTRINGValue(dataMap.get("f_ADAPTORURL")));
        }
        if (dataMap.containsKey("f_STARTTIME")) {
            setF_STARTTIME(getTIMESTAMPValue(dataMap.get("f_STARTTIME")));
        }
        if (dataMap.containsKey("f_IPADDRESS")) {
            setF_IPADDRESS(getSTRINGValue(dataMap.get("f_IPADDRESS")));
        }
        if (dataMap.containsKey("f_CONNECTORURL")) {
            setF_CONNECTORURL(getSTRINGValue(dataMap.get("f_CONNECTORURL")));
        }
    }
}
