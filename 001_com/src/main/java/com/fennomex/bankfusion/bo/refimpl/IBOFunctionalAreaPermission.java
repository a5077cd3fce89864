/*
 * Declares a persistent link record holding a String permission id and a String functional area
 * id, each with a key constant and a get/set pair. ID names the shared boID key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOFunctionalAreaPermission extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "FunctionalAreaPermission";

    java.lang.String ID = "boID";

    java.lang.String PERMISSIONID = "f_PERMISSIONID";

    java.lang.String FUNCTIONALAREAID = "f_FUNCTIONALAREAID";

    java.lang.String VERSIONNUM = "versionNum";

    public java.lang.String getF_PERMISSIONID();

    public void setF_PERMISSIONID(java.lang.String f_PERMISSIONID);

    public java.lang.String getF_FUNCTIONALAREAID();

    public void setF_FUNCTIONALAREAID(java.lang.String FUNCTIONALAREAID);
}
