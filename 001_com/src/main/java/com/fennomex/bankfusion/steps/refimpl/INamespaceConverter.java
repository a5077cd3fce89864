/*
 * Declares the fields of a step that reads one VectorTable input, NamespaceResult, and produces
 * one VectorTable output, ConvertedNamspace, together with the paging inputs and paging results
 * for that output. Each IN_ and OUT_ constant holds the same string that ends the name of its
 * typed accessor. The fields are also reachable as raw Maps through getInDataMap and
 * getOutDataMap. process takes a BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface INamespaceConverter extends IPagableActivityStep, Processable {

    /**
     * NamespaceResult is the only data input; the other three inputs only control paging of the
     * output table.
     */
    public static final String IN_NamespaceResult = "NamespaceResult";

    public static final String IN_ConvertedNamspace_PAGINGSUPPORT = "ConvertedNamspace_PAGINGSUPPORT";

    public static final String IN_ConvertedNamspace_NUMBEROFROWS = "ConvertedNamspace_NUMBEROFROWS";

    public static final String IN_ConvertedNamspace_PAGENUMBER = "ConvertedNamspace_PAGENUMBER";

    /**
     * The output table comes with three paging results: HASMOREPAGES as Boolean, TOTALPAGES and
     * NOOFROWS as Integer.
     */
    public static final String OUT_ConvertedNamspace_HASMOREPAGES = "ConvertedNamspace_HASMOREPAGES";

    public static final String OUT_ConvertedNamspace = "ConvertedNamspace";

    public static final String OUT_ConvertedNamspace_TOTALPAGES = "ConvertedNamspace_TOTALPAGES";

    public static final String OUT_ConvertedNamspace_NOOFROWS = "ConvertedNamspace_NOOFROWS";

    void process(BankFusionEnvironment env) throws BankFusionException;


    //---------------- Methods to access Input Fields  --------------------------------------

    public VectorTable getF_IN_NamespaceResult();

    public void setF_IN_NamespaceResult(VectorTable NamespaceResult);

    public String getF_IN_ConvertedNamspace_PAGINGSUPPORT();

    public void setF_IN_ConvertedNamspace_PAGINGSUPPORT(String ConvertedNamspace_PAGINGSUPPORT);

    /**
     * NUMBEROFROWS and PAGENUMBER are boxed Integers, so either may be null when unset, and
     * unboxing null throws NullPointerException.
     */
    public Integer getF_IN_ConvertedNamspace_NUMBEROFROWS();

    public void setF_IN_ConvertedNamspace_NUMBEROFROWS(Integer ConvertedNamspace_NUMBEROFROWS);

    public Integer getF_IN_ConvertedNamspace_PAGENUMBER();

    public void setF_IN_ConvertedNamspace_PAGENUMBER(Integer ConvertedNamspace_PAGENUMBER);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public Boolean isF_OUT_ConvertedNamspace_HASMOREPAGES();

    public void setF_OUT_ConvertedNamspace_HASMOREPAGES(Boolean ConvertedNamspace_HASMOREPAGES);

    public VectorTable getF_OUT_ConvertedNamspace();

    public void setF_OUT_ConvertedNamspace(VectorTable ConvertedNamspace);

    public Integer getF_OUT_ConvertedNamspace_TOTALPAGES();

    public void setF_OUT_ConvertedNamspace_TOTALPAGES(Integer ConvertedNamspace_TOTALPAGES);

    public Integer getF_OUT_ConvertedNamspace_NOOFROWS();

    public void setF_OUT_ConvertedNamspace_NOOFROWS(Integer ConvertedNamspace_NOOFROWS);

    /**
     * Untyped Map view of the outputs, so values need casting back to their declared types.
     */
    public Map getOutDataMap();

}
