/*
 * Declares a paged step contract with two VectorTable inputs, PrimaryVector and SecondaryVector,
 * one output table, MergedVector, and a filterDuplicatesOnColumn string. Paging applies only to
 * MergedVector. Its page-number, rows-per-page and paging-support inputs sit beside its
 * more-pages, total-pages and row-count outputs. Every property has a string key equal to its
 * name, and the inputs and outputs are also returned as raw maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMergeTwoVectors extends IPagableActivityStep, Processable {

    /**
     * The column used for filtering is named by a String rather than given as a column index.
     */
    public final static String IN_filterDuplicatesOnColumn = "filterDuplicatesOnColumn";

    /**
     * The paging inputs carry the MergedVector prefix of the output table; neither source table
     * has any paging keys of its own.
     */
    public final static String IN_MergedVector_PAGINGSUPPORT = "MergedVector_PAGINGSUPPORT";

    public final static String IN_PrimaryVector = "PrimaryVector";

    public final static String IN_MergedVector_PAGENUMBER = "MergedVector_PAGENUMBER";

    /**
     * The input row-count key uses NUMBEROFROWS, while the output row count below uses NOOFROWS,
     * so the two keys never coincide.
     */
    public final static String IN_MergedVector_NUMBEROFROWS = "MergedVector_NUMBEROFROWS";

    public final static String IN_SecondaryVector = "SecondaryVector";

    public final static String OUT_MergedVector_HASMOREPAGES = "MergedVector_HASMOREPAGES";

    public final static String OUT_MergedVector = "MergedVector";

    public final static String OUT_MergedVector_TOTALPAGES = "MergedVector_TOTALPAGES";

    public final static String OUT_MergedVector_NOOFROWS = "MergedVector_NOOFROWS";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_filterDuplicatesOnColumn();

    public void setF_IN_filterDuplicatesOnColumn(String p_F_IN_filterDuplicatesOnColumn);

    public String getF_IN_MergedVector_PAGINGSUPPORT();

    public void setF_IN_MergedVector_PAGINGSUPPORT(String p_F_IN_MergedVector_PAGINGSUPPORT);

    public VectorTable getF_IN_PrimaryVector();

    public void setF_IN_PrimaryVector(VectorTable p_F_IN_PrimaryVector);

    public Integer getF_IN_MergedVector_PAGENUMBER();

    public void setF_IN_MergedVector_PAGENUMBER(Integer p_F_IN_MergedVector_PAGENUMBER);

    public Integer getF_IN_MergedVector_NUMBEROFROWS();

    public void setF_IN_MergedVector_NUMBEROFROWS(Integer p_F_IN_MergedVector_NUMBEROFROWS);

    public VectorTable getF_IN_SecondaryVector();

    public void setF_IN_SecondaryVector(VectorTable p_F_IN_SecondaryVector);

    public Map getInDataMap();

    public Boolean isF_OUT_MergedVector_HASMOREPAGES();

    public void setF_OUT_MergedVector_HASMOREPAGES(Boolean p_F_OUT_MergedVector_HASMOREPAGES);

    /**
     * MergedVector has the same VectorTable type as both sources, so this output can be handed
     * straight to any VectorTable input setter.
     */
    public VectorTable getF_OUT_MergedVector();

    public void setF_OUT_MergedVector(VectorTable p_F_OUT_MergedVector);

    public Integer getF_OUT_MergedVector_TOTALPAGES();

    public void setF_OUT_MergedVector_TOTALPAGES(Integer p_F_OUT_MergedVector_TOTALPAGES);

    public Integer getF_OUT_MergedVector_NOOFROWS();

    public void setF_OUT_MergedVector_NOOFROWS(Integer p_F_OUT_MergedVector_NOOFROWS);

    public Map getOutDataMap();

}
