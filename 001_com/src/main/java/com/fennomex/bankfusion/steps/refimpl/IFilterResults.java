package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Pages the output FilteredResult, not the input. All six paging names carry the FilteredResult
 * prefix, so renaming the output has to carry over to each of them. The Integer and Boolean
 * accessors are wrapper types, so an unset value is null and unboxing it throws
 * NullPointerException.
 */
public interface IFilterResults extends IPagableActivityStep,  Processable
{
    
    public static final String IN_FilteredResult_PAGENUMBER = "FilteredResult_PAGENUMBER";
    
    public static final String IN_FilteredResult_PAGINGSUPPORT = "FilteredResult_PAGINGSUPPORT";
    
    /**
     * The rows-per-page input. OUT_FilteredResult_NOOFROWS is the count reported back, and the two
     * names differ by only a few letters.
     */
    public static final String IN_FilteredResult_NUMBEROFROWS = "FilteredResult_NUMBEROFROWS";
    
    /**
     * The key is capitalised "Input". String keys are case-sensitive, so it is not the same key as
     * "input".
     */
    public static final String IN_Input = "Input";
    
    /**
     * Boolean output; the wrapper can be null before it is set.
     */
    public static final String OUT_FilteredResult_HASMOREPAGES = "FilteredResult_HASMOREPAGES";
    
    public static final String OUT_FilteredResult = "FilteredResult";
    
    /**
     * An output, unlike IN_FilteredResult_NUMBEROFROWS above, despite the similar name.
     */
    public static final String OUT_FilteredResult_NOOFROWS = "FilteredResult_NOOFROWS";
    
    public static final String OUT_FilteredResult_TOTALPAGES = "FilteredResult_TOTALPAGES";
    
    /**
     * API to execute the step.
     * @param context
     * @throws BankFusionException 
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;
    
    /**
     * @return Returns the FilteredResult_PAGENUMBER.
     */
    public java.lang.Integer getF_IN_FilteredResult_PAGENUMBER();
    
    /**
     * sets the FilteredResult_PAGENUMBER.
     * @param FilteredResult_PAGENUMBER The input FilteredResult_PAGENUMBER.
     */
    public void setF_IN_FilteredResult_PAGENUMBER(
    	java.lang.Integer FilteredResult_PAGENUMBER);
    

    /**
     * @return Returns the FilteredResult_PAGINGSUPPORT.
     */
    public java.lang.String getF_IN_FilteredResult_PAGINGSUPPORT();
    
    /**
     * sets the FilteredResult_PAGINGSUPPORT.
     * @param FilteredResult_PAGINGSUPPORT The input FilteredResult_PAGINGSUPPORT.
     */
    public void setF_IN_FilteredResult_PAGINGSUPPORT(
    	java.lang.String FilteredResult_PAGINGSUPPORT);
    

    /**
     * @return Returns the FilteredResult_NUMBEROFROWS.
     */
    public java.lang.Integer getF_IN_FilteredResult_NUMBEROFROWS();
    
    /**
     * sets the FilteredResult_NUMBEROFROWS.
     * @param FilteredResult_NUMBEROFROWS The input FilteredResult_NUMBEROFROWS.
     */
    public void setF_IN_FilteredResult_NUMBEROFROWS(
    	java.lang.Integer FilteredResult_NUMBEROFROWS);
    

    /**
     * @return Returns the Input.
     */
    public VectorTable getF_IN_Input();
    
    /**
     * sets the Input.
     * @param Input The input Input.
     */
    public void setF_IN_Input(
    	VectorTable Input);
    

    /**
     * @return Returns the dataMap.
     */
    public Map getInDataMap();

    /**
     * @return Returns the FilteredResult_HASMOREPAGES.
     */
    public Boolean isF_OUT_FilteredResult_HASMOREPAGES();
    /**
     * sets the FilteredResult_HASMOREPAGES.
     * @param FilteredResult_HASMOREPAGES The input FilteredResult_HASMOREPAGES.
     */
    public void setF_OUT_FilteredResult_HASMOREPAGES(Boolean FilteredResult_HASMOREPAGES);
    

    /**
     * @return Returns the FilteredResult.
     */
    public VectorTable getF_OUT_FilteredResult();
            
    /**
     * sets the FilteredResult.
     * @param FilteredResult The input FilteredResult.
     */
    public void setF_OUT_FilteredResult(VectorTable FilteredResult);
    

    /**
     * @return Returns the FilteredResult_NOOFROWS.
     */
    public java.lang.Integer getF_OUT_FilteredResult_NOOFROWS();
            
    /**
     * sets the FilteredResult_NOOFROWS.
     * @param FilteredResult_NOOFROWS The input FilteredResult_NOOFROWS.
     */
    public void setF_OUT_FilteredResult_NOOFROWS(java.lang.Integer FilteredResult_NOOFROWS);
    

    /**
     * @return Returns the FilteredResult_TOTALPAGES.
     */
    public java.lang.Integer getF_OUT_FilteredResult_TOTALPAGES();
            
    /**
     * sets the FilteredResult_TOTALPAGES.
     * @param FilteredResult_TOTALPAGES The input FilteredResult_TOTALPAGES.
     */
    public void setF_OUT_FilteredResult_TOTALPAGES(java.lang.Integer FilteredResult_TOTALPAGES);
    

    /**
     * @return Returns the dataMap.
     */
    public Map getOutDataMap();


}
