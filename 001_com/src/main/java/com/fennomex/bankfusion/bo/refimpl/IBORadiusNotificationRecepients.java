/*
 * Defines the RadiusNotificationRecepients persistent object: a name and email address per record
 * plus creation, modification and approval details, each with a typed getter and setter. ID maps
 * to boID and, with VERSIONNUM, has no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBORadiusNotificationRecepients extends SimplePersistentObject {
    String BONAME = "RadiusNotificationRecepients";

    /**
     * RECCREATEDON, RECLASTMODIFIEDDATE, RECAPPROVEDDATE and RECSYSDATE are Timestamps; the
     * RECCREATEDBY, RECLASTMODIFIEDBY and RECAPPROVEDBY fields are Strings.
     */
    String RECCREATEDON = "f_RECCREATEDON";

    String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * Name and EmailAddress keep mixed case in both the constant and its value, f_Name and
     * f_EmailAddress, matching getF_Name and getF_EmailAddress; the values are case-sensitive
     * strings.
     */
    String Name = "f_Name";

    String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    String VERSIONNUM = "versionNum";

    String ID = "boID";

    String RECSYSDATE = "f_RECSYSDATE";

    String EmailAddress = "f_EmailAddress";

    String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public abstract Timestamp getF_RECCREATEDON();

    public abstract void setF_RECCREATEDON(Timestamp f_RECCREATEDON);

    public abstract Timestamp getF_RECLASTMODIFIEDDATE();

    public abstract void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE);

    public abstract String getF_RECCREATEDBY();

    public abstract void setF_RECCREATEDBY(String f_RECCREATEDBY);

    public abstract String getF_Name();

    public abstract void setF_Name(String f_Name);

    public abstract Timestamp getF_RECAPPROVEDDATE();

    public abstract void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE);

    public abstract Timestamp getF_RECSYSDATE();

    public abstract void setF_RECSYSDATE(Timestamp f_RECSYSDATE);

    public abstract String getF_EmailAddress();

    public abstract void setF_EmailAddress(String f_EmailAddress);

    public abstract String getF_RECAPPROVEDBY();

    public abstract void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY);

    public abstract String getF_RECLASTMODIFIEDBY();

    public abstract void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY);
}
