/*
 * Declares the contract for a pageable, processable step. It takes a branch name, a zone id and a
 * branch short code, plus three controls for the BranchZoneInfo table. It exposes that table with
 * its TOTALPAGES, NOOFROWS and HASMOREPAGES values. Each string constant holds exactly the text
 * that follows F_IN_ or F_OUT_ in its matching accessors, so a key and its getter and setter can
 * be found from each other.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetBranchDetailsByZone extends IPagableActivityStep, Processable {

    /**
     * The _PAGENUMBER, _PAGINGSUPPORT and _NUMBEROFROWS input keys all belong to the
     * BranchZoneInfo table, and the inputs spell NUMBEROFROWS where the outputs spell NOOFROWS.
     */
    public static final String IN_BranchZoneInfo_PAGENUMBER = "BranchZoneInfo_PAGENUMBER";

    public static final String IN_BranchZoneInfo_PAGINGSUPPORT = "BranchZoneInfo_PAGINGSUPPORT";

    /**
     * BranchName, ZoneId and BranchShortCode are the only inputs not tied to BranchZoneInfo
     * paging, and all three are Strings.
     */
    public static final String IN_BranchName = "BranchName";

    public static final String IN_BranchZoneInfo_NUMBEROFROWS = "BranchZoneInfo_NUMBEROFROWS";

    public static final String IN_ZoneId = "ZoneId";

    public static final String IN_BranchShortCode = "BranchShortCode";

    public static final String OUT_BranchZoneInfo_TOTALPAGES = "BranchZoneInfo_TOTALPAGES";

    public static final String OUT_BranchZoneInfo_NOOFROWS = "BranchZoneInfo_NOOFROWS";

    public static final String OUT_BranchZoneInfo_HASMOREPAGES = "BranchZoneInfo_HASMOREPAGES";

    public static final String OUT_BranchZoneInfo = "BranchZoneInfo";

    /**
     * Redeclared with BankFusionException, so an implementing method may throw only that checked
     * exception or narrower ones.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Integer getF_IN_BranchZoneInfo_PAGENUMBER();

    public void setF_IN_BranchZoneInfo_PAGENUMBER(Integer pageNumber);

    public String getF_IN_BranchZoneInfo_PAGINGSUPPORT();

    public void setF_IN_BranchZoneInfo_PAGINGSUPPORT(String pagingSupport);

    public String getF_IN_BranchName();

    public void setF_IN_BranchName(String inBranchName);

    public Integer getF_IN_BranchZoneInfo_NUMBEROFROWS();

    public void setF_IN_BranchZoneInfo_NUMBEROFROWS(Integer numberofRows);

    public String getF_IN_ZoneId();

    public void setF_IN_ZoneId(String inZoneId);

    public String getF_IN_BranchShortCode();

    public void setF_IN_BranchShortCode(String inBranchShortCode);

    /**
     * Returns a raw Map, so keys and values come back typed as Object and callers must cast them.
     */
    public Map getInDataMap();

    public Integer getF_OUT_BranchZoneInfo_TOTALPAGES();

    public void setF_OUT_BranchZoneInfo_TOTALPAGES(Integer totalPages);

    public Integer getF_OUT_BranchZoneInfo_NOOFROWS();

    public void setF_OUT_BranchZoneInfo_NOOFROWS(Integer outNoOfRows);

    /**
     * A Boolean wrapper read through an is-prefixed getter; unboxing a null return into boolean
     * throws NullPointerException.
     */
    public Boolean isF_OUT_BranchZoneInfo_HASMOREPAGES();

    public void setF_OUT_BranchZoneInfo_HASMOREPAGES(Boolean hasMorePages);

    public VectorTable getF_OUT_BranchZoneInfo();

    public void setF_OUT_BranchZoneInfo(VectorTable zoneInfo);

    /**
     * Also a raw Map, with Object-typed entries.
     */
    public Map getOutDataMap();

}
