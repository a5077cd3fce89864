package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract taking a selectedPS and a user, both Strings. It returns two VectorTables,
 * updatequeryvector1 and updatequeryvector2, plus a Boolean flag. No table is passed in: the input
 * side carries only paging settings for the two result tables.
 */
public interface IAssignPrimaryNamespace extends IPagableActivityStep,Processable{

    /** Step Input Parameter updatequeryvector2_PAGINGSUPPORT. */
    final static String IN_updatequeryvector2_PAGINGSUPPORT = "updatequeryvector2_PAGINGSUPPORT";

    /** Step Input Parameter selectedPS. */
    final static String IN_selectedPS = "selectedPS";

    /** Step Input Parameter updatequeryvector2_PAGENUMBER. */
    final static String IN_updatequeryvector2_PAGENUMBER = "updatequeryvector2_PAGENUMBER";

    /** Step Input Parameter updatequeryvector1_NUMBEROFROWS. */
    final static String IN_updatequeryvector1_NUMBEROFROWS = "updatequeryvector1_NUMBEROFROWS";

    /** Step Input Parameter user. */
    final static String IN_user = "user";

    /** Step Input Parameter updatequeryvector1_PAGINGSUPPORT. */
    final static String IN_updatequeryvector1_PAGINGSUPPORT = "updatequeryvector1_PAGINGSUPPORT";

    /** Step Input Parameter updatequeryvector1_PAGENUMBER. */
    final static String IN_updatequeryvector1_PAGENUMBER = "updatequeryvector1_PAGENUMBER";

    /** Step Input Parameter updatequeryvector2_NUMBEROFROWS. */
    final static String IN_updatequeryvector2_NUMBEROFROWS = "updatequeryvector2_NUMBEROFROWS";

    /** Step Output Parameter updatequeryvector1_NOOFROWS. */
    final static String OUT_updatequeryvector1_NOOFROWS = "updatequeryvector1_NOOFROWS";

    /** Step Output Parameter updatequeryvector2_TOTALPAGES. */
    final static String OUT_updatequeryvector2_TOTALPAGES = "updatequeryvector2_TOTALPAGES";

    /** Step Output Parameter updatequeryvector2_NOOFROWS. */
    final static String OUT_updatequeryvector2_NOOFROWS = "updatequeryvector2_NOOFROWS";

    /** Step Output Parameter updatequeryvector1_TOTALPAGES. */
    final static String OUT_updatequeryvector1_TOTALPAGES = "updatequeryvector1_TOTALPAGES";

    /** Step Output Parameter updatequeryvector2_HASMOREPAGES. */
    final static String OUT_updatequeryvector2_HASMOREPAGES = "updatequeryvector2_HASMOREPAGES";

    /** Step Output Parameter flag. */
    final static String OUT_flag = "flag";

    /** Step Output Parameter updatequeryvector1_HASMOREPAGES. */
    final static String OUT_updatequeryvector1_HASMOREPAGES = "updatequeryvector1_HASMOREPAGES";

    /** Step Output Parameter updatequeryvector2. */
    final static String OUT_updatequeryvector2 = "updatequeryvector2";

    /** Step Output Parameter updatequeryvector1. */
    final static String OUT_updatequeryvector1 = "updatequeryvector1";

    /**
     * Runs the step against the given environment. Each result table has its own set of paging
     * keys, so settings for vector1 and vector2 must not be swapped.
     */
    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns String object value of step Parameter updatequeryvector2_PAGINGSUPPORT.
     */
    public String getF_IN_updatequeryvector2_PAGINGSUPPORT();

    /**
     * Sets value for step Parameter updatequeryvector2_PAGINGSUPPORT.
     */
    public void setF_IN_updatequeryvector2_PAGINGSUPPORT(String F_IN_updatequeryvector2_PAGINGSUPPORT);

    /**
     * Returns String object value of step Parameter selectedPS.
     */
    public String getF_IN_selectedPS();

    /**
     * Sets value for step Parameter selectedPS.
     */
    public void setF_IN_selectedPS(String F_IN_selectedPS);

    /**
     * Returns Integer object value of step Parameter updatequeryvector2_PAGENUMBER.
     */
    public Integer getF_IN_updatequeryvector2_PAGENUMBER();

    /**
     * Sets value for step Parameter updatequeryvector2_PAGENUMBER.
     */
    public void setF_IN_updatequeryvector2_PAGENUMBER(Integer F_IN_updatequeryvector2_PAGENUMBER);

    /**
     * Returns Integer object value of step Parameter updatequeryvector1_NUMBEROFROWS.
     */
    public Integer getF_IN_updatequeryvector1_NUMBEROFROWS();

    /**
     * Sets value for step Parameter updatequeryvector1_NUMBEROFROWS.
     */
    public void setF_IN_updatequeryvector1_NUMBEROFROWS(Integer F_IN_updatequeryvector1_NUMBEROFROWS);

    /**
     * Returns String object value of step Parameter user.
     */
    public String getF_IN_user();

    /**
     * Sets value for step Parameter user.
     */
    public void setF_IN_user(String F_IN_user);

    /**
     * Returns String object value of step Parameter updatequeryvector1_PAGINGSUPPORT.
     */
    public String getF_IN_updatequeryvector1_PAGINGSUPPORT();

    /**
     * Sets value for step Parameter updatequeryvector1_PAGINGSUPPORT.
     */
    public void setF_IN_updatequeryvector1_PAGINGSUPPORT(String F_IN_updatequeryvector1_PAGINGSUPPORT);

    /**
     * Returns Integer object value of step Parameter updatequeryvector1_PAGENUMBER.
     */
    public Integer getF_IN_updatequeryvector1_PAGENUMBER();

    /**
     * Sets value for step Parameter updatequeryvector1_PAGENUMBER.
     */
    public void setF_IN_updatequeryvector1_PAGENUMBER(Integer F_IN_updatequeryvector1_PAGENUMBER);

    /**
     * Returns Integer object value of step Parameter updatequeryvector2_NUMBEROFROWS.
     */
    public Integer getF_IN_updatequeryvector2_NUMBEROFROWS();

    /**
     * Sets value for step Parameter updatequeryvector2_NUMBEROFROWS.
     */
    public void setF_IN_updatequeryvector2_NUMBEROFROWS(Integer F_IN_updatequeryvector2_NUMBEROFROWS);

    /**
     * Input map. It holds user, selectedPS and three paging values for each result table:
     * _NUMBEROFROWS and _PAGENUMBER as Integer, and _PAGINGSUPPORT as String. The input suffix is
     * NUMBEROFROWS, while the matching output suffix is NOOFROWS.
     */
    public Map getInDataMap();

    /**
     * Returns Integer object value of step Parameter updatequeryvector1_NOOFROWS.
     */
    public Integer getF_OUT_updatequeryvector1_NOOFROWS();

    /**
     * Sets value for step Parameter updatequeryvector1_NOOFROWS.
     */
    public void setF_OUT_updatequeryvector1_NOOFROWS(Integer F_OUT_updatequeryvector1_NOOFROWS);

    /**
     * Returns Integer object value of step Parameter updatequeryvector2_TOTALPAGES.
     */
    public Integer getF_OUT_updatequeryvector2_TOTALPAGES();

    /**
     * Sets value for step Parameter updatequeryvector2_TOTALPAGES.
     */
    public void setF_OUT_updatequeryvector2_TOTALPAGES(Integer F_OUT_updatequeryvector2_TOTALPAGES);

    /**
     * Returns Integer object value of step Parameter updatequeryvector2_NOOFROWS.
     */
    public Integer getF_OUT_updatequeryvector2_NOOFROWS();

    /**
     * Sets value for step Parameter updatequeryvector2_NOOFROWS.
     */
    public void setF_OUT_updatequeryvector2_NOOFROWS(Integer F_OUT_updatequeryvector2_NOOFROWS);

    /**
     * Returns Integer object value of step Parameter updatequeryvector1_TOTALPAGES.
     */
    public Integer getF_OUT_updatequeryvector1_TOTALPAGES();

    /**
     * Sets value for step Parameter updatequeryvector1_TOTALPAGES.
     */
    public void setF_OUT_updatequeryvector1_TOTALPAGES(Integer F_OUT_updatequeryvector1_TOTALPAGES);

    /**
     * Returns Boolean object value of step Parameter updatequeryvector2_HASMOREPAGES.
     */
    public Boolean isF_OUT_updatequeryvector2_HASMOREPAGES();

    /**
     * Sets value for step Parameter updatequeryvector2_HASMOREPAGES.
     */
    public void setF_OUT_updatequeryvector2_HASMOREPAGES(Boolean F_OUT_updatequeryvector2_HASMOREPAGES);

    /**
     * Returns Boolean object value of step Parameter flag.
     */
    public Boolean isF_OUT_flag();

    /**
     * Sets value for step Parameter flag.
     */
    public void setF_OUT_flag(Boolean F_OUT_flag);

    /**
     * Returns Boolean object value of step Parameter updatequeryvector1_HASMOREPAGES.
     */
    public Boolean isF_OUT_updatequeryvector1_HASMOREPAGES();

    /**
     * Sets value for step Parameter updatequeryvector1_HASMOREPAGES.
     */
    public void setF_OUT_updatequeryvector1_HASMOREPAGES(Boolean F_OUT_updatequeryvector1_HASMOREPAGES);

    /**
     * Returns VectorTable object value of step Parameter updatequeryvector2.
     */
    public VectorTable getF_OUT_updatequeryvector2();

    /**
     * Sets value for step Parameter updatequeryvector2.
     */
    public void setF_OUT_updatequeryvector2(VectorTable F_OUT_updatequeryvector2);

    /**
     * Returns VectorTable object value of step Parameter updatequeryvector1.
     */
    public VectorTable getF_OUT_updatequeryvector1();

    /**
     * Sets value for step Parameter updatequeryvector1.
     */
    public void setF_OUT_updatequeryvector1(VectorTable F_OUT_updatequeryvector1);

    /**
     * Output map. It holds both tables, their _NOOFROWS and _TOTALPAGES as Integer, their
     * _HASMOREPAGES as Boolean, and flag. The Boolean values are read through is-prefixed getters
     * and may be null; unboxing a null throws NullPointerException.
     */
    public Map getOutDataMap();

}
