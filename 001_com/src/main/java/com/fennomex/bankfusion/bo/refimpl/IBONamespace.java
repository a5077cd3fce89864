/*
 * Declares the persistent Namespace object, with a name, an int reserved marker and a boolean
 * active flag, keyed by boID through the NS constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBONamespace extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "Namespace";

    public static final java.lang.String NSNAME = "f_NSNAME";

    public static final java.lang.String RESERVEDNS = "f_RESERVEDNS";

    public static final java.lang.String NSACTIVEFLAG = "f_NSACTIVEFLAG";

    public static final java.lang.String NS = "boID";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_NSNAME();

  public void setF_NSNAME(java.lang.String f_NSNAME);

  /**
   * The reserved marker is an int, not a boolean, so its getter uses the get prefix.
   */
  public int getF_RESERVEDNS();

  public void setF_RESERVEDNS(int f_RESERVEDNS);

  /**
   * Boolean attributes use the is prefix, so the getter is isF_NSACTIVEFLAG rather than
   * getF_NSACTIVEFLAG.
   */
  public boolean isF_NSACTIVEFLAG();

  public void setF_NSACTIVEFLAG(boolean f_NSACTIVEFLAG);
}
