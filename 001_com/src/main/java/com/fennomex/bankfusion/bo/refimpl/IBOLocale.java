/*
 * Declares the persistent Locale object, with a key exposed as boID through LOCALEID and one
 * string description reached by a getter and setter.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOLocale extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "Locale";

    public static final java.lang.String LOCALEDESCRIPTION = "f_LOCALEDESCRIPTION";

    public static final java.lang.String LOCALEID = "boID";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_LOCALEDESCRIPTION();

  public void setF_LOCALEDESCRIPTION(java.lang.String f_LOCALEDESCRIPTION);
}
