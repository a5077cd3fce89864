/*
 * Declares a persistent record tying a web service ID and a microflow ID to an application ID,
 * with the key under boID exposed as ID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOWebServiceMicroflows extends SimplePersistentObject {

    public final static String BONAME = "WebServiceMicroflows";

    public final static String ID = "boID";

    /**
     * Unlike the other constants, WebServiceID and MicroflowID keep mixed case, and their
     * attribute strings and accessor names keep exactly the same case.
     */
    public final static String WebServiceID = "f_WebServiceID";

    public final static String APPLICATIONID = "f_APPLICATIONID";

    public final static String MicroflowID = "f_MicroflowID";

    public final static String VERSIONNUM = "versionNum";

    public String getF_WebServiceID();

    public void setF_WebServiceID(String value);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String value);

    public String getF_MicroflowID();

    public void setF_MicroflowID(String value);

}
