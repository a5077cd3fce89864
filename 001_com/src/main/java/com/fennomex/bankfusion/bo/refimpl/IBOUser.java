/*
 * Describes a stored user account: login and front office ids, branch, zone, locale parts, user
 * type, device and client settings, and a password with its expiry and attempt counter. It also
 * holds lock and reauthentication markers, a reference user, and audit fields for creation,
 * change, approval and system date. Its identity is the NAME key, mapped to "boID", while the user
 * id is an ordinary property.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Date;
import java.sql.Timestamp;

public interface IBOUser extends SimplePersistentObject {

    final public static String BONAME = "User";

    /**
     * Created, last-modified and approved each pair a by-user String with a Timestamp, and
     * RECSYSDATE adds one more Timestamp.
     */
    final public static String RECCREATEDBY = "f_RECCREATEDBY";

    final public static String BMBRANCH = "f_BMBRANCH";

    final public static String VERSIONNUM = "versionNum";

    final public static String OSUSERID = "f_OSUSERID";

    /**
     * Stored as a primitive int, so the count is never null. This interface sets no upper bound or
     * reset rule.
     */
    final public static String INVALIDPASSWORDATTEMPTS = "f_INVALIDPASSWORDATTEMPTS";

    final public static String ZONE = "f_ZONE";

    final public static String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    /**
     * Expiry indicator, lockout, linked-user update, reauthentication and reference user are all
     * int, not boolean, so any integer can be stored. This interface sets no allowed range.
     */
    final public static String PASSWORDEXPIRYIND = "f_PASSWORDEXPIRYIND";

    final public static String BRANCHSORTCODE = "f_BRANCHSORTCODE";

    final public static String LOCKEDOUT = "f_LOCKEDOUT";

    /**
     * The user's name is the "boID" key, so it has no f_ accessor. USERID is a separate property.
     */
    final public static String NAME = "boID";

    final public static String UPDATEENTOFLINKEDUSER = "f_UPDATEENTOFLINKEDUSER";

    /**
     * Language, country and variant locale are held as three separate Strings rather than one
     * combined value.
     */
    final public static String LANGUAGELOCALE = "f_LANGUAGELOCALE";

    final public static String USERTYPE = "f_USERTYPE";

    final public static String VARIANTLOCALE = "f_VARIANTLOCALE";

    final public static String DEVICECONFIGLOCATION = "f_DEVICECONFIGLOCATION";

    final public static String USERID = "f_USERID";

    final public static String RECSYSDATE = "f_RECSYSDATE";

    final public static String REAUTHENTICATION = "f_REAUTHENTICATION";

    /**
     * java.sql.Date is meant to hold a day without a time, unlike the Timestamp audit fields.
     */
    final public static String PASSWORDEXPIRYDATE = "f_PASSWORDEXPIRYDATE";

    final public static String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    final public static String RECCREATEDON = "f_RECCREATEDON";

    /**
     * The password is a String, and this interface says nothing about how its value is encoded.
     */
    final public static String PASSWORD = "f_PASSWORD";

    final public static String CLIENTURL = "f_CLIENTURL";

    final public static String REFERENCEUSERNAME = "f_REFERENCEUSERNAME";

    final public static String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    final public static String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    final public static String FRONTOFFICEID = "f_FRONTOFFICEID";

    /**
     * REFERENCEUSER is an int while REFERENCEUSERNAME is a String. They are two distinct
     * properties with different types.
     */
    final public static String REFERENCEUSER = "f_REFERENCEUSER";

    final public static String COUNTRYLOCALE = "f_COUNTRYLOCALE";

    /**
     * A Short wrapper, so the flag may be null. Unboxing a null into a short throws
     * NullPointerException.
     */
    final public static String RSAFLAG = "f_RSAFLAG";

    public String getF_RECCREATEDBY();

    public void setF_RECCREATEDBY(String f_RECCREATEDBY);

    public String getF_BMBRANCH();

    public void setF_BMBRANCH(String f_BMBRANCH);

    public String getF_OSUSERID();

    public void setF_OSUSERID(String f_OSUSERID);

    public int getF_INVALIDPASSWORDATTEMPTS();

    public void setF_INVALIDPASSWORDATTEMPTS(int f_INVALIDPASSWORDATTEMPTS);

    public String getF_ZONE();

    public void setF_ZONE(String f_ZONE);

    public String getF_RECLASTMODIFIEDBY();

    public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY);

    public int getF_PASSWORDEXPIRYIND();

    public void setF_PASSWORDEXPIRYIND(int f_PASSWORDEXPIRYIND);

    public String getF_BRANCHSORTCODE();

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE);

    public int getF_LOCKEDOUT();

    public void setF_LOCKEDOUT(int f_LOCKEDOUT);

    public int getF_UPDATEENTOFLINKEDUSER();

    public void setF_UPDATEENTOFLINKEDUSER(int f_UPDATEENTOFLINKEDUSER);

    public String getF_LANGUAGELOCALE();

    public void setF_LANGUAGELOCALE(String f_LANGUAGELOCALE);

    public String getF_USERTYPE();

    public void setF_USERTYPE(String f_USERTYPE);

    public String getF_VARIANTLOCALE();

    public void setF_VARIANTLOCALE(String f_VARIANTLOCALE);

    public String getF_DEVICECONFIGLOCATION();

    public void setF_DEVICECONFIGLOCATION(String f_DEVICECONFIGLOCATION);

    public String getF_USERID();

    public void setF_USERID(String f_USERID);

    public Timestamp getF_RECSYSDATE();

    public void setF_RECSYSDATE(Timestamp f_RECSYSDATE);

    public int getF_REAUTHENTICATION();

    public void setF_REAUTHENTICATION(int f_REAUTHENTICATION);

    public Date getF_PASSWORDEXPIRYDATE();

    public void setF_PASSWORDEXPIRYDATE(Date f_PASSWORDEXPIRYDATE);

    public String getF_RECAPPROVEDBY();

    public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY);

    public Timestamp getF_RECCREATEDON();

    public void setF_RECCREATEDON(Timestamp f_RECCREATEDON);

    public String getF_PASSWORD();

    public void setF_PASSWORD(String f_PASSWORD);

    public String getF_CLIENTURL();

    public void setF_CLIENTURL(String f_CLIENTURL);

    public String getF_REFERENCEUSERNAME();

    public void setF_REFERENCEUSERNAME(String f_REFERENCEUSERNAME);

    public Timestamp getF_RECLASTMODIFIEDDATE();

    public void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE);

    public Timestamp getF_RECAPPROVEDDATE();

    public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE);

    public String getF_FRONTOFFICEID();

    public void setF_FRONTOFFICEID(String f_FRONTOFFICEID);

    public int getF_REFERENCEUSER();

    public void setF_REFERENCEUSER(int f_REFERENCEUSER);

    public String getF_COUNTRYLOCALE();

    public void setF_COUNTRYLOCALE(String f_COUNTRYLOCALE);

    public Short getF_RSAFLAG();

    public void setF_RSAFLAG(Short f_RSAFLAG);

}
