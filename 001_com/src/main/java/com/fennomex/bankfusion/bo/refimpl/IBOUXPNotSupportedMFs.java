/*
 * Defines a stored pair of an application id and an artefact id, both Strings with accessors and
 * constants naming their keys.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUXPNotSupportedMFs extends SimplePersistentObject {

    final public static String BONAME = "UXPNotSupportedMFs";

    /**
     * Maps to "boID", and no accessor is declared for it here.
     */
    final public static String ID = "boID";

    final public static String APPLICATIONID = "f_APPLICATIONID";

    final public static String VERSIONNUM = "versionNum";

    final public static String ARTEFACTID = "f_ARTEFACTID";

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String f_APPLICATIONID);

    public String getF_ARTEFACTID();

    public void setF_ARTEFACTID(String f_ARTEFACTID);

}
