/*
 * Declares a pageable step that takes a VectorTable and a column name and yields an output
 * VectorTable with its paging results. The output has three paging inputs (page number, rows per
 * page, paging-support string) and three paging outputs (total pages, row count, more-pages flag).
 * These follow the same key pattern as the other pageable steps here. Callers set the inputs, call
 * process, and read the outputs through getters or getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFilterDuplicateRows extends IPagableActivityStep, Processable {

    /**
     * The column is named by a plain String, and nothing in this interface checks that it names a
     * column of the input table.
     */
    public static final String IN_columnName = "columnName";

    /**
     * All the paging keys share the outputColl prefix, which ties them to the output table rather
     * than the input.
     */
    public static final String IN_outputColl_PAGENUMBER = "outputColl_PAGENUMBER";

    public static final String IN_outputColl_NUMBEROFROWS = "outputColl_NUMBEROFROWS";

    public static final String IN_inputColl = "inputColl";

    public static final String IN_outputColl_PAGINGSUPPORT = "outputColl_PAGINGSUPPORT";

    public static final String OUT_outputColl_TOTALPAGES = "outputColl_TOTALPAGES";

    public static final String OUT_outputColl_NOOFROWS = "outputColl_NOOFROWS";

    public static final String OUT_outputColl_HASMOREPAGES = "outputColl_HASMOREPAGES";

    public static final String OUT_outputColl = "outputColl";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    public String getF_IN_columnName();

    public void setF_IN_columnName(String inColumnName);

    public Integer getF_IN_outputColl_PAGENUMBER();

    public void setF_IN_outputColl_PAGENUMBER(Integer inOutputCollPageNumber);

    public Integer getF_IN_outputColl_NUMBEROFROWS();

    public void setF_IN_outputColl_NUMBEROFROWS(Integer inOutputCollNumberOfRows);

    public VectorTable getF_IN_inputColl();

    public void setF_IN_inputColl(VectorTable inInputColl);

    public String getF_IN_outputColl_PAGINGSUPPORT();

    public void setF_IN_outputColl_PAGINGSUPPORT(String inOutputCollPagingSupport);

    public Map getInDataMap();

    public Integer getF_OUT_outputColl_TOTALPAGES();

    public void setF_OUT_outputColl_TOTALPAGES(Integer outOutputCollTotalPages);

    public Integer getF_OUT_outputColl_NOOFROWS();

    public void setF_OUT_outputColl_NOOFROWS(Integer outOutputCollNoOfRows);

    /**
     * This returns the Boolean wrapper, which can be null. Unboxing a null throws
     * NullPointerException.
     */
    public Boolean isF_OUT_outputColl_HASMOREPAGES();

    public void setF_OUT_outputColl_HASMOREPAGES(Boolean outOutputCollHasMorePages);

    public VectorTable getF_OUT_outputColl();

    public void setF_OUT_outputColl(VectorTable outOutputColl);

    public Map getOutDataMap();

}
