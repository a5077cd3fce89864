package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBORecordedChildArtefacts extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "RecordedChildArtefacts";

    /** ID - Primary Key */
    public static final String ID = "boID";

    /** All the String encoded attribute names... for dotted notation */
    public static final String ARTEFACTTYPE = "f_ARTEFACTTYPE";

    /**
     * MFID uses the same attribute name, f_MFID, as RecordedMicroflows and RecordedQueries.
     */
    public static final String MFID = "f_MFID";

    public static final String ARTEFACTFETCHBONAME = "f_ARTEFACTFETCHBONAME";

    public static final String APPLICATIONID = "f_APPLICATIONID";

    public static final String VERSIONNUM = "versionNum";

    public static final String ARTEFACTID = "f_ARTEFACTID";

    // CONSTANTS: END

    public abstract int getF_ARTEFACTTYPE();

    /**
     * ARTEFACTTYPE is a primitive int, so it cannot be null through these accessors.
     */
    public abstract void setF_ARTEFACTTYPE(int f_ARTEFACTTYPE);

    public abstract String getF_MFID();

    public abstract void setF_MFID(String f_MFID);

    public abstract String getF_ARTEFACTFETCHBONAME();

    public abstract void setF_ARTEFACTFETCHBONAME(String f_ARTEFACTFETCHBONAME);

    public abstract String getF_APPLICATIONID();

    public abstract void setF_APPLICATIONID(String f_APPLICATIONID);

    public abstract String getF_ARTEFACTID();

    public abstract void setF_ARTEFACTID(String f_ARTEFACTID);
}
