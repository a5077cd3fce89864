/*
 * Declares the persistent MenuLink object, which records a parent menu id and a child menu id
 * under an application id and carries an int sort order. All the ids are plain strings, and the
 * key is boID through LINKID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOMenuLink extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "MenuLink";

    public static final java.lang.String CHILDMENUID = "f_CHILDMENUID";

    public static final java.lang.String LINKID = "boID";

    public static final java.lang.String APPLICATIONID = "f_APPLICATIONID";

    public static final java.lang.String SORTORDER = "f_SORTORDER";

    public static final java.lang.String PARENTMENUID = "f_PARENTMENUID";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_CHILDMENUID();

  public void setF_CHILDMENUID(java.lang.String f_CHILDMENUID);

  public java.lang.String getF_APPLICATIONID();

  public void setF_APPLICATIONID(java.lang.String f_APPLICATIONID);

  /**
   * Sort order is an int, and this interface sets no range or uniqueness for it.
   */
  public int getF_SORTORDER();

  public void setF_SORTORDER(int f_SORTORDER);

  public java.lang.String getF_PARENTMENUID();

  public void setF_PARENTMENUID(java.lang.String f_PARENTMENUID);
}
