package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBORecordedQueries extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "RecordedQueries";

    /** ID - Primary Key */
    public static final String ID = "boID";

    /** All the String encoded attribute names... for dotted notation */
    public static final String PAGINGDATA = "f_PAGINGDATA";

    public static final String QUERYBONAME = "f_QUERYBONAME";

    public static final String MFID = "f_MFID";

    public static final String PARAMS = "f_PARAMS";

    /**
     * WHERECLAUSE is text, but PARAMS and PAGINGDATA are raw byte arrays, not Strings.
     */
    public static final String WHERECLAUSE = "f_WHERECLAUSE";

    public static final String VERSIONNUM = "versionNum";

    // CONSTANTS: END

    public abstract byte[] getF_PAGINGDATA();

    public abstract void setF_PAGINGDATA(byte[] f_PAGINGDATA);

    public abstract String getF_QUERYBONAME();

    public abstract void setF_QUERYBONAME(String f_QUERYBONAME);

    public abstract String getF_MFID();

    public abstract void setF_MFID(String f_MFID);

    public abstract byte[] getF_PARAMS();

    public abstract void setF_PARAMS(byte[] f_PARAMS);

    public abstract String getF_WHERECLAUSE();

    public abstract void setF_WHERECLAUSE(String f_WHERECLAUSE);
}
