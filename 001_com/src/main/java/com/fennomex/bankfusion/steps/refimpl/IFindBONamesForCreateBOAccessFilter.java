/*
 * Defines a pageable, processable step whose only inputs are paging settings
 * (Result_PAGINGSUPPORT, Result_PAGENUMBER, Result_NUMBEROFROWS). It returns a VectorTable named
 * Result with its row count, total pages and has-more-pages flag. A caller sets the paging inputs,
 * calls process with a BankFusionEnvironment, then reads the outputs through the typed getters or
 * getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFindBONamesForCreateBOAccessFilter extends IPagableActivityStep, Processable {

    /**
     * No search criteria are declared here, so the paging settings are the only inputs a caller
     * can set.
     */
    public static final String IN_Result_PAGINGSUPPORT="Result_PAGINGSUPPORT";

    public static final String IN_Result_PAGENUMBER="Result_PAGENUMBER";

    public static final String IN_Result_NUMBEROFROWS="Result_NUMBEROFROWS";

    public static final String OUT_Result_NOOFROWS="Result_NOOFROWS";

    public static final String OUT_Result_TOTALPAGES="Result_TOTALPAGES";

    public static final String OUT_Result_HASMOREPAGES="Result_HASMOREPAGES";

    public static final String OUT_Result="Result";

    public String getF_IN_Result_PAGINGSUPPORT();

    public void setF_IN_Result_PAGINGSUPPORT(String field);

    public Integer getF_IN_Result_PAGENUMBER();

    public void setF_IN_Result_PAGENUMBER(Integer field);

    public Integer getF_IN_Result_NUMBEROFROWS();

    public void setF_IN_Result_NUMBEROFROWS(Integer field);

    public Map getInDataMap();

    public Integer getF_OUT_Result_NOOFROWS();

    public void setF_OUT_Result_NOOFROWS(Integer field);

    public Integer getF_OUT_Result_TOTALPAGES();

    public void setF_OUT_Result_TOTALPAGES(Integer field);

    /**
     * The Boolean output uses an is-prefixed getter, while the other outputs use get.
     */
    public Boolean isF_OUT_Result_HASMOREPAGES();

    public void setF_OUT_Result_HASMOREPAGES(Boolean field);

    public VectorTable getF_OUT_Result();

    public void setF_OUT_Result(VectorTable field);

    public Map getOutDataMap();

    /**
     * Runs the step with the given environment and may throw BankFusionException.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
