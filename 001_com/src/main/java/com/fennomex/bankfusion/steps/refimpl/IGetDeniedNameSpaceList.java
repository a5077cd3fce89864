/*
 * Declares a pageable, processable step that takes a user string and three controls for the
 * DeniedNameSpaceListVector table. It returns that table with its TOTALPAGES, NOOFROWS and
 * HASMOREPAGES values. Each constant repeats the suffix after F_IN_ or F_OUT_ in its accessors, so
 * the key for any accessor can be read from its name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetDeniedNameSpaceList extends IPagableActivityStep, Processable {

    /**
     * This is the only input not tied to DeniedNameSpaceListVector paging.
     */
    public static final String IN_user = "user";
        
    /**
     * PAGENUMBER and NUMBEROFROWS are Integer and PAGINGSUPPORT is a String, as in the other paged
     * steps.
     */
    public static final String IN_DeniedNameSpaceListVector_PAGENUMBER =
        "DeniedNameSpaceListVector_PAGENUMBER";
        
    public static final String IN_DeniedNameSpaceListVector_PAGINGSUPPORT =
        "DeniedNameSpaceListVector_PAGINGSUPPORT";
        
    public static final String IN_DeniedNameSpaceListVector_NUMBEROFROWS =
        "DeniedNameSpaceListVector_NUMBEROFROWS";
        
    /**
     * Outputs spell NOOFROWS where the matching input spells NUMBEROFROWS, so both spellings are
     * needed when building keys.
     */
    public static final String OUT_DeniedNameSpaceListVector_TOTALPAGES =
        "DeniedNameSpaceListVector_TOTALPAGES";
        
    public static final String OUT_DeniedNameSpaceListVector =
        "DeniedNameSpaceListVector";
    public static final String OUT_DeniedNameSpaceListVector_NOOFROWS =
        "DeniedNameSpaceListVector_NOOFROWS";
    public static final String OUT_DeniedNameSpaceListVector_HASMOREPAGES =
        "DeniedNameSpaceListVector_HASMOREPAGES";

    
    
    /**
     * Redeclared with BankFusionException, so an implementing method may not throw any broader
     * checked exception.
     */
    public void process(BankFusionEnvironment env)throws BankFusionException;
    
    public String getF_IN_user();
    public void setF_IN_user(String user); 
    public Integer getF_IN_DeniedNameSpaceListVector_PAGENUMBER();
    public void setF_IN_DeniedNameSpaceListVector_PAGENUMBER(Integer deniedPageNumber);
    public String getF_IN_DeniedNameSpaceListVector_PAGINGSUPPORT();
    public void setF_IN_DeniedNameSpaceListVector_PAGINGSUPPORT(String deniedPagingSupport);
    public Integer getF_IN_DeniedNameSpaceListVector_NUMBEROFROWS();
    public void setF_IN_DeniedNameSpaceListVector_NUMBEROFROWS(Integer deniedNumberOfRows);
    /**
     * Returns a raw Map, so keys and values are Object-typed and callers must cast them.
     */
    public Map getInDataMap();
    public Integer getF_OUT_DeniedNameSpaceListVector_TOTALPAGES();
    public void setF_OUT_DeniedNameSpaceListVector_TOTALPAGES(
        Integer deniedPageTotalPages);
    public VectorTable getF_OUT_DeniedNameSpaceListVector();
    public void setF_OUT_DeniedNameSpaceListVector(
        VectorTable deniedPageDetails);
    public Integer getF_OUT_DeniedNameSpaceListVector_NOOFROWS();
    public void setF_OUT_DeniedNameSpaceListVector_NOOFROWS(
        Integer deniedPageNoOfRows);
    /**
     * A Boolean read through an is-prefixed getter; unboxing a null return throws
     * NullPointerException.
     */
    public Boolean isF_OUT_DeniedNameSpaceListVector_HASMOREPAGES();
    public void setF_OUT_DeniedNameSpaceListVector_HASMOREPAGES(
        Boolean deniedPageHasMorePages);
    /**
     * Also a raw Map of Object-typed output entries.
     */
    public Map getOutDataMap();
    
}
