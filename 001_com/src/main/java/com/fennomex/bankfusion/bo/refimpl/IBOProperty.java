/*
 * Defines the Property persistent object, holding KEY and VALUE strings with a category,
 * description, possible and default values, a visibility flag, and application, bank, branch and
 * user identifiers. Each f_ key equals the accessor name after F_, so VALUE pairs with getF_VALUE,
 * except that VISIBLE is read through isF_VISIBLE. PROPID maps to boID and, with VERSIONNUM, has
 * no accessor; the other eighteen keys each have a getter and setter.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBOProperty extends SimplePersistentObject {
    public static final String BONAME = "Property";

    /**
     * The REC keys pair String who-fields (RECCREATEDBY, RECLASTMODIFIEDBY, RECAPPROVEDBY) with
     * Timestamp fields (RECCREATEDON, RECLASTMODIFIEDDATE, RECAPPROVEDDATE), plus RECSYSDATE, also
     * a Timestamp.
     */
    public static final String RECCREATEDBY = "f_RECCREATEDBY";

    public static final String BANKID = "f_BANKID";

    public static final String PROPID = "boID";

    public static final String APPLICATIONID = "f_APPLICATIONID";

    public static final String VERSIONNUM = "versionNum";

    public static final String KEY = "f_KEY";

    public static final String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public static final String VALUE = "f_VALUE";

    public static final String BRANCHID = "f_BRANCHID";

    public static final String CATEGORY = "f_CATEGORY";

    /**
     * POSSIBLEVALUES and DEFAULTVALUES are each a single String, not a collection.
     */
    public static final String POSSIBLEVALUES = "f_POSSIBLEVALUES";

    public static final String DESCRIPTION = "f_DESCRIPTION";

    public static final String USERID = "f_USERID";

    public static final String RECSYSDATE = "f_RECSYSDATE";

    public static final String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public static final String RECCREATEDON = "f_RECCREATEDON";

    public static final String VISIBLE = "f_VISIBLE";

    public static final String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public static final String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public static final String DEFAULTVALUES = "f_DEFAULTVALUES";

    public abstract String getF_RECCREATEDBY();

    public abstract void setF_RECCREATEDBY(String f_RECCREATEDBY);

    public abstract String getF_BANKID();

    public abstract void setF_BANKID(String f_BANKID);

    public abstract String getF_APPLICATIONID();

    public abstract void setF_APPLICATIONID(String f_APPLICATIONID);

    /**
     * KEY and VALUE are plain Strings, so a value of any other type must be stored in text form.
     */
    public abstract String getF_KEY();

    public abstract void setF_KEY(String f_KEY);

    public abstract String getF_RECLASTMODIFIEDBY();

    public abstract void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY);

    public abstract String getF_VALUE();

    public abstract void setF_VALUE(String f_VALUE);

    public abstract String getF_BRANCHID();

    public abstract void setF_BRANCHID(String f_BRANCHID);

    public abstract String getF_CATEGORY();

    public abstract void setF_CATEGORY(String f_CATEGORY);

    public abstract String getF_POSSIBLEVALUES();

    public abstract void setF_POSSIBLEVALUES(String f_POSSIBLEVALUES);

    public abstract String getF_DESCRIPTION();

    public abstract void setF_DESCRIPTION(String f_DESCRIPTION);

    public abstract String getF_USERID();

    public abstract void setF_USERID(String f_USERID);

    public abstract Timestamp getF_RECSYSDATE();

    public abstract void setF_RECSYSDATE(Timestamp f_RECSYSDATE);

    public abstract String getF_RECAPPROVEDBY();

    public abstract void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY);

    public abstract Timestamp getF_RECCREATEDON();

    public abstract void setF_RECCREATEDON(Timestamp f_RECCREATEDON);

    /**
     * VISIBLE uses the isF_ prefix for its Boolean type; the boxed Boolean can be null as well as
     * true or false, so callers that unbox it must handle null.
     */
    public abstract Boolean isF_VISIBLE();

    public abstract void setF_VISIBLE(Boolean f_VISIBLE);

    public abstract Timestamp getF_RECLASTMODIFIEDDATE();

    public abstract void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE);

    public abstract Timestamp getF_RECAPPROVEDDATE();

    public abstract void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE);

    public abstract String getF_DEFAULTVALUES();

    public abstract void setF_DEFAULTVALUES(String f_DEFAULTVALUES);
}
