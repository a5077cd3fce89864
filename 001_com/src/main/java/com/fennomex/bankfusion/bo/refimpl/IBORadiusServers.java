/*
 * Defines the RadiusServers persistent object: a server name, IP address, authentication and
 * accounting ports, shared secret and disabled flag, plus creation, modification and approval
 * details, each with a typed getter and setter. IDPK maps to boID and, with VERSIONNUM, has no
 * accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBORadiusServers extends SimplePersistentObject {
    String BONAME = "RadiusServers";

    String RECCREATEDON = "f_RECCREATEDON";

    String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * AccountingPort and AuthenticationPort use boxed Integer, so a port can be null, and unboxing
     * a null into an int throws NullPointerException.
     */
    String AccountingPort = "f_AccountingPort";

    String AuthenticationPort = "f_AuthenticationPort";

    String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    /**
     * DISABLED is a Short rather than a boolean, so its accessors carry a numeric value that may
     * also be null.
     */
    String DISABLED = "f_DISABLED";

    String VERSIONNUM = "versionNum";

    /**
     * IPADDRESS is held as a String, with no address type enforcing its format at this level.
     */
    String IPADDRESS = "f_IPADDRESS";

    String IDPK = "boID";

    String RECSYSDATE = "f_RECSYSDATE";

    String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    /**
     * ServerName, SharedSecret and the port keys keep mixed case in their values, matching
     * accessors such as getF_SharedSecret.
     */
    String ServerName = "f_ServerName";

    String SharedSecret = "f_SharedSecret";

    String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public abstract Timestamp getF_RECCREATEDON();

    public abstract void setF_RECCREATEDON(Timestamp f_RECCREATEDON);

    public abstract Timestamp getF_RECLASTMODIFIEDDATE();

    public abstract void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE);

    public abstract String getF_RECCREATEDBY();

    public abstract void setF_RECCREATEDBY(String f_RECCREATEDBY);

    public abstract Integer getF_AccountingPort();

    public abstract void setF_AccountingPort(Integer f_AccountingPort);

    public abstract Integer getF_AuthenticationPort();

    public abstract void setF_AuthenticationPort(Integer f_AuthenticationPort);

    public abstract Timestamp getF_RECAPPROVEDDATE();

    public abstract void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE);

    public abstract Short getF_DISABLED();

    public abstract void setF_DISABLED(Short f_DISABLED);

    public abstract String getF_IPADDRESS();

    public abstract void setF_IPADDRESS(String f_IPADDRESS);

    public abstract Timestamp getF_RECSYSDATE();

    public abstract void setF_RECSYSDATE(Timestamp f_RECSYSDATE);

    public abstract String getF_RECAPPROVEDBY();

    public abstract void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY);

    public abstract String getF_ServerName();

    public abstract void setF_ServerName(String f_ServerName);

    public abstract String getF_SharedSecret();

    public abstract void setF_SharedSecret(String f_SharedSecret);

    public abstract String getF_RECLASTMODIFIEDBY();

    public abstract void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY);
}
