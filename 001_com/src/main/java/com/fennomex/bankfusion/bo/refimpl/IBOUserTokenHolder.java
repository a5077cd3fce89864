/*
 * Declares a persistent record holding a token string for a user ID, keyed by the boID attribute
 * under the constant USERTOKEN, plus a reallocate attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserTokenHolder extends SimplePersistentObject {

    public final static String BONAME = "UserTokenHolder";

    public final static String USERID = "f_USERID";

    public final static String TOKEN = "f_TOKEN";

    public final static String REALLOCATE = "f_REALLOCATE";

    public final static String USERTOKEN = "boID";

    public final static String VERSIONNUM = "versionNum";

    public String getF_USERID();

    public void setF_USERID(String value);

    public String getF_TOKEN();

    public void setF_TOKEN(String value);

    /**
     * Uses the wrapper Short rather than short, so the value can be null as well as a number.
     */
    public java.lang.Short getF_REALLOCATE();

    public void setF_REALLOCATE(java.lang.Short value);

}
