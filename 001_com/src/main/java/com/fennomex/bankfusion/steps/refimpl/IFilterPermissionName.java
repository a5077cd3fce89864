package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Pages the output permissionlist, not the input. All six paging names carry the permissionlist
 * prefix, so renaming the output has to carry over to each of them. The Integer and Boolean
 * accessors are wrapper types, so an unset value is null and unboxing it throws
 * NullPointerException.
 */
public interface IFilterPermissionName extends IPagableActivityStep,  Processable
{
    
    /**
     * The rows-per-page input. OUT_permissionlist_NOOFROWS is the count reported back, and the two
     * names differ by only a few letters.
     */
    public static final String IN_permissionlist_NUMBEROFROWS = "permissionlist_NUMBEROFROWS";
    
    /**
     * The key is lower-case "input". String keys are case-sensitive, so it is not the same key as
     * "Input".
     */
    public static final String IN_input = "input";
    
    public static final String IN_permissionlist_PAGENUMBER = "permissionlist_PAGENUMBER";
    
    public static final String IN_permissionlist_PAGINGSUPPORT = "permissionlist_PAGINGSUPPORT";
    
    public static final String OUT_permissionlist = "permissionlist";
    
    public static final String OUT_permissionlist_TOTALPAGES = "permissionlist_TOTALPAGES";
    
    /**
     * An output, unlike IN_permissionlist_NUMBEROFROWS above, despite the similar name.
     */
    public static final String OUT_permissionlist_NOOFROWS = "permissionlist_NOOFROWS";
    
    /**
     * Boolean output; the wrapper can be null before it is set.
     */
    public static final String OUT_permissionlist_HASMOREPAGES = "permissionlist_HASMOREPAGES";
    
    /**
     * API to execute the step.
     * @param context
     * @throws BankFusionException 
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;
    
    /**
     * @return Returns the permissionlist_NUMBEROFROWS.
     */
    public java.lang.Integer getF_IN_permissionlist_NUMBEROFROWS();
    
    /**
     * sets the permissionlist_NUMBEROFROWS.
     * @param permissionlist_NUMBEROFROWS The input permissionlist_NUMBEROFROWS.
     */
    public void setF_IN_permissionlist_NUMBEROFROWS(
    	java.lang.Integer permissionlist_NUMBEROFROWS);
    

    /**
     * @return Returns the input.
     */
    public VectorTable getF_IN_input();
    
    /**
     * sets the input.
     * @param input The input input.
     */
    public void setF_IN_input(
    	VectorTable input);
    

    /**
     * @return Returns the permissionlist_PAGENUMBER.
     */
    public java.lang.Integer getF_IN_permissionlist_PAGENUMBER();
    
    /**
     * sets the permissionlist_PAGENUMBER.
     * @param permissionlist_PAGENUMBER The input permissionlist_PAGENUMBER.
     */
    public void setF_IN_permissionlist_PAGENUMBER(
    	java.lang.Integer permissionlist_PAGENUMBER);
    

    /**
     * @return Returns the permissionlist_PAGINGSUPPORT.
     */
    public java.lang.String getF_IN_permissionlist_PAGINGSUPPORT();
    
    /**
     * sets the permissionlist_PAGINGSUPPORT.
     * @param permissionlist_PAGINGSUPPORT The input permissionlist_PAGINGSUPPORT.
     */
    public void setF_IN_permissionlist_PAGINGSUPPORT(
    	java.lang.String permissionlist_PAGINGSUPPORT);
    

    /**
     * @return Returns the dataMap.
     */
    public Map getInDataMap();

    /**
     * @return Returns the permissionlist.
     */
    public VectorTable getF_OUT_permissionlist();
            
    /**
     * sets the permissionlist.
     * @param permissionlist The input permissionlist.
     */
    public void setF_OUT_permissionlist(VectorTable permissionlist);
    

    /**
     * @return Returns the permissionlist_TOTALPAGES.
     */
    public java.lang.Integer getF_OUT_permissionlist_TOTALPAGES();
            
    /**
     * sets the permissionlist_TOTALPAGES.
     * @param permissionlist_TOTALPAGES The input permissionlist_TOTALPAGES.
     */
    public void setF_OUT_permissionlist_TOTALPAGES(java.lang.Integer permissionlist_TOTALPAGES);
    

    /**
     * @return Returns the permissionlist_NOOFROWS.
     */
    public java.lang.Integer getF_OUT_permissionlist_NOOFROWS();
            
    /**
     * sets the permissionlist_NOOFROWS.
     * @param permissionlist_NOOFROWS The input permissionlist_NOOFROWS.
     */
    public void setF_OUT_permissionlist_NOOFROWS(java.lang.Integer permissionlist_NOOFROWS);
    

    /**
     * @return Returns the permissionlist_HASMOREPAGES.
     */
    public Boolean isF_OUT_permissionlist_HASMOREPAGES();
    /**
     * sets the permissionlist_HASMOREPAGES.
     * @param permissionlist_HASMOREPAGES The input permissionlist_HASMOREPAGES.
     */
    public void setF_OUT_permissionlist_HASMOREPAGES(Boolean permissionlist_HASMOREPAGES);
    

    /**
     * @return Returns the dataMap.
     */
    public Map getOutDataMap();


}
