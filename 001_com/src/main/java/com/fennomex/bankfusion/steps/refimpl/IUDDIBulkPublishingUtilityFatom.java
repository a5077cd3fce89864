package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UDDIBulkPublishingUtilityFatom
 */
public interface IUDDIBulkPublishingUtilityFatom extends IPagableActivityStep, Processable {

    /**
     * A capacity where List_PAGINGSUPPORT is captured.
     */
    public static final String IN_List_PAGINGSUPPORT = "List_PAGINGSUPPORT";

    /**
     * A capacity where List_PAGENUMBER is captured.
     */
    public static final String IN_List_PAGENUMBER = "List_PAGENUMBER";

    /**
     * A capacity where FolderPath is captured.
     */
    public static final String IN_FolderPath = "FolderPath";

    /**
     * A capacity where List_NUMBEROFROWS is captured.
     */
    public static final String IN_List_NUMBEROFROWS = "List_NUMBEROFROWS";

    /**
     * A capacity where List_NOOFROWS is output.
     */
    public static final String OUT_List_NOOFROWS = "List_NOOFROWS";

    /**
     * A capacity where List is output.
     */
    public static final String OUT_List = "List";

    /**
     * A capacity where List_HASMOREPAGES is output.
     */
    public static final String OUT_List_HASMOREPAGES = "List_HASMOREPAGES";

    /**
     * A capacity where List_TOTALPAGES is output.
     */
    public static final String OUT_List_TOTALPAGES = "List_TOTALPAGES";

    /**
     * Inputs are FolderPath, a String, and the paging group List_PAGENUMBER, List_NUMBEROFROWS and
     * List_PAGINGSUPPORT. Outputs are the List table, a VectorTable, with List_TOTALPAGES,
     * List_HASMOREPAGES and List_NOOFROWS. The key List is just the string name of that datum and
     * has no tie to java.util.List. The input row count key is NUMBEROFROWS and the output row
     * count key NOOFROWS; they are distinct. FolderPath is a String, so it may be null or empty.
     * Integer and Boolean datums are boxed and may be null. The interface extends
     * IPagableActivityStep as well as Processable. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: List_PAGINGSUPPORT Java attribute name: f_IN_List_PAGINGSUPPORT and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_List_PAGINGSUPPORT();

    /**
     * Input Datum: List_PAGINGSUPPORT Java attribute name: f_IN_List_PAGINGSUPPORT and type:java.lang.String
     * 
     * @param f_IN_List_PAGINGSUPPORT
     */
    public void setF_IN_List_PAGINGSUPPORT(final String f_IN_List_PAGINGSUPPORT);

    /**
     * Input Datum: List_PAGENUMBER Java attribute name: f_IN_List_PAGENUMBER and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_List_PAGENUMBER();

    /**
     * Input Datum: List_PAGENUMBER Java attribute name: f_IN_List_PAGENUMBER and type:java.lang.Integer
     * 
     * @param f_IN_List_PAGENUMBER
     */
    public void setF_IN_List_PAGENUMBER(final Integer f_IN_List_PAGENUMBER);

    /**
     * Input Datum: FolderPath Java attribute name: f_IN_FolderPath and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_FolderPath();

    /**
     * Input Datum: FolderPath Java attribute name: f_IN_FolderPath and type:java.lang.String
     * 
     * @param f_IN_FolderPath
     */
    public void setF_IN_FolderPath(final String f_IN_FolderPath);

    /**
     * Input Datum: List_NUMBEROFROWS Java attribute name: f_IN_List_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_List_NUMBEROFROWS();

    /**
     * Input Datum: List_NUMBEROFROWS Java attribute name: f_IN_List_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @param f_IN_List_NUMBEROFROWS
     */
    public void setF_IN_List_NUMBEROFROWS(final Integer f_IN_List_NUMBEROFROWS);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: List_NOOFROWS Java attribute name: f_OUT_List_NOOFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_List_NOOFROWS();

    /**
     * Output Datum: List_NOOFROWS Java attribute name: f_OUT_List_NOOFROWS and type:java.lang.Integer
     * 
     * @param f_OUT_List_NOOFROWS
     */
    public void setF_OUT_List_NOOFROWS(final Integer f_OUT_List_NOOFROWS);

    /**
     * Output Datum: List Java attribute name: f_OUT_List and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_OUT_List();

    /**
     * Output Datum: List Java attribute name: f_OUT_List and type:VectorTable
     * 
     * @param f_OUT_List
     */
    public void setF_OUT_List(final VectorTable f_OUT_List);

    /**
     * Output Datum: List_HASMOREPAGES Java attribute name: f_OUT_List_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_List_HASMOREPAGES();

    /**
     * Output Datum: List_HASMOREPAGES Java attribute name: f_OUT_List_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @param f_OUT_List_HASMOREPAGES
     */
    public void setF_OUT_List_HASMOREPAGES(final Boolean f_OUT_List_HASMOREPAGES);

    /**
     * Output Datum: List_TOTALPAGES Java attribute name: f_OUT_List_TOTALPAGES and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_List_TOTALPAGES();

    /**
     * Output Datum: List_TOTALPAGES Java attribute name: f_OUT_List_TOTALPAGES and type:java.lang.Integer
     * 
     * @param f_OUT_List_TOTALPAGES
     */
    public void setF_OUT_List_TOTALPAGES(final Integer f_OUT_List_TOTALPAGES);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
