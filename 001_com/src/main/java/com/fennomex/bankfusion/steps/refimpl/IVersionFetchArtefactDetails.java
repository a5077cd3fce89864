/*
 * Describes a pageable step that takes the VectorTable activityInputVector and yields the
 * VectorTable activityOutputVector. Paging keys exist only for the output table: its paging inputs
 * are PAGINGSUPPORT, NUMBEROFROWS and PAGENUMBER, and its paging outputs are HASMOREPAGES,
 * NOOFROWS and TOTALPAGES. The step extends IPagableActivityStep and Processable, gives every
 * value a getter and setter, and exposes input and output maps. Its process may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVersionFetchArtefactDetails extends IPagableActivityStep, Processable {

    /**
     * This is the single non-paging input, and no paging keys are declared for it.
     */
    public static final String IN_activityInputVector = "activityInputVector";

    public static final String IN_activityOutputVector_PAGINGSUPPORT = "activityOutputVector_PAGINGSUPPORT";

    /**
     * The input count key is NUMBEROFROWS, while the output key for the same table is NOOFROWS.
     */
    public static final String IN_activityOutputVector_NUMBEROFROWS = "activityOutputVector_NUMBEROFROWS";

    public static final String IN_activityOutputVector_PAGENUMBER = "activityOutputVector_PAGENUMBER";

    public static final String OUT_activityOutputVector_HASMOREPAGES = "activityOutputVector_HASMOREPAGES";

    public static final String OUT_activityOutputVector_NOOFROWS = "activityOutputVector_NOOFROWS";

    /**
     * This shares its name with the prefix of the paging keys declared above and below it.
     */
    public static final String OUT_activityOutputVector = "activityOutputVector";

    public static final String OUT_activityOutputVector_TOTALPAGES = "activityOutputVector_TOTALPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_activityInputVector();

    public void setF_IN_activityInputVector(VectorTable IN_activityInputVector);

    public String getF_IN_activityOutputVector_PAGINGSUPPORT();

    public void setF_IN_activityOutputVector_PAGINGSUPPORT(String IN_activityOutputVector_PAGINGSUPPORT);

    /**
     * This is a boxed Integer and may be null, and unboxing null throws NullPointerException.
     */
    public java.lang.Integer getF_IN_activityOutputVector_NUMBEROFROWS();

    public void setF_IN_activityOutputVector_NUMBEROFROWS(java.lang.Integer IN_activityOutputVector_NUMBEROFROWS);

    public java.lang.Integer getF_IN_activityOutputVector_PAGENUMBER();

    public void setF_IN_activityOutputVector_PAGENUMBER(java.lang.Integer IN_activityOutputVector_PAGENUMBER);

    public Map getInDataMap();

    /**
     * This is a boxed Boolean with an is-prefixed getter, so it may be null as well.
     */
    public Boolean isF_OUT_activityOutputVector_HASMOREPAGES();

    public void setF_OUT_activityOutputVector_HASMOREPAGES(Boolean OUT_activityOutputVector_HASMOREPAGES);

    public java.lang.Integer getF_OUT_activityOutputVector_NOOFROWS();

    public void setF_OUT_activityOutputVector_NOOFROWS(java.lang.Integer OUT_activityOutputVector_NOOFROWS);

    public VectorTable getF_OUT_activityOutputVector();

    public void setF_OUT_activityOutputVector(VectorTable OUT_activityOutputVector);

    public java.lang.Integer getF_OUT_activityOutputVector_TOTALPAGES();

    public void setF_OUT_activityOutputVector_TOTALPAGES(java.lang.Integer OUT_activityOutputVector_TOTALPAGES);

    public Map getOutDataMap();
}
