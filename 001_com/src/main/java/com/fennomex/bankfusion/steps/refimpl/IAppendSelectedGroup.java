package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract over two VectorTable parameters, AssignedGroups and UnAssignedGroups, each passed
 * in and returned. Each table has its own paging inputs and paging outputs, which is why the type
 * also extends IPagableActivityStep. The input and output constants share the key strings
 * "AssignedGroups" and "UnAssignedGroups". The in and out maps must therefore stay separate, or an
 * output would overwrite its input.
 */
public interface IAppendSelectedGroup extends IPagableActivityStep,Processable{

    /** Step Input Parameter AssignedGroups. */
    final static String IN_AssignedGroups = "AssignedGroups";

    /** Step Input Parameter AssignedGroups_NUMBEROFROWS. */
    final static String IN_AssignedGroups_NUMBEROFROWS = "AssignedGroups_NUMBEROFROWS";

    /** Step Input Parameter UnAssignedGroups_NUMBEROFROWS. */
    final static String IN_UnAssignedGroups_NUMBEROFROWS = "UnAssignedGroups_NUMBEROFROWS";

    /** Step Input Parameter UnAssignedGroups_PAGENUMBER. */
    final static String IN_UnAssignedGroups_PAGENUMBER = "UnAssignedGroups_PAGENUMBER";

    /** Step Input Parameter AssignedGroups_PAGINGSUPPORT. */
    final static String IN_AssignedGroups_PAGINGSUPPORT = "AssignedGroups_PAGINGSUPPORT";

    /** Step Input Parameter UnAssignedGroups_PAGINGSUPPORT. */
    final static String IN_UnAssignedGroups_PAGINGSUPPORT = "UnAssignedGroups_PAGINGSUPPORT";

    /** Step Input Parameter UnAssignedGroups. */
    final static String IN_UnAssignedGroups = "UnAssignedGroups";

    /** Step Input Parameter AssignedGroups_PAGENUMBER. */
    final static String IN_AssignedGroups_PAGENUMBER = "AssignedGroups_PAGENUMBER";

    /** Step Output Parameter AssignedGroups. */
    final static String OUT_AssignedGroups = "AssignedGroups";

    /** Step Output Parameter AssignedGroups_NOOFROWS. */
    final static String OUT_AssignedGroups_NOOFROWS = "AssignedGroups_NOOFROWS";

    /** Step Output Parameter UnAssignedGroups_HASMOREPAGES. */
    final static String OUT_UnAssignedGroups_HASMOREPAGES = "UnAssignedGroups_HASMOREPAGES";

    /** Step Output Parameter UnAssignedGroups_TOTALPAGES. */
    final static String OUT_UnAssignedGroups_TOTALPAGES = "UnAssignedGroups_TOTALPAGES";

    /** Step Output Parameter UnAssignedGroups_NOOFROWS. */
    final static String OUT_UnAssignedGroups_NOOFROWS = "UnAssignedGroups_NOOFROWS";

    /** Step Output Parameter AssignedGroups_TOTALPAGES. */
    final static String OUT_AssignedGroups_TOTALPAGES = "AssignedGroups_TOTALPAGES";

    /** Step Output Parameter AssignedGroups_HASMOREPAGES. */
    final static String OUT_AssignedGroups_HASMOREPAGES = "AssignedGroups_HASMOREPAGES";

    /** Step Output Parameter UnAssignedGroups. */
    final static String OUT_UnAssignedGroups = "UnAssignedGroups";

    /**
     * Runs the step against the given environment. The only checked exception declared is
     * BankFusionException.
     */
    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns Integer object value of step Parameter AssignedGroups_PAGENUMBER.
     */
    public Integer getF_IN_AssignedGroups_PAGENUMBER();

    /**
     * Sets value for step Parameter AssignedGroups_PAGENUMBER.
     */
    public void setF_IN_AssignedGroups_PAGENUMBER(Integer F_IN_AssignedGroups_PAGENUMBER);

    /**
     * Returns VectorTable object value of step Parameter AssignedGroups.
     */
    public VectorTable getF_IN_AssignedGroups();

    /**
     * Sets value for step Parameter AssignedGroups.
     */
    public void setF_IN_AssignedGroups(VectorTable F_IN_AssignedGroups);

    /**
     * Returns Integer object value of step Parameter AssignedGroups_NUMBEROFROWS.
     */
    public Integer getF_IN_AssignedGroups_NUMBEROFROWS();

    /**
     * Sets value for step Parameter AssignedGroups_NUMBEROFROWS.
     */
    public void setF_IN_AssignedGroups_NUMBEROFROWS(Integer F_IN_AssignedGroups_NUMBEROFROWS);

    /**
     * Returns Integer object value of step Parameter UnAssignedGroups_NUMBEROFROWS.
     */
    public Integer getF_IN_UnAssignedGroups_NUMBEROFROWS();

    /**
     * Sets value for step Parameter UnAssignedGroups_NUMBEROFROWS.
     */
    public void setF_IN_UnAssignedGroups_NUMBEROFROWS(Integer F_IN_UnAssignedGroups_NUMBEROFROWS);

    /**
     * Returns Integer object value of step Parameter UnAssignedGroups_PAGENUMBER.
     */
    public Integer getF_IN_UnAssignedGroups_PAGENUMBER();

    /**
     * Sets value for step Parameter UnAssignedGroups_PAGENUMBER.
     */
    public void setF_IN_UnAssignedGroups_PAGENUMBER(Integer F_IN_UnAssignedGroups_PAGENUMBER);

    /**
     * Returns String object value of step Parameter AssignedGroups_PAGINGSUPPORT.
     */
    public String getF_IN_AssignedGroups_PAGINGSUPPORT();

    /**
     * Sets value for step Parameter AssignedGroups_PAGINGSUPPORT.
     */
    public void setF_IN_AssignedGroups_PAGINGSUPPORT(String F_IN_AssignedGroups_PAGINGSUPPORT);

    /**
     * Returns String object value of step Parameter UnAssignedGroups_PAGINGSUPPORT.
     */
    public String getF_IN_UnAssignedGroups_PAGINGSUPPORT();

    /**
     * Sets value for step Parameter UnAssignedGroups_PAGINGSUPPORT.
     */
    public void setF_IN_UnAssignedGroups_PAGINGSUPPORT(String F_IN_UnAssignedGroups_PAGINGSUPPORT);

    /**
     * Returns VectorTable object value of step Parameter UnAssignedGroups.
     */
    public VectorTable getF_IN_UnAssignedGroups();

    /**
     * Sets value for step Parameter UnAssignedGroups.
     */
    public void setF_IN_UnAssignedGroups(VectorTable F_IN_UnAssignedGroups);

    /**
     * Input map. Input paging keys use the suffixes _NUMBEROFROWS, _PAGENUMBER and _PAGINGSUPPORT.
     * Output paging keys use _NOOFROWS, _TOTALPAGES and _HASMOREPAGES, so a key built with the
     * wrong suffix family matches none of the constants here. PAGINGSUPPORT is a String, not a
     * Boolean, and the row and page values are Integer objects that may be null.
     */
    public Map getInDataMap();

    /**
     * Returns Boolean object value of step Parameter AssignedGroups_HASMOREPAGES.
     */
    public Boolean isF_OUT_AssignedGroups_HASMOREPAGES();

    /**
     * Sets value for step Parameter AssignedGroups_HASMOREPAGES.
     */
    public void setF_OUT_AssignedGroups_HASMOREPAGES(Boolean F_OUT_AssignedGroups_HASMOREPAGES);

    /**
     * Returns VectorTable object value of step Parameter AssignedGroups.
     */
    public VectorTable getF_OUT_AssignedGroups();

    /**
     * Sets value for step Parameter AssignedGroups.
     */
    public void setF_OUT_AssignedGroups(VectorTable F_OUT_AssignedGroups);

    /**
     * Returns Integer object value of step Parameter AssignedGroups_NOOFROWS.
     */
    public Integer getF_OUT_AssignedGroups_NOOFROWS();

    /**
     * Sets value for step Parameter AssignedGroups_NOOFROWS.
     */
    public void setF_OUT_AssignedGroups_NOOFROWS(Integer F_OUT_AssignedGroups_NOOFROWS);

    /**
     * Returns Boolean object value of step Parameter UnAssignedGroups_HASMOREPAGES.
     */
    public Boolean isF_OUT_UnAssignedGroups_HASMOREPAGES();

    /**
     * Sets value for step Parameter UnAssignedGroups_HASMOREPAGES.
     */
    public void setF_OUT_UnAssignedGroups_HASMOREPAGES(Boolean F_OUT_UnAssignedGroups_HASMOREPAGES);

    /**
     * Returns Integer object value of step Parameter UnAssignedGroups_TOTALPAGES.
     */
    public Integer getF_OUT_UnAssignedGroups_TOTALPAGES();

    /**
     * Sets value for step Parameter UnAssignedGroups_TOTALPAGES.
     */
    public void setF_OUT_UnAssignedGroups_TOTALPAGES(Integer F_OUT_UnAssignedGroups_TOTALPAGES);

    /**
     * Returns Integer object value of step Parameter UnAssignedGroups_NOOFROWS.
     */
    public Integer getF_OUT_UnAssignedGroups_NOOFROWS();

    /**
     * Sets value for step Parameter UnAssignedGroups_NOOFROWS.
     */
    public void setF_OUT_UnAssignedGroups_NOOFROWS(Integer F_OUT_UnAssignedGroups_NOOFROWS);

    /**
     * Returns Integer object value of step Parameter AssignedGroups_TOTALPAGES.
     */
    public Integer getF_OUT_AssignedGroups_TOTALPAGES();

    /**
     * Sets value for step Parameter AssignedGroups_TOTALPAGES.
     */
    public void setF_OUT_AssignedGroups_TOTALPAGES(Integer F_OUT_AssignedGroups_TOTALPAGES);

    /**
     * Returns VectorTable object value of step Parameter UnAssignedGroups.
     */
    public VectorTable getF_OUT_UnAssignedGroups();

    /**
     * Sets value for step Parameter UnAssignedGroups.
     */
    public void setF_OUT_UnAssignedGroups(VectorTable F_OUT_UnAssignedGroups);

    /**
     * Output map. Its AssignedGroups and UnAssignedGroups keys are the same strings as the input
     * keys. The HASMOREPAGES values are Boolean objects read through is-prefixed getters, so they
     * may be null, and unboxing a null into boolean throws NullPointerException.
     */
    public Map getOutDataMap();

}
