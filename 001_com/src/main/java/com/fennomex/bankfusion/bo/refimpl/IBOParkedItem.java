/*
 * Declares the persistent ParkedItem object, with a boID key named MICROFLOWID, an item id, a BPID
 * string and the item data as raw bytes.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOParkedItem extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "ParkedItem";

    /**
     * The key constant is MICROFLOWID, yet it names boID, and the item id is a separate attribute.
     */
    public static final java.lang.String MICROFLOWID = "boID";

    public static final java.lang.String ITEMID = "f_ITEMID";

    public static final java.lang.String VERSIONNUM = "versionNum";

    public static final java.lang.String BPID = "f_BPID";

    public static final java.lang.String ITEMDATA = "f_ITEMDATA";

  public java.lang.String getF_ITEMID();

  public void setF_ITEMID(java.lang.String f_ITEMID);

  public java.lang.String getF_BPID();

  public void setF_BPID(java.lang.String f_BPID);

  /**
   * Item data is a byte array whose encoding this interface does not define.
   */
  public byte[] getF_ITEMDATA();

  public void setF_ITEMDATA(byte[] f_ITEMDATA);
}
