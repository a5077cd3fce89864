/*
 * Declares a pageable step over two VectorTables, a primary and a secondary. Each table is paired
 * with a String input naming a column. The result is a VectorTable keyed OutputVector, with a row
 * count, total pages and a more-pages flag. The three paging inputs share the OutputVector_ prefix
 * with the outputs, so inputs and outputs differ only in their suffix. Each constant's value
 * matches the suffix of its accessor pair.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetItemsNotInVector extends IPagableActivityStep, Processable {
    /**
     * Each table has its own column-name input, so the two column names are set independently and
     * need not be equal.
     */
    public static final String IN_SecondaryVectorColumn = "SecondaryVectorColumn";
    public static final String IN_OutputVector_NUMBEROFROWS = "OutputVector_NUMBEROFROWS";
    public static final String IN_SecondaryVector = "SecondaryVector";
    public static final String IN_PrimaryVectorColumn = "PrimaryVectorColumn";
    public static final String IN_PrimaryVector = "PrimaryVector";
    public static final String IN_OutputVector_PAGINGSUPPORT = "OutputVector_PAGINGSUPPORT";
    public static final String IN_OutputVector_PAGENUMBER = "OutputVector_PAGENUMBER";

    /**
     * These keys name the result table and its paging metadata; NOOFROWS is distinct from the
     * NUMBEROFROWS input above.
     */
    public static final String OUT_OutputVector = "OutputVector";
    public static final String OUT_OutputVector_NOOFROWS = "OutputVector_NOOFROWS";
    public static final String OUT_OutputVector_TOTALPAGES = "OutputVector_TOTALPAGES";
    public static final String OUT_OutputVector_HASMOREPAGES = "OutputVector_HASMOREPAGES";

    void process(BankFusionEnvironment env) throws BankFusionException;

    String getF_IN_SecondaryVectorColumn();

    /**
     * The parameter names iNTASKLISTID here and iNEVENTPAGINGSUPPORT below do not match their
     * keys. Only the method names and constants carry meaning to callers.
     */
    void setF_IN_SecondaryVectorColumn(String iNTASKLISTID);

    Integer getF_IN_OutputVector_NUMBEROFROWS();

    void setF_IN_OutputVector_NUMBEROFROWS(Integer iNOUTPUTVECTORNUMBEROFROWS);

    VectorTable getF_IN_SecondaryVector();

    void setF_IN_SecondaryVector(VectorTable iNSECONDARYVECTOR);

    String getF_IN_PrimaryVectorColumn();

    void setF_IN_PrimaryVectorColumn(String iNPRIMARYVECTORCOLUMN);

    VectorTable getF_IN_PrimaryVector();

    void setF_IN_PrimaryVector(VectorTable iNPRIMARYVECTOR);

    String getF_IN_OutputVector_PAGINGSUPPORT();

    void setF_IN_OutputVector_PAGINGSUPPORT(String iNEVENTPAGINGSUPPORT);

    /**
     * The page number and rows per page are boxed Integers, so null is possible where an int could
     * not be null.
     */
    Integer getF_IN_OutputVector_PAGENUMBER();

    void setF_IN_OutputVector_PAGENUMBER(Integer iNOUTPUTVECTORPAGENUMBER);

    Map getInDataMap();

    VectorTable getF_OUT_OutputVector();

    void setF_OUT_OutputVector(VectorTable OUTOUTPUTVECTOR);

    Integer getF_OUT_OutputVector_NOOFROWS();

    void setF_OUT_OutputVector_NOOFROWS(Integer OUTOUTPUTVECTORNOOFROWS);

    Integer getF_OUT_OutputVector_TOTALPAGES();

    void setF_OUT_OutputVector_TOTALPAGES(Integer OUTOUTPUTVECTORTOTALPAGES);

    /**
     * The more-pages flag is a boxed Boolean behind an is-prefixed getter, so code that unboxes it
     * must handle null.
     */
    Boolean isF_OUT_OutputVector_HASMOREPAGES();

    void setF_OUT_OutputVector_HASMOREPAGES(Boolean OUTOUTPUTVECTORHASMOREPAGES);

    Map getOutDataMap();
}
