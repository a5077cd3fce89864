/*
 * Declares the persistent MessageData object, which holds a message body as a byte array together
 * with a microflow id, user id, status and sequence number, all strings, keyed by boID through ID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOMessageData extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "MessageData";

    public static final java.lang.String ID = "boID";

    public static final java.lang.String MICROFLOWID = "f_MICROFLOWID";

    /**
     * Status here is a String, unlike the int status of Job.
     */
    public static final java.lang.String STATUS = "f_STATUS";

    public static final java.lang.String MESSAGE = "f_MESSAGE";

    public static final java.lang.String USERID = "f_USERID";

    public static final java.lang.String SEQUENCENUMBER = "f_SEQUENCENUMBER";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_MICROFLOWID();

  public void setF_MICROFLOWID(java.lang.String f_MICROFLOWID);

  public java.lang.String getF_STATUS();

  public void setF_STATUS(java.lang.String f_STATUS);

  public byte[] getF_MESSAGE();

  public void setF_MESSAGE(byte[] f_MESSAGE);

  public java.lang.String getF_USERID();

  public void setF_USERID(java.lang.String f_USERID);

  /**
   * The sequence number is a String, so sorting or comparing it works on text: "10" sorts before
   * "9".
   */
  public java.lang.String getF_SEQUENCENUMBER();

  public void setF_SEQUENCENUMBER(java.lang.String f_SEQUENCENUMBER);
}
