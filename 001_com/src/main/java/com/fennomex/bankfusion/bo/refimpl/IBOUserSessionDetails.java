/*
 * Declares a persistent record type with four string attributes and a key. Each constant holds the
 * attribute name that matches one getter/setter pair. For example, IPADDRESS is "f_IPADDRESS" for
 * getF_IPADDRESS. ID and VERSIONNUM name the key and version attributes, which have no accessors
 * here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserSessionDetails extends SimplePersistentObject {

    public final static String BONAME = "UserSessionDetails";

    public final static String ID = "boID";

    public final static String APPLICATIONUSERID = "f_APPLICATIONUSERID";

    public final static String IPADDRESS = "f_IPADDRESS";

    public final static String OSUSERID = "f_OSUSERID";

    public final static String APPLICATIONID = "f_APPLICATIONID";

    public final static String VERSIONNUM = "versionNum";

    public String getF_APPLICATIONUSERID();

    public void setF_APPLICATIONUSERID(String value);

    public String getF_IPADDRESS();

    public void setF_IPADDRESS(String value);

    public String getF_OSUSERID();

    public void setF_OSUSERID(String value);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String value);

}
