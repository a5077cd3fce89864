package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConfigureMultiBranch step.
 */
public interface IConfigureMultiBranch extends IPagableActivityStep, Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_SelectedBranch = "SelectedBranch";

    /**
     * Available and selected branches come in as separate tables; nothing in this contract
     * requires the selected rows to be a subset of the available ones.
     */
    VectorTable getF_IN_SelectedBranch();

    void setF_IN_SelectedBranch(VectorTable SelectedBranch);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_Comment = "Comment";

    String getF_IN_Comment();

    void setF_IN_Comment(String Comment);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_ServiceName = "ServiceName";

    String getF_IN_ServiceName();

    void setF_IN_ServiceName(String ServiceName);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_OutputVector_PAGINGSUPPORT = "OutputVector_PAGINGSUPPORT";

    /**
     * The paging names carry the OutputVector prefix of the output table, not the prefix of either
     * input table.
     */
    String getF_IN_OutputVector_PAGINGSUPPORT();

    void setF_IN_OutputVector_PAGINGSUPPORT(String OutputVector_PAGINGSUPPORT);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_TaskName = "TaskName";

    String getF_IN_TaskName();

    void setF_IN_TaskName(String TaskName);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_AvailableBranch = "AvailableBranch";

    VectorTable getF_IN_AvailableBranch();

    void setF_IN_AvailableBranch(VectorTable AvailableBranch);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_OutputVector_PAGENUMBER = "OutputVector_PAGENUMBER";

    /**
     * Integer wrappers may be null; unboxing a null page number or row count to int throws
     * NullPointerException.
     */
    Integer getF_IN_OutputVector_PAGENUMBER();

    void setF_IN_OutputVector_PAGENUMBER(Integer OutputVector_PAGENUMBER);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_UserName = "UserName";

    String getF_IN_UserName();

    void setF_IN_UserName(String UserName);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_OutputVector_NUMBEROFROWS = "OutputVector_NUMBEROFROWS";

    Integer getF_IN_OutputVector_NUMBEROFROWS();

    void setF_IN_OutputVector_NUMBEROFROWS(Integer OutputVector_NUMBEROFROWS);

    /**
     * Raw Map: values come back as Object and need casts that match the accessor types above.
     */
    Map getInDataMap();

    public static final String OUT_OutputVector_TOTALPAGES = "OutputVector_TOTALPAGES";

    Integer getF_OUT_OutputVector_TOTALPAGES();

    void setF_OUT_OutputVector_TOTALPAGES(Integer OutputVector_TOTALPAGES);
    public static final String OUT_OutputVector = "OutputVector";

    VectorTable getF_OUT_OutputVector();

    void setF_OUT_OutputVector(VectorTable OutputVector);
    /**
     * Ends in NOOFROWS while the input ends in NUMBEROFROWS; the two are distinct names.
     */
    public static final String OUT_OutputVector_NOOFROWS = "OutputVector_NOOFROWS";

    Integer getF_OUT_OutputVector_NOOFROWS();

    void setF_OUT_OutputVector_NOOFROWS(Integer OutputVector_NOOFROWS);
    public static final String OUT_OutputVector_HASMOREPAGES = "OutputVector_HASMOREPAGES";

    /**
     * A Boolean wrapper that may be null, unlike a primitive flag; unboxing a null throws
     * NullPointerException.
     */
    Boolean isF_OUT_OutputVector_HASMOREPAGES();

    void setF_OUT_OutputVector_HASMOREPAGES(Boolean OutputVector_HASMOREPAGES);

    Map getOutDataMap();

}
