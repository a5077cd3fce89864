package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: SplitMicroflows
 */
public interface ISplitMicroflows extends IPagableActivityStep, Processable {

    /**
     * A capacity where onlineMicroflows_PAGENUMBER is captured.
     */
    public static final String IN_onlineMicroflows_PAGENUMBER = "onlineMicroflows_PAGENUMBER";

    /**
     * A capacity where finalOfflineMicroflows_PAGENUMBER is captured.
     */
    public static final String IN_finalOfflineMicroflows_PAGENUMBER = "finalOfflineMicroflows_PAGENUMBER";

    /**
     * A capacity where totalMicroflows is captured.
     */
    public static final String IN_totalMicroflows = "totalMicroflows";

    /**
     * A capacity where onlineMicroflows_PAGINGSUPPORT is captured.
     */
    public static final String IN_onlineMicroflows_PAGINGSUPPORT = "onlineMicroflows_PAGINGSUPPORT";

    /**
     * A capacity where finalOfflineMicroflows_NUMBEROFROWS is captured.
     */
    public static final String IN_finalOfflineMicroflows_NUMBEROFROWS = "finalOfflineMicroflows_NUMBEROFROWS";

    /**
     * A capacity where onlineMicroflows_NUMBEROFROWS is captured.
     */
    public static final String IN_onlineMicroflows_NUMBEROFROWS = "onlineMicroflows_NUMBEROFROWS";

    /**
     * A capacity where finalOfflineMicroflows_PAGINGSUPPORT is captured.
     */
    public static final String IN_finalOfflineMicroflows_PAGINGSUPPORT = "finalOfflineMicroflows_PAGINGSUPPORT";

    /**
     * A capacity where offlineMicroflows is captured.
     */
    public static final String IN_offlineMicroflows = "offlineMicroflows";

    /**
     * A capacity where finalOfflineMicroflows is output.
     */
    public static final String OUT_finalOfflineMicroflows = "finalOfflineMicroflows";

    /**
     * A capacity where finalOfflineMicroflows_TOTALPAGES is output.
     */
    public static final String OUT_finalOfflineMicroflows_TOTALPAGES = "finalOfflineMicroflows_TOTALPAGES";

    /**
     * A capacity where onlineMicroflows_HASMOREPAGES is output.
     */
    public static final String OUT_onlineMicroflows_HASMOREPAGES = "onlineMicroflows_HASMOREPAGES";

    /**
     * A capacity where finalOfflineMicroflows_HASMOREPAGES is output.
     */
    public static final String OUT_finalOfflineMicroflows_HASMOREPAGES = "finalOfflineMicroflows_HASMOREPAGES";

    /**
     * A capacity where onlineMicroflows_NOOFROWS is output.
     */
    public static final String OUT_onlineMicroflows_NOOFROWS = "onlineMicroflows_NOOFROWS";

    /**
     * A capacity where finalOfflineMicroflows_NOOFROWS is output.
     */
    public static final String OUT_finalOfflineMicroflows_NOOFROWS = "finalOfflineMicroflows_NOOFROWS";

    /**
     * A capacity where onlineMicroflows is output.
     */
    public static final String OUT_onlineMicroflows = "onlineMicroflows";

    /**
     * A capacity where onlineMicroflows_TOTALPAGES is output.
     */
    public static final String OUT_onlineMicroflows_TOTALPAGES = "onlineMicroflows_TOTALPAGES";

    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: onlineMicroflows_PAGENUMBER Java attribute name: f_IN_onlineMicroflows_PAGENUMBER and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_onlineMicroflows_PAGENUMBER();

    /**
     * Input Datum: onlineMicroflows_PAGENUMBER Java attribute name: f_IN_onlineMicroflows_PAGENUMBER and type:java.lang.Integer
     * 
     * @param f_IN_onlineMicroflows_PAGENUMBER
     */
    public void setF_IN_onlineMicroflows_PAGENUMBER(final Integer f_IN_onlineMicroflows_PAGENUMBER);

    /**
     * Input Datum: finalOfflineMicroflows_PAGENUMBER Java attribute name: f_IN_finalOfflineMicroflows_PAGENUMBER and
     * type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_finalOfflineMicroflows_PAGENUMBER();

    /**
     * Input Datum: finalOfflineMicroflows_PAGENUMBER Java attribute name: f_IN_finalOfflineMicroflows_PAGENUMBER and
     * type:java.lang.Integer
     * 
     * @param f_IN_finalOfflineMicroflows_PAGENUMBER
     */
    public void setF_IN_finalOfflineMicroflows_PAGENUMBER(final Integer f_IN_finalOfflineMicroflows_PAGENUMBER);

    /**
     * Input Datum: totalMicroflows Java attribute name: f_IN_totalMicroflows and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_IN_totalMicroflows();

    /**
     * Input Datum: totalMicroflows Java attribute name: f_IN_totalMicroflows and type:VectorTable
     * 
     * @param f_IN_totalMicroflows
     */
    public void setF_IN_totalMicroflows(final VectorTable f_IN_totalMicroflows);

    /**
     * Input Datum: onlineMicroflows_PAGINGSUPPORT Java attribute name: f_IN_onlineMicroflows_PAGINGSUPPORT and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_onlineMicroflows_PAGINGSUPPORT();

    /**
     * Input Datum: onlineMicroflows_PAGINGSUPPORT Java attribute name: f_IN_onlineMicroflows_PAGINGSUPPORT and type:java.lang.String
     * 
     * @param f_IN_onlineMicroflows_PAGINGSUPPORT
     */
    public void setF_IN_onlineMicroflows_PAGINGSUPPORT(final String f_IN_onlineMicroflows_PAGINGSUPPORT);

    /**
     * Input Datum: finalOfflineMicroflows_NUMBEROFROWS Java attribute name: f_IN_finalOfflineMicroflows_NUMBEROFROWS and
     * type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_finalOfflineMicroflows_NUMBEROFROWS();

    /**
     * Input Datum: finalOfflineMicroflows_NUMBEROFROWS Java attribute name: f_IN_finalOfflineMicroflows_NUMBEROFROWS and
     * type:java.lang.Integer
     * 
     * @param f_IN_finalOfflineMicroflows_NUMBEROFROWS
     */
    public void setF_IN_finalOfflineMicroflows_NUMBEROFROWS(final Integer f_IN_finalOfflineMicroflows_NUMBEROFROWS);

    /**
     * Input Datum: onlineMicroflows_NUMBEROFROWS Java attribute name: f_IN_onlineMicroflows_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_onlineMicroflows_NUMBEROFROWS();

    /**
     * Input Datum: onlineMicroflows_NUMBEROFROWS Java attribute name: f_IN_onlineMicroflows_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @param f_IN_onlineMicroflows_NUMBEROFROWS
     */
    public void setF_IN_onlineMicroflows_NUMBEROFROWS(final Integer f_IN_onlineMicroflows_NUMBEROFROWS);

    /**
     * Input Datum: finalOfflineMicroflows_PAGINGSUPPORT Java attribute name: f_IN_finalOfflineMicroflows_PAGINGSUPPORT and
     * type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_finalOfflineMicroflows_PAGINGSUPPORT();

    /**
     * Input Datum: finalOfflineMicroflows_PAGINGSUPPORT Java attribute name: f_IN_finalOfflineMicroflows_PAGINGSUPPORT and
     * type:java.lang.String
     * 
     * @param f_IN_finalOfflineMicroflows_PAGINGSUPPORT
     */
    public void setF_IN_finalOfflineMicroflows_PAGINGSUPPORT(final String f_IN_finalOfflineMicroflows_PAGINGSUPPORT);

    /**
     * Input Datum: offlineMicroflows Java attribute name: f_IN_offlineMicroflows and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_IN_offlineMicroflows();

    /**
     * Input Datum: offlineMicroflows Java attribute name: f_IN_offlineMicroflows and type:VectorTable
     * 
     * @param f_IN_offlineMicroflows
     */
    public void setF_IN_offlineMicroflows(final VectorTable f_IN_offlineMicroflows);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: finalOfflineMicroflows Java attribute name: f_OUT_finalOfflineMicroflows and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_OUT_finalOfflineMicroflows();

    /**
     * Output Datum: finalOfflineMicroflows Java attribute name: f_OUT_finalOfflineMicroflows and type:VectorTable
     * 
     * @param f_OUT_finalOfflineMicroflows
     */
    public void setF_OUT_finalOfflineMicroflows(final VectorTable f_OUT_finalOfflineMicroflows);

    /**
     * Output Datum: finalOfflineMicroflows_TOTALPAGES Java attribute name: f_OUT_finalOfflineMicroflows_TOTALPAGES and
     * type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_finalOfflineMicroflows_TOTALPAGES();

    /**
     * Output Datum: finalOfflineMicroflows_TOTALPAGES Java attribute name: f_OUT_finalOfflineMicroflows_TOTALPAGES and
     * type:java.lang.Integer
     * 
     * @param f_OUT_finalOfflineMicroflows_TOTALPAGES
     */
    public void setF_OUT_finalOfflineMicroflows_TOTALPAGES(final Integer f_OUT_finalOfflineMicroflows_TOTALPAGES);

    /**
     * Output Datum: onlineMicroflows_HASMOREPAGES Java attribute name: f_OUT_onlineMicroflows_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_onlineMicroflows_HASMOREPAGES();

    /**
     * Output Datum: onlineMicroflows_HASMOREPAGES Java attribute name: f_OUT_onlineMicroflows_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @param f_OUT_onlineMicroflows_HASMOREPAGES
     */
    public void setF_OUT_onlineMicroflows_HASMOREPAGES(final Boolean f_OUT_onlineMicroflows_HASMOREPAGES);

    /**
     * Output Datum: finalOfflineMicroflows_HASMOREPAGES Java attribute name: f_OUT_finalOfflineMicroflows_HASMOREPAGES and
     * type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_finalOfflineMicroflows_HASMOREPAGES();

    /**
     * Output Datum: finalOfflineMicroflows_HASMOREPAGES Java attribute name: f_OUT_finalOfflineMicroflows_HASMOREPAGES and
     * type:java.lang.Boolean
     * 
     * @param f_OUT_finalOfflineMicroflows_HASMOREPAGES
     */
    public void setF_OUT_finalOfflineMicroflows_HASMOREPAGES(final Boolean f_OUT_finalOfflineMicroflows_HASMOREPAGES);

    /**
     * Output Datum: onlineMicroflows_NOOFROWS Java attribute name: f_OUT_onlineMicroflows_NOOFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_onlineMicroflows_NOOFROWS();

    /**
     * Output Datum: onlineMicroflows_NOOFROWS Java attribute name: f_OUT_onlineMicroflows_NOOFROWS and type:java.lang.Integer
     * 
     * @param f_OUT_onlineMicroflows_NOOFROWS
     */
    public void setF_OUT_onlineMicroflows_NOOFROWS(final Integer f_OUT_onlineMicroflows_NOOFROWS);

    /**
     * Output Datum: finalOfflineMicroflows_NOOFROWS Java attribute name: f_OUT_finalOfflineMicroflows_NOOFROWS and
     * type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_finalOfflineMicroflows_NOOFROWS();

    /**
     * Output Datum: finalOfflineMicroflows_NOOFROWS Java attribute name: f_OUT_finalOfflineMicroflows_NOOFROWS and
     * type:java.lang.Integer
     * 
     * @param f_OUT_finalOfflineMicroflows_NOOFROWS
     */
    public void setF_OUT_finalOfflineMicroflows_NOOFROWS(final Integer f_OUT_finalOfflineMicroflows_NOOFROWS);

    /**
     * Output Datum: onlineMicroflows Java attribute name: f_OUT_onlineMicroflows and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_OUT_onlineMicroflows();

    /**
     * Output Datum: onlineMicroflows Java attribute name: f_OUT_onlineMicroflows and type:VectorTable
     * 
     * @param f_OUT_onlineMicroflows
     */
    public void setF_OUT_onlineMicroflows(final VectorTable f_OUT_onlineMicroflows);

    /**
     * Output Datum: onlineMicroflows_TOTALPAGES Java attribute name: f_OUT_onlineMicroflows_TOTALPAGES and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_onlineMicroflows_TOTALPAGES();

    /**
     * Output Datum: onlineMicroflows_TOTALPAGES Java attribute name: f_OUT_onlineMicroflows_TOTALPAGES and type:java.lang.Integer
     * 
     * @param f_OUT_onlineMicroflows_TOTALPAGES
     */
    public void setF_OUT_onlineMicroflows_TOTALPAGES(final Integer f_OUT_onlineMicroflows_TOTALPAGES);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
