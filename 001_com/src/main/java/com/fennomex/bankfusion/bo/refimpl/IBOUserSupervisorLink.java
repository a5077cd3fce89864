/*
 * Declares a persistent record linking a user ID to a supervisor ID, with audit attributes for
 * creation, last change, approval and a system date. Each string constant gives the attribute name
 * behind one getter/setter pair. The four date-style attributes are java.sql.Timestamp and the
 * rest are strings.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserSupervisorLink extends SimplePersistentObject {

    public final static String BONAME = "UserSupervisorLink";

    public final static String RECCREATEDON = "f_RECCREATEDON";

    public final static String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public final static String RECCREATEDBY = "f_RECCREATEDBY";

    public final static String USERID = "f_USERID";

    public final static String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public final static String VERSIONNUM = "versionNum";

    /**
     * The key attribute is named boID, as in the other record interfaces, but here it is exposed
     * under the constant LINKID and has no accessor.
     */
    public final static String LINKID = "boID";

    public final static String RECSYSDATE = "f_RECSYSDATE";

    public final static String SUPERVISORID = "f_SUPERVISORID";

    public final static String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public final static String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public java.sql.Timestamp getF_RECCREATEDON();

    public void setF_RECCREATEDON(java.sql.Timestamp value);

    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp value);

    public String getF_RECCREATEDBY();

    public void setF_RECCREATEDBY(String value);

    /**
     * USERID and SUPERVISORID are the two ends of the link; both are plain strings with no
     * declared format.
     */
    public String getF_USERID();

    public void setF_USERID(String value);

    public java.sql.Timestamp getF_RECAPPROVEDDATE();

    public void setF_RECAPPROVEDDATE(java.sql.Timestamp value);

    public java.sql.Timestamp getF_RECSYSDATE();

    public void setF_RECSYSDATE(java.sql.Timestamp value);

    public String getF_SUPERVISORID();

    public void setF_SUPERVISORID(String value);

    public String getF_RECAPPROVEDBY();

    public void setF_RECAPPROVEDBY(String value);

    public String getF_RECLASTMODIFIEDBY();

    public void setF_RECLASTMODIFIEDBY(String value);

}
