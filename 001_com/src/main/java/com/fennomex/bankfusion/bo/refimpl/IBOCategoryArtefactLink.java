/*
 * Declares the persistent shape of a "CategoryArtefactLink" record, which joins a category to an
 * artefact by holding both ids as plain strings, with the link's own identifier under "boID".
 * Nothing here stops two records from naming the same category and artefact pair. ARTEFACTNAME is
 * a separate stored string beside ARTEFACTID.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Artefact Category Link Definition
 */

public interface IBOCategoryArtefactLink extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "CategoryArtefactLink";

    public static final String ARTEFACTNAME = "f_ARTEFACTNAME";
    public static final String LINKID = "boID";
    public static final String APPLICATIONID = "f_APPLICATIONID";
    /**
     * Id of the category which is linked
     */
    public static final String CATEGORYID = "f_CATEGORYID";
    public static final String VERSIONNUM = "versionNum";
    /**
     * Id of the Artefact which is linked to the category
     */
    public static final String ARTEFACTID = "f_ARTEFACTID";

    public java.lang.String getF_ARTEFACTNAME();

    public void setF_ARTEFACTNAME(java.lang.String newValue);

    public java.lang.String getF_APPLICATIONID();

    public void setF_APPLICATIONID(java.lang.String newValue);

    public java.lang.String getF_CATEGORYID();

    public void setF_CATEGORYID(java.lang.String newValue);

    public java.lang.String getF_ARTEFACTID();

    public void setF_ARTEFACTID(java.lang.String newValue);
}
