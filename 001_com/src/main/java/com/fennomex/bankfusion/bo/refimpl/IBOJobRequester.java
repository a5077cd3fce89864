/*
 * Declares the persistent JobRequester object, with a name and a default priority, each reached
 * through an f_ constant and a typed getter/setter pair, and its key exposed as boID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOJobRequester extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "JobRequester";

    public static final java.lang.String DEFAULTPRIORITY = "f_DEFAULTPRIORITY";

    public static final java.lang.String JOBREQUESTERID = "boID";

    public static final java.lang.String VERSIONNUM = "versionNum";

    public static final java.lang.String JOBREQUESTERNAME = "f_JOBREQUESTERNAME";

  /**
   * The default priority is an int, the same type as the Job priority attribute.
   */
  public int getF_DEFAULTPRIORITY();

  public void setF_DEFAULTPRIORITY(int f_DEFAULTPRIORITY);

  public java.lang.String getF_JOBREQUESTERNAME();

  public void setF_JOBREQUESTERNAME(java.lang.String f_JOBREQUESTERNAME);
}
