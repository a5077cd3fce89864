/*
 * Declares a pageable, processable step that takes only paging controls for one table, Result. It
 * outputs that VectorTable with its NOOFROWS, TOTALPAGES and HASMOREPAGES values. Each constant
 * repeats the suffix after F_IN_ or F_OUT_ in its accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetDistinctApplicationID extends IPagableActivityStep, Processable {

    /**
     * These three Result paging keys are the only input constants declared here.
     */
    public static final String IN_Result_PAGINGSUPPORT = "Result_PAGINGSUPPORT";

    public static final String IN_Result_PAGENUMBER = "Result_PAGENUMBER";

    public static final String IN_Result_NUMBEROFROWS = "Result_NUMBEROFROWS";

    /**
     * Outputs spell NOOFROWS where the matching input spells NUMBEROFROWS.
     */
    public static final String OUT_Result_NOOFROWS = "Result_NOOFROWS";

    public static final String OUT_Result_TOTALPAGES = "Result_TOTALPAGES";

    public static final String OUT_Result_HASMOREPAGES = "Result_HASMOREPAGES";

    public static final String OUT_Result = "Result";

    /**
     * Redeclared with BankFusionException, so an implementing method may not throw any broader
     * checked exception.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_Result_PAGINGSUPPORT();

    public void setF_IN_Result_PAGINGSUPPORT(String resultPagingsupport);

    public Integer getF_IN_Result_PAGENUMBER();

    public void setF_IN_Result_PAGENUMBER(Integer resultPagenumber);

    public Integer getF_IN_Result_NUMBEROFROWS();

    public void setF_IN_Result_NUMBEROFROWS(Integer resultNumberofrows);

    public Map getInDataMap();

    public Integer getF_OUT_Result_NOOFROWS();

    public void setF_OUT_Result_NOOFROWS(Integer resultNoofrows);

    public Integer getF_OUT_Result_TOTALPAGES();

    public void setF_OUT_Result_TOTALPAGES(Integer resultTotalpages);

    /**
     * A Boolean with an is-prefixed getter; unboxing a null return throws NullPointerException.
     */
    public Boolean isF_OUT_Result_HASMOREPAGES();

    public void setF_OUT_Result_HASMOREPAGES(Boolean resultHasmorepages);

    public VectorTable getF_OUT_Result();

    public void setF_OUT_Result(VectorTable result);

    /**
     * A raw Map, so values come back as Object and need casts.
     */
    public Map getOutDataMap();

}
