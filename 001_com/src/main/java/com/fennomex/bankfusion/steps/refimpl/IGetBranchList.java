/*
 * Declares a pageable, processable step whose only non-paging input is a zone string. Its output
 * is the BranchList table together with its TOTALPAGES, HASMOREPAGES and NOOFROWS values. Each
 * constant's text matches the suffix after F_IN_ or F_OUT_ in its accessors, and
 * IGetBranchListForZone declares the same names.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetBranchList extends IPagableActivityStep, Processable {

    public static final String IN_zone = "zone";

    /**
     * In the BranchList paging inputs, PAGINGSUPPORT is a String while PAGENUMBER and NUMBEROFROWS
     * are Integer, so a null Integer must be checked before unboxing.
     */
    public static final String IN_BranchList_PAGINGSUPPORT = "BranchList_PAGINGSUPPORT";

    public static final String IN_BranchList_PAGENUMBER = "BranchList_PAGENUMBER";

    public static final String IN_BranchList_NUMBEROFROWS = "BranchList_NUMBEROFROWS";

    public static final String OUT_BranchList = "BranchList";

    /**
     * Outputs spell NOOFROWS where the matching input spells NUMBEROFROWS, and both spellings are
     * needed when building keys.
     */
    public static final String OUT_BranchList_TOTALPAGES = "BranchList_TOTALPAGES";

    public static final String OUT_BranchList_HASMOREPAGES = "BranchList_HASMOREPAGES";

    public static final String OUT_BranchList_NOOFROWS = "BranchList_NOOFROWS";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_zone();

    public void setF_IN_zone(String inZone);

    public String getF_IN_BranchList_PAGINGSUPPORT();

    public void setF_IN_BranchList_PAGINGSUPPORT(String branchListPagingSupport);

    public Integer getF_IN_BranchList_PAGENUMBER();

    public void setF_IN_BranchList_PAGENUMBER(Integer branchListPageNumber);

    public Integer getF_IN_BranchList_NUMBEROFROWS();

    public void setF_IN_BranchList_NUMBEROFROWS(Integer branchListNumberOfRows);

    /**
     * The raw Map return means entries are Object-typed and need casts at the caller.
     */
    public Map getInDataMap();

    public VectorTable getF_OUT_BranchList();

    public void setF_OUT_BranchList(VectorTable branchList);

    public Integer getF_OUT_BranchList_TOTALPAGES();

    public void setF_OUT_BranchList_TOTALPAGES(Integer totalPages);

    /**
     * This is the only Boolean output, and it is read through an is-prefixed getter rather than a
     * get-prefixed one.
     */
    public Boolean isF_OUT_BranchList_HASMOREPAGES();

    public void setF_OUT_BranchList_HASMOREPAGES(Boolean hasMorePages);

    public Integer getF_OUT_BranchList_NOOFROWS();

    public void setF_OUT_BranchList_NOOFROWS(Integer branchListNoofRows);

    /**
     * Also a raw Map of Object-typed entries.
     */
    public Map getOutDataMap();

}
