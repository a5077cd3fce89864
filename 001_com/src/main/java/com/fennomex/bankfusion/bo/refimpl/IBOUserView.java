/*
 * Declares a persistent view of a user. It holds login state (password, expiry, failed attempts,
 * lock-out, reauthentication), language, country and variant locale strings, branch and zone, and
 * client and device details. Each constant holds the attribute name matching one getter/setter
 * pair, and NAME names the boID key, which has no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserView extends SimplePersistentObject {

    public final static String BONAME = "UserView";

    public final static String BMBRANCH = "f_BMBRANCH";

    public final static String VERSIONNUM = "versionNum";

    public final static String INVALIDPASSWORDATTEMPTS = "f_INVALIDPASSWORDATTEMPTS";

    public final static String ZONE = "f_ZONE";

    public final static String PASSWORDEXPIRYIND = "f_PASSWORDEXPIRYIND";

    public final static String BRANCHSORTCODE = "f_BRANCHSORTCODE";

    public final static String LOCKEDOUT = "f_LOCKEDOUT";

    /**
     * The key attribute boID is exposed as NAME, while USERID is a separate ordinary attribute
     * with its own accessors, so the two constants refer to different attributes of the record.
     */
    public final static String NAME = "boID";

    public final static String LANGUAGELOCALE = "f_LANGUAGELOCALE";

    public final static String USERTYPE = "f_USERTYPE";

    public final static String VARIANTLOCALE = "f_VARIANTLOCALE";

    public final static String DEVICECONFIGLOCATION = "f_DEVICECONFIGLOCATION";

    public final static String USERID = "f_USERID";

    public final static String REAUTHENTICATION = "f_REAUTHENTICATION";

    public final static String PASSWORDEXPIRYDATE = "f_PASSWORDEXPIRYDATE";

    public final static String PASSWORD = "f_PASSWORD";

    public final static String CLIENTURL = "f_CLIENTURL";

    public final static String FRONTOFFICEID = "f_FRONTOFFICEID";

    public final static String COUNTRYLOCALE = "f_COUNTRYLOCALE";

    public String getF_BMBRANCH();

    public void setF_BMBRANCH(String value);

    /**
     * The four counter and flag attributes (INVALIDPASSWORDATTEMPTS, PASSWORDEXPIRYIND, LOCKEDOUT,
     * REAUTHENTICATION) use primitive int, so callers never receive null for them, unlike the
     * Short-typed attributes on other records here.
     */
    public int getF_INVALIDPASSWORDATTEMPTS();

    public void setF_INVALIDPASSWORDATTEMPTS(int value);

    public String getF_ZONE();

    public void setF_ZONE(String value);

    public int getF_PASSWORDEXPIRYIND();

    public void setF_PASSWORDEXPIRYIND(int value);

    public String getF_BRANCHSORTCODE();

    public void setF_BRANCHSORTCODE(String value);

    public int getF_LOCKEDOUT();

    public void setF_LOCKEDOUT(int value);

    public String getF_LANGUAGELOCALE();

    public void setF_LANGUAGELOCALE(String value);

    public String getF_USERTYPE();

    public void setF_USERTYPE(String value);

    public String getF_VARIANTLOCALE();

    public void setF_VARIANTLOCALE(String value);

    public String getF_DEVICECONFIGLOCATION();

    public void setF_DEVICECONFIGLOCATION(String value);

    public String getF_USERID();

    public void setF_USERID(String value);

    public int getF_REAUTHENTICATION();

    public void setF_REAUTHENTICATION(int value);

    /**
     * The expiry date is typed as a String, not a Timestamp, so any date comparison needs the
     * caller to parse it in whatever format the stored value uses.
     */
    public String getF_PASSWORDEXPIRYDATE();

    public void setF_PASSWORDEXPIRYDATE(String value);

    public String getF_PASSWORD();

    public void setF_PASSWORD(String value);

    public String getF_CLIENTURL();

    public void setF_CLIENTURL(String value);

    public String getF_FRONTOFFICEID();

    public void setF_FRONTOFFICEID(String value);

    public String getF_COUNTRYLOCALE();

    public void setF_COUNTRYLOCALE(String value);

}
