/*
 * Declares the persistent NamespaceUserLink object, which ties a namespace name to a user name and
 * a group id. It adds boolean flags for primary namespace and active link, and its boID key is
 * named NSUSERLINK.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBONamespaceUserLink extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "NamespaceUserLink";

    public static final java.lang.String NSNAME = "f_NSNAME";

    public static final java.lang.String PRIMARYNSFLAG = "f_PRIMARYNSFLAG";

    public static final java.lang.String LINKACTIVEFLAG = "f_LINKACTIVEFLAG";

    public static final java.lang.String NSUSERLINK = "boID";

    public static final java.lang.String USERNAME = "f_USERNAME";

    public static final java.lang.String GROUPID = "f_GROUPID";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_NSNAME();

  public void setF_NSNAME(java.lang.String f_NSNAME);

  /**
   * Both flags are boolean and are read through is-prefixed getters. Nothing here limits how many
   * links for one user may set the primary flag.
   */
  public boolean isF_PRIMARYNSFLAG();

  public void setF_PRIMARYNSFLAG(boolean f_PRIMARYNSFLAG);

  public boolean isF_LINKACTIVEFLAG();

  public void setF_LINKACTIVEFLAG(boolean f_LINKACTIVEFLAG);

  public java.lang.String getF_USERNAME();

  public void setF_USERNAME(java.lang.String f_USERNAME);

  public java.lang.String getF_GROUPID();

  public void setF_GROUPID(java.lang.String f_GROUPID);
}
