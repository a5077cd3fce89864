/*
 * Declares a paged step contract with two VectorTable inputs, InputVectorModule and
 * InputVectorVersion, and two VectorTable outputs, OutputModulesVector and OutputVersionsVector.
 * Paging is declared only for the two outputs. Each output has its own page-number, rows-per-page
 * and paging-support inputs and its own more-pages, total-pages and row-count results, so the page
 * of one output table is set independently of the other. Every property has a string key equal to
 * its name, and the values are also exposed as raw maps through getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IModifyModuleAndVersionVector extends IPagableActivityStep, Processable {

    /**
     * Each paging input key is prefixed with the output table it belongs to; the input tables
     * carry no paging keys.
     */
    public final static String IN_OutputModulesVector_PAGINGSUPPORT = "OutputModulesVector_PAGINGSUPPORT";

    public final static String IN_OutputModulesVector_NUMBEROFROWS = "OutputModulesVector_NUMBEROFROWS";

    /**
     * The input names are singular (InputVectorVersion, InputVectorModule), but the output names
     * are plural (OutputVersionsVector, OutputModulesVector). A key built by swapping Input for
     * Output in an input name would therefore match no constant.
     */
    public final static String IN_InputVectorVersion = "InputVectorVersion";

    public final static String IN_InputVectorModule = "InputVectorModule";

    public final static String IN_OutputModulesVector_PAGENUMBER = "OutputModulesVector_PAGENUMBER";

    public final static String IN_OutputVersionsVector_PAGENUMBER = "OutputVersionsVector_PAGENUMBER";

    /**
     * The input row count is spelled NUMBEROFROWS, while each output row count is spelled
     * NOOFROWS.
     */
    public final static String IN_OutputVersionsVector_NUMBEROFROWS = "OutputVersionsVector_NUMBEROFROWS";

    public final static String IN_OutputVersionsVector_PAGINGSUPPORT = "OutputVersionsVector_PAGINGSUPPORT";

    public final static String OUT_OutputModulesVector_HASMOREPAGES = "OutputModulesVector_HASMOREPAGES";

    public final static String OUT_OutputModulesVector = "OutputModulesVector";

    public final static String OUT_OutputModulesVector_NOOFROWS = "OutputModulesVector_NOOFROWS";

    public final static String OUT_OutputVersionsVector_HASMOREPAGES = "OutputVersionsVector_HASMOREPAGES";

    public final static String OUT_OutputVersionsVector_NOOFROWS = "OutputVersionsVector_NOOFROWS";

    public final static String OUT_OutputModulesVector_TOTALPAGES = "OutputModulesVector_TOTALPAGES";

    public final static String OUT_OutputVersionsVector_TOTALPAGES = "OutputVersionsVector_TOTALPAGES";

    public final static String OUT_OutputVersionsVector = "OutputVersionsVector";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Paging-support values are Strings, while the HASMOREPAGES results are Boolean wrappers that
     * may be null.
     */
    public String getF_IN_OutputModulesVector_PAGINGSUPPORT();

    public void setF_IN_OutputModulesVector_PAGINGSUPPORT(String p_F_IN_OutputModulesVector_PAGINGSUPPORT);

    public Integer getF_IN_OutputModulesVector_NUMBEROFROWS();

    public void setF_IN_OutputModulesVector_NUMBEROFROWS(Integer p_F_IN_OutputModulesVector_NUMBEROFROWS);

    /**
     * Both input tables and both output tables share the VectorTable type. The compiler cannot
     * catch a module table passed where a version table is expected; only the property name tells
     * them apart.
     */
    public VectorTable getF_IN_InputVectorVersion();

    public void setF_IN_InputVectorVersion(VectorTable p_F_IN_InputVectorVersion);

    public VectorTable getF_IN_InputVectorModule();

    public void setF_IN_InputVectorModule(VectorTable p_F_IN_InputVectorModule);

    public Integer getF_IN_OutputModulesVector_PAGENUMBER();

    public void setF_IN_OutputModulesVector_PAGENUMBER(Integer p_F_IN_OutputModulesVector_PAGENUMBER);

    public Integer getF_IN_OutputVersionsVector_PAGENUMBER();

    public void setF_IN_OutputVersionsVector_PAGENUMBER(Integer p_F_IN_OutputVersionsVector_PAGENUMBER);

    public Integer getF_IN_OutputVersionsVector_NUMBEROFROWS();

    public void setF_IN_OutputVersionsVector_NUMBEROFROWS(Integer p_F_IN_OutputVersionsVector_NUMBEROFROWS);

    public String getF_IN_OutputVersionsVector_PAGINGSUPPORT();

    public void setF_IN_OutputVersionsVector_PAGINGSUPPORT(String p_F_IN_OutputVersionsVector_PAGINGSUPPORT);

    public Map getInDataMap();

    /**
     * Each output table has its own HASMOREPAGES, NOOFROWS and TOTALPAGES results. Setters are
     * declared beside these getters, so any holder of this interface can overwrite the output
     * values as well as read them.
     */
    public Boolean isF_OUT_OutputModulesVector_HASMOREPAGES();

    public void setF_OUT_OutputModulesVector_HASMOREPAGES(Boolean p_F_OUT_OutputModulesVector_HASMOREPAGES);

    public VectorTable getF_OUT_OutputModulesVector();

    public void setF_OUT_OutputModulesVector(VectorTable p_F_OUT_OutputModulesVector);

    public Integer getF_OUT_OutputModulesVector_NOOFROWS();

    public void setF_OUT_OutputModulesVector_NOOFROWS(Integer p_F_OUT_OutputModulesVector_NOOFROWS);

    public Boolean isF_OUT_OutputVersionsVector_HASMOREPAGES();

    public void setF_OUT_OutputVersionsVector_HASMOREPAGES(Boolean p_F_OUT_OutputVersionsVector_HASMOREPAGES);

    public Integer getF_OUT_OutputVersionsVector_NOOFROWS();

    public void setF_OUT_OutputVersionsVector_NOOFROWS(Integer p_F_OUT_OutputVersionsVector_NOOFROWS);

    public Integer getF_OUT_OutputModulesVector_TOTALPAGES();

    public void setF_OUT_OutputModulesVector_TOTALPAGES(Integer p_F_OUT_OutputModulesVector_TOTALPAGES);

    public Integer getF_OUT_OutputVersionsVector_TOTALPAGES();

    public void setF_OUT_OutputVersionsVector_TOTALPAGES(Integer p_F_OUT_OutputVersionsVector_TOTALPAGES);

    public VectorTable getF_OUT_OutputVersionsVector();

    public void setF_OUT_OutputVersionsVector(VectorTable p_F_OUT_OutputVersionsVector);

    public Map getOutDataMap();

}
