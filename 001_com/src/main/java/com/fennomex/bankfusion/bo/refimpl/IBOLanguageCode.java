/*
 * Declares the persistent LanguageCode object, whose boID key is named LANGUAGELOCALE and whose
 * only business attribute is a string description with a getter and setter.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOLanguageCode extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "LanguageCode";

    public static final java.lang.String LANGUAGELOCALE = "boID";

    public static final java.lang.String LANGUAGEDESCRIPTION = "f_LANGUAGEDESCRIPTION";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_LANGUAGEDESCRIPTION();

  public void setF_LANGUAGEDESCRIPTION(java.lang.String f_LANGUAGEDESCRIPTION);
}
