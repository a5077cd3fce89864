/*
 * Declares the persistent ObjAccessPolicy object, which pairs an object name and an attribute name
 * with a comparator and a value. It also holds a permission name, a group name and an int flag,
 * and its key is boID through ID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOObjAccessPolicy extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "ObjAccessPolicy";

    /**
     * Comparator, attribute name and value are all strings, so the test they describe is stored as
     * text. How the comparator is applied is not defined in this interface.
     */
    public static final java.lang.String COMPARATOR = "f_COMPARATOR";

    public static final java.lang.String ATTRNAME = "f_ATTRNAME";

    public static final java.lang.String VALUE = "f_VALUE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    public static final java.lang.String FLAG = "f_FLAG";

    public static final java.lang.String OBJNAME = "f_OBJNAME";

    public static final java.lang.String ID = "boID";

    public static final java.lang.String PERMISSIONNAME = "f_PERMISSIONNAME";

    public static final java.lang.String GROUPNAME = "f_GROUPNAME";

  public java.lang.String getF_COMPARATOR();

  public void setF_COMPARATOR(java.lang.String f_COMPARATOR);

  public java.lang.String getF_ATTRNAME();

  public void setF_ATTRNAME(java.lang.String f_ATTRNAME);

  public java.lang.String getF_VALUE();

  public void setF_VALUE(java.lang.String f_VALUE);

  /**
   * Flag is an int rather than a boolean, so it can hold more than two values. Its getter uses the
   * get prefix.
   */
  public int getF_FLAG();

  public void setF_FLAG(int f_FLAG);

  public java.lang.String getF_OBJNAME();

  public void setF_OBJNAME(java.lang.String f_OBJNAME);

  public java.lang.String getF_PERMISSIONNAME();

  public void setF_PERMISSIONNAME(java.lang.String f_PERMISSIONNAME);

  public java.lang.String getF_GROUPNAME();

  public void setF_GROUPNAME(java.lang.String f_GROUPNAME);
}
