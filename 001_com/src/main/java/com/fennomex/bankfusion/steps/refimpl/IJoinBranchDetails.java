package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes two VectorTables, BranchDetails and MultiBranchData, and returns a
 * pageable outputData table.
 */
public interface IJoinBranchDetails extends IPagableActivityStep, Processable {

    /**
     * Input parameter, holds the value "Branch Details"
     */
    public static final String IN_BranchDetails = "BranchDetails";

    /**
     * Input parameter, holds the value "BranchDetails"
     */
    public static final String IN_MultiBranchData = "MultiBranchData";

    /**
     * Pageable parameter, specifies the id of the page
     */
    public static final String IN_outputData_PAGENUMBER = "outputData_PAGENUMBER";

    /**
     * Pageable parameter, specifies presence of pagination
     */
    public static final String IN_outputData_PAGINGSUPPORT = "outputData_PAGINGSUPPORT";

    /**
     * Pageable parameter, specifies the number of rows per page
     */
    public static final String IN_outputData_NUMBEROFROWS = "outputData_NUMBEROFROWS";

    /**
     * Output parameter, retrieves the value "Branch Details Table"
     */
    public static final String OUT_outputData = "outputData";

    /**
     * Pageable parameter, specifies the total number of pages
     */
    public static final String OUT_outputData_TOTALPAGES = "outputData_TOTALPAGES";

    /**
     * Pageable parameter, specifies the total number of rows/records
     */
    public static final String OUT_outputData_NOOFROWS = "outputData_NOOFROWS";

    /**
     * Pageable parameter, specifies if there are more pages
     */
    public static final String OUT_outputData_HASMOREPAGES = "outputData_HASMOREPAGES";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_BranchDetails();

    public void setF_IN_BranchDetails(VectorTable BranchDetails);

    /**
     * The description for MultiBranchData also reads "BranchDetails", so only the key name tells
     * the two inputs apart.
     */
    public VectorTable getF_IN_MultiBranchData();

    public void setF_IN_MultiBranchData(VectorTable MultiBranchData);

    /**
     * Pageable keys use the outputData prefix of the output, not either input's name. Page number
     * and row count are boxed Integers, and null unboxes to a NullPointerException.
     */
    public Integer getF_IN_outputData_PAGENUMBER();

    public void setF_IN_outputData_PAGENUMBER(Integer pagenumber);

    /**
     * Paging support is a String rather than a Boolean.
     */
    public String getF_IN_outputData_PAGINGSUPPORT();

    public void setF_IN_outputData_PAGINGSUPPORT(String paginesupport);

    public Integer getF_IN_outputData_NUMBEROFROWS();

    public void setF_IN_outputData_NUMBEROFROWS(Integer numberofrows);

    public Map getInDataMap();

    public VectorTable getF_OUT_outputData();

    public void setF_OUT_outputData(VectorTable outputData);

    public Integer getF_OUT_outputData_TOTALPAGES();

    public void setF_OUT_outputData_TOTALPAGES(Integer totalpages);

    public Integer getF_OUT_outputData_NOOFROWS();

    public void setF_OUT_outputData_NOOFROWS(Integer noofrows);

    /**
     * HASMOREPAGES is a Boolean wrapper behind an "is" getter, so null is possible.
     */
    public Boolean isF_OUT_outputData_HASMOREPAGES();

    public void setF_OUT_outputData_HASMOREPAGES(Boolean hasmorerecords);

    public Map getOutDataMap();

}
