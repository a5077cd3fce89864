/*
 * Declares a pageable, processable step with the same constant values and accessor signatures as
 * IGetBranchList. Its inputs are a zone string and three BranchList paging controls. Its outputs
 * are the BranchList table plus its TOTALPAGES, HASMOREPAGES and NOOFROWS values. The two
 * interfaces are separate types, so a change to one does not carry over to the other.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetBranchListForZone extends IPagableActivityStep, Processable {

    /**
     * Same text as IGetBranchList.IN_zone, and it is the only input here not tied to paging.
     */
    public static final String IN_zone = "zone";

    public static final String IN_BranchList_PAGINGSUPPORT = "BranchList_PAGINGSUPPORT";

    public static final String IN_BranchList_PAGENUMBER = "BranchList_PAGENUMBER";

    public static final String IN_BranchList_NUMBEROFROWS = "BranchList_NUMBEROFROWS";

    public static final String OUT_BranchList = "BranchList";

    public static final String OUT_BranchList_TOTALPAGES = "BranchList_TOTALPAGES";

    public static final String OUT_BranchList_HASMOREPAGES = "BranchList_HASMOREPAGES";

    public static final String OUT_BranchList_NOOFROWS = "BranchList_NOOFROWS";

    /**
     * Redeclared with BankFusionException, so an implementing method may not throw any broader
     * checked exception.
     */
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
     * A raw Map, so callers cast the Object-typed keys and values.
     */
    public Map getInDataMap();

    public VectorTable getF_OUT_BranchList();

    public void setF_OUT_BranchList(VectorTable branchList);

    public Integer getF_OUT_BranchList_TOTALPAGES();

    public void setF_OUT_BranchList_TOTALPAGES(Integer totalPages);

    /**
     * A Boolean with an is-prefixed getter; unboxing a null return throws NullPointerException.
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
