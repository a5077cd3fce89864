package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOCluster extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Cluster";

    /**
     * ID maps to "boID", the key of each cluster record.
     */
    public static final String ID = "boID";
    public static final String ADAPTORURL = "f_ADAPTORURL";
    public static final String STARTTIME = "f_STARTTIME";
    public static final String IPADDRESS = "f_IPADDRESS";
    public static final String VERSIONNUM = "versionNum";
    public static final String CONNECTORURL = "f_CONNECTORURL";

    public java.lang.String getF_ADAPTORURL();

    public void setF_ADAPTORURL(java.lang.String newValue);

    /**
     * Start time is a Timestamp, unlike the String times in IBOBatchInformation.
     */
    public java.sql.Timestamp getF_STARTTIME();

    public void setF_STARTTIME(java.sql.Timestamp newValue);

    public java.lang.String getF_IPADDRESS();

    public void setF_IPADDRESS(java.lang.String newValue);

    public java.lang.String getF_CONNECTORURL();

    public void setF_CONNECTORURL(java.lang.String newValue);
}
