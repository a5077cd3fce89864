package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes a VectorTable of group supervisors and returns a pageable details
 * table.
 */
public interface IGroupSupervisorInformation extends IPagableActivityStep, Processable {

    /**
     * Input parameter, holds the value "Group Supervisor Vector"
     */
    public static final String IN_groupSupervisors = "groupSupervisors";

    /**
     * Pageable parameter, specifies presence of pagination
     */
    public static final String IN_groupSupervisorsDetails_PAGINGSUPPORT = "groupSupervisorsDetails_PAGINGSUPPORT";

    /**
     * Pageable parameter, specifies the number of rows per page
     */
    public static final String IN_groupSupervisorsDetails_NUMBEROFROWS = "groupSupervisorsDetails_NUMBEROFROWS";

    /**
     * Pageable parameter, specifies the id of the page
     */
    public static final String IN_groupSupervisorsDetails_PAGENUMBER = "groupSupervisorsDetails_PAGENUMBER";

    /**
     * Output parameter, retrieves the value "Group Details Table"
     */
    public static final String OUT_groupSupervisorsDetails = "groupSupervisorsDetails";

    /**
     * Pageable parameter, specifies the total number of rows/records
     */
    public static final String OUT_groupSupervisorsDetails_NOOFROWS = "groupSupervisorsDetails_NOOFROWS";

    /**
     * Pageable parameter, specifies if there are more pages
     */
    public static final String OUT_groupSupervisorsDetails_HASMOREPAGES = "groupSupervisorsDetails_HASMOREPAGES";

    /**
     * Pageable parameter, specifies the total number of pages
     */
    public static final String OUT_groupSupervisorsDetails_TOTALPAGES = "groupSupervisorsDetails_TOTALPAGES";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_groupSupervisors();

    public void setF_IN_groupSupervisors(VectorTable groupSupervisors);

    /**
     * The pageable keys use the output prefix groupSupervisorsDetails, not the input name
     * groupSupervisors. Editing one name leaves the others as they were. Paging support is a
     * String rather than a Boolean.
     */
    public String getF_IN_groupSupervisorsDetails_PAGINGSUPPORT();

    public void setF_IN_groupSupervisorsDetails_PAGINGSUPPORT(String paginesupport);

    /**
     * Row count and page number are boxed Integers, so null is possible, and unboxing it throws
     * NullPointerException.
     */
    public Integer getF_IN_groupSupervisorsDetails_NUMBEROFROWS();

    public void setF_IN_groupSupervisorsDetails_NUMBEROFROWS(Integer numberofrows);

    public Integer getF_IN_groupSupervisorsDetails_PAGENUMBER();

    public void setF_IN_groupSupervisorsDetails_PAGENUMBER(Integer pagenumber);

    public Map getInDataMap();

    public VectorTable getF_OUT_groupSupervisorsDetails();

    public void setF_OUT_groupSupervisorsDetails(VectorTable groupSupervisorsDetails);

    public Integer getF_OUT_groupSupervisorsDetails_NOOFROWS();

    public void setF_OUT_groupSupervisorsDetails_NOOFROWS(Integer noofrows);

    /**
     * HASMOREPAGES is a Boolean wrapper behind an "is" getter, so it may be null. An unchecked
     * test on it can throw NullPointerException.
     */
    public Boolean isF_OUT_groupSupervisorsDetails_HASMOREPAGES();

    public void setF_OUT_groupSupervisorsDetails_HASMOREPAGES(Boolean hasmorerecords);

    public Integer getF_OUT_groupSupervisorsDetails_TOTALPAGES();

    public void setF_OUT_groupSupervisorsDetails_TOTALPAGES(Integer totalpages);

    public Map getOutDataMap();

}
