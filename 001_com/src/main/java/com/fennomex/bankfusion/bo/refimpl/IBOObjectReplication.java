/*
 * Declares the persistent ObjectReplication object, with a boID key named ID and one byte-array
 * payload whose encoding this interface leaves undefined.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOObjectReplication extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "ObjectReplication";

    public static final java.lang.String ID = "boID";

    public static final java.lang.String REPLICATIONDATA = "f_REPLICATIONDATA";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public byte[] getF_REPLICATIONDATA();

  public void setF_REPLICATIONDATA(byte[] f_REPLICATIONDATA);
}
