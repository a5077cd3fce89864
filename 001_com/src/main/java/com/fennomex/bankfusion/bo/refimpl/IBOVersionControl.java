/*
 * Declares a persistent record of nine string attributes holding version and environment details.
 * These are application name and version, application and compliant database versions, server
 * address, database, operating system, application server and Java version. Each attribute is
 * reached through a getter/setter pair named after its constant, and the key boID is exposed as
 * ID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOVersionControl extends SimplePersistentObject {

    public final static String BONAME = "VersionControl";

    public final static String APPDBVERSION = "f_APPDBVERSION";

    public final static String SERVERADDRESS = "f_SERVERADDRESS";

    public final static String DATABASE = "f_DATABASE";

    public final static String OSVERSION = "f_OSVERSION";

    public final static String APPSERVER = "f_APPSERVER";

    /**
     * COMPLIANTBFDBVERSION is stored apart from APPDBVERSION, so the two values can be held side
     * by side; this interface itself performs no comparison between them.
     */
    public final static String COMPLIANTBFDBVERSION = "f_COMPLIANTBFDBVERSION";

    public final static String VERSIONNUM = "versionNum";

    public final static String ID = "boID";

    public final static String APPNAME = "f_APPNAME";

    public final static String JAVAVERSION = "f_JAVAVERSION";

    public final static String VERSION = "f_VERSION";

    /**
     * Version values are strings, so any ordering between them depends on how the caller parses
     * them, not on numeric comparison.
     */
    public String getF_APPDBVERSION();

    public void setF_APPDBVERSION(String value);

    public String getF_SERVERADDRESS();

    public void setF_SERVERADDRESS(String value);

    public String getF_DATABASE();

    public void setF_DATABASE(String value);

    public String getF_OSVERSION();

    public void setF_OSVERSION(String value);

    public String getF_APPSERVER();

    public void setF_APPSERVER(String value);

    public String getF_COMPLIANTBFDBVERSION();

    public void setF_COMPLIANTBFDBVERSION(String value);

    public String getF_APPNAME();

    public void setF_APPNAME(String value);

    public String getF_JAVAVERSION();

    public void setF_JAVAVERSION(String value);

    public String getF_VERSION();

    public void setF_VERSION(String value);

}
