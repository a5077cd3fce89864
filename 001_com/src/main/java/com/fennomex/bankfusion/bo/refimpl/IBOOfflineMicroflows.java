/*
 * Declares the persistent OfflineMicroflows object, with a boID key named ID and a single string
 * microflow name read and written through one getter/setter pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOOfflineMicroflows extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "OfflineMicroflows";

    public static final java.lang.String ID = "boID";

    public static final java.lang.String MICROFLOWNAME = "f_MICROFLOWNAME";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_MICROFLOWNAME();

  public void setF_MICROFLOWNAME(java.lang.String f_MICROFLOWNAME);
}
