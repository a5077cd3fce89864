package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBORecordedMicroflows extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "RecordedMicroflows";

    /** ID - Primary Key */
    public static final String ID = "boID";

    /** All the String encoded attribute names... for dotted notation */
    public static final String MFID = "f_MFID";

    /**
     * Apart from the "boID" key and versionNum, this object holds only the String MFID. It uses
     * the same f_MFID attribute name as RecordedQueries and RecordedChildArtefacts.
     */
    public static final String VERSIONNUM = "versionNum";

    // CONSTANTS: END

    public abstract String getF_MFID();

    public abstract void setF_MFID(String f_MFID);
}
