/*
 * Declares a step contract over three VectorTable tables, filterList, availableRules and
 * selectedRules, plus an isAdd Boolean flag. Each table appears both as an input and as an output
 * property. Each table also has its own paging inputs (page number, rows per page and a
 * paging-support string) and its own paging outputs (a more-pages flag, a total-pages count and a
 * row count). Every property has a string key constant whose value is the property name without
 * its IN_ or OUT_ prefix. The inputs and the outputs are also exposed as whole raw maps through
 * getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Paging is declared per table rather than once for the step, so each of the three tables has its
 * own separate PAGENUMBER, NUMBEROFROWS and PAGINGSUPPORT properties.
 */
public interface IMaintainRuleList extends IPagableActivityStep, Processable {

    public final static String IN_filterList_PAGENUMBER = "filterList_PAGENUMBER";

    /**
     * The input row count is spelled NUMBEROFROWS, while the matching output row count below is
     * spelled NOOFROWS; the two keys never match, so code carrying a value between them must name
     * both constants.
     */
    public final static String IN_filterList_NUMBEROFROWS = "filterList_NUMBEROFROWS";

    /**
     * Paging support is passed as a String, not as a Boolean, unlike the HASMOREPAGES results.
     */
    public final static String IN_availableRules_PAGINGSUPPORT = "availableRules_PAGINGSUPPORT";

    public final static String IN_availableRules_NUMBEROFROWS = "availableRules_NUMBEROFROWS";

    public final static String IN_selectedRules = "selectedRules";

    public final static String IN_availableRules = "availableRules";

    public final static String IN_selectedRules_NUMBEROFROWS = "selectedRules_NUMBEROFROWS";

    public final static String IN_selectedRules_PAGENUMBER = "selectedRules_PAGENUMBER";

    /**
     * isAdd is the only input that is neither a table nor a paging setting.
     */
    public final static String IN_isAdd = "isAdd";

    public final static String IN_selectedRules_PAGINGSUPPORT = "selectedRules_PAGINGSUPPORT";

    public final static String IN_availableRules_PAGENUMBER = "availableRules_PAGENUMBER";

    public final static String IN_filterList = "filterList";

    public final static String IN_filterList_PAGINGSUPPORT = "filterList_PAGINGSUPPORT";

    /**
     * Each table's output HASMOREPAGES, TOTALPAGES and NOOFROWS keys mirror that table's three
     * paging inputs.
     */
    public final static String OUT_availableRules_HASMOREPAGES = "availableRules_HASMOREPAGES";

    public final static String OUT_selectedRules_HASMOREPAGES = "selectedRules_HASMOREPAGES";

    public final static String OUT_filterList_TOTALPAGES = "filterList_TOTALPAGES";

    public final static String OUT_filterList_NOOFROWS = "filterList_NOOFROWS";

    /**
     * This key holds the same string as IN_selectedRules, and the same is true for availableRules
     * and filterList. A single map keyed by these strings could therefore hold only one of the
     * input and output tables for each name.
     */
    public final static String OUT_selectedRules = "selectedRules";

    public final static String OUT_availableRules = "availableRules";

    public final static String OUT_selectedRules_TOTALPAGES = "selectedRules_TOTALPAGES";

    public final static String OUT_filterList_HASMOREPAGES = "filterList_HASMOREPAGES";

    public final static String OUT_availableRules_TOTALPAGES = "availableRules_TOTALPAGES";

    public final static String OUT_availableRules_NOOFROWS = "availableRules_NOOFROWS";

    public final static String OUT_filterList = "filterList";

    public final static String OUT_selectedRules_NOOFROWS = "selectedRules_NOOFROWS";

    /**
     * BankFusionException is checked, so every caller must catch it or declare it.
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public Integer getF_IN_filterList_PAGENUMBER();

    public void setF_IN_filterList_PAGENUMBER(Integer p_F_IN_filterList_PAGENUMBER);

    public Integer getF_IN_filterList_NUMBEROFROWS();

    public void setF_IN_filterList_NUMBEROFROWS(Integer p_F_IN_filterList_NUMBEROFROWS);

    public String getF_IN_availableRules_PAGINGSUPPORT();

    public void setF_IN_availableRules_PAGINGSUPPORT(String p_F_IN_availableRules_PAGINGSUPPORT);

    public Integer getF_IN_availableRules_NUMBEROFROWS();

    public void setF_IN_availableRules_NUMBEROFROWS(Integer p_F_IN_availableRules_NUMBEROFROWS);

    /**
     * All three tables use VectorTable in both directions, so the value from an output getter has
     * the right type for an input setter.
     */
    public VectorTable getF_IN_selectedRules();

    public void setF_IN_selectedRules(VectorTable p_F_IN_selectedRules);

    public VectorTable getF_IN_availableRules();

    public void setF_IN_availableRules(VectorTable p_F_IN_availableRules);

    public Integer getF_IN_selectedRules_NUMBEROFROWS();

    public void setF_IN_selectedRules_NUMBEROFROWS(Integer p_F_IN_selectedRules_NUMBEROFROWS);

    public Integer getF_IN_selectedRules_PAGENUMBER();

    public void setF_IN_selectedRules_PAGENUMBER(Integer p_F_IN_selectedRules_PAGENUMBER);

    /**
     * Boolean getters use the is prefix, but they return the Boolean wrapper, so null is a
     * possible value and a caller that unboxes it must check for null first.
     */
    public Boolean isF_IN_isAdd();

    public void setF_IN_isAdd(Boolean p_F_IN_isAdd);

    public String getF_IN_selectedRules_PAGINGSUPPORT();

    public void setF_IN_selectedRules_PAGINGSUPPORT(String p_F_IN_selectedRules_PAGINGSUPPORT);

    public Integer getF_IN_availableRules_PAGENUMBER();

    public void setF_IN_availableRules_PAGENUMBER(Integer p_F_IN_availableRules_PAGENUMBER);

    public VectorTable getF_IN_filterList();

    public void setF_IN_filterList(VectorTable p_F_IN_filterList);

    public String getF_IN_filterList_PAGINGSUPPORT();

    public void setF_IN_filterList_PAGINGSUPPORT(String p_F_IN_filterList_PAGINGSUPPORT);

    /**
     * Returns a raw Map, so both keys and values are untyped; the IN_ constants above hold strings
     * equal to these property names.
     */
    public Map getInDataMap();

    public Boolean isF_OUT_availableRules_HASMOREPAGES();

    public void setF_OUT_availableRules_HASMOREPAGES(Boolean p_F_OUT_availableRules_HASMOREPAGES);

    public Boolean isF_OUT_selectedRules_HASMOREPAGES();

    public void setF_OUT_selectedRules_HASMOREPAGES(Boolean p_F_OUT_selectedRules_HASMOREPAGES);

    public Integer getF_OUT_filterList_TOTALPAGES();

    public void setF_OUT_filterList_TOTALPAGES(Integer p_F_OUT_filterList_TOTALPAGES);

    public Integer getF_OUT_filterList_NOOFROWS();

    public void setF_OUT_filterList_NOOFROWS(Integer p_F_OUT_filterList_NOOFROWS);

    public VectorTable getF_OUT_selectedRules();

    public void setF_OUT_selectedRules(VectorTable p_F_OUT_selectedRules);

    public VectorTable getF_OUT_availableRules();

    public void setF_OUT_availableRules(VectorTable p_F_OUT_availableRules);

    public Integer getF_OUT_selectedRules_TOTALPAGES();

    public void setF_OUT_selectedRules_TOTALPAGES(Integer p_F_OUT_selectedRules_TOTALPAGES);

    public Boolean isF_OUT_filterList_HASMOREPAGES();

    public void setF_OUT_filterList_HASMOREPAGES(Boolean p_F_OUT_filterList_HASMOREPAGES);

    public Integer getF_OUT_availableRules_TOTALPAGES();

    public void setF_OUT_availableRules_TOTALPAGES(Integer p_F_OUT_availableRules_TOTALPAGES);

    public Integer getF_OUT_availableRules_NOOFROWS();

    public void setF_OUT_availableRules_NOOFROWS(Integer p_F_OUT_availableRules_NOOFROWS);

    public VectorTable getF_OUT_filterList();

    public void setF_OUT_filterList(VectorTable p_F_OUT_filterList);

    public Integer getF_OUT_selectedRules_NOOFROWS();

    public void setF_OUT_selectedRules_NOOFROWS(Integer p_F_OUT_selectedRules_NOOFROWS);

    public Map getOutDataMap();

}
