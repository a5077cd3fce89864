package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step over a grid. It takes an input table, InputList, plus search inputs and returns
 * OutPutCollection, which is the only table with paging keys.
 */
public interface ISearchFromGridActivityStep extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * InputSearchString and ColumnNameToSearchFrom are Strings. The spellings here are part of
     * both the keys and the accessor names, for example isF_IN_isListOfValueSerch. Renaming one
     * therefore means changing the constant, the getter and the setter together.
     */
    public static final String IN_InputSearchString = "InputSearchString";
    public static final String IN_OutPutCollection_PAGINGSUPPORT = "OutPutCollection_PAGINGSUPPORT";
    public static final String IN_ColumnNameToSearchFrom = "ColumnNameToSearchFrom";
    /**
     * isListOfValueSerch is a Boolean flag that sits beside the ListOFValueTOSearch table. It is
     * read through an is-prefixed getter.
     */
    public static final String IN_isListOfValueSerch = "isListOfValueSerch";
    public static final String IN_OutPutCollection_NUMBEROFROWS = "OutPutCollection_NUMBEROFROWS";
    /**
     * InputList and ListOFValueTOSearch are input tables without paging keys of their own.
     */
    public static final String IN_InputList = "InputList";
    public static final String IN_ListOFValueTOSearch = "ListOFValueTOSearch";
    public static final String IN_OutPutCollection_PAGENUMBER = "OutPutCollection_PAGENUMBER";
    /**
     * The four outputs share the OutPutCollection prefix. NOOFROWS and TOTALPAGES are Integer, and
     * HASMOREPAGES is Boolean.
     */
    public static final String OUT_OutPutCollection_HASMOREPAGES = "OutPutCollection_HASMOREPAGES";
    public static final String OUT_OutPutCollection = "OutPutCollection";
    public static final String OUT_OutPutCollection_NOOFROWS = "OutPutCollection_NOOFROWS";
    public static final String OUT_OutPutCollection_TOTALPAGES = "OutPutCollection_TOTALPAGES";

    /**
     * Gets the value of String typed field IN_InputSearchString.
     */
     public String getF_IN_InputSearchString();
 
    /**
     * Sets the value of String typed field IN_InputSearchString.
     */
     public void setF_IN_InputSearchString(String input);
 
    /**
     * Gets the value of String typed field IN_OutPutCollection_PAGINGSUPPORT.
     */
     public String getF_IN_OutPutCollection_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_OutPutCollection_PAGINGSUPPORT.
     */
     public void setF_IN_OutPutCollection_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of String typed field IN_ColumnNameToSearchFrom.
     */
     public String getF_IN_ColumnNameToSearchFrom();
 
    /**
     * Sets the value of String typed field IN_ColumnNameToSearchFrom.
     */
     public void setF_IN_ColumnNameToSearchFrom(String input);
 
    /**
     * Gets the value of Boolean typed field IN_isListOfValueSerch.
     */
     public Boolean isF_IN_isListOfValueSerch();
 
    /**
     * Sets the value of Boolean typed field IN_isListOfValueSerch.
     */
     public void setF_IN_isListOfValueSerch(Boolean input);
 
    /**
     * Gets the value of Integer typed field IN_OutPutCollection_NUMBEROFROWS.
     */
     public Integer getF_IN_OutPutCollection_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_OutPutCollection_NUMBEROFROWS.
     */
     public void setF_IN_OutPutCollection_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of VectorTable typed field IN_InputList.
     */
     public VectorTable getF_IN_InputList();
 
    /**
     * Sets the value of VectorTable typed field IN_InputList.
     */
     public void setF_IN_InputList(VectorTable input);
 
    /**
     * Gets the value of VectorTable typed field IN_ListOFValueTOSearch.
     */
     public VectorTable getF_IN_ListOFValueTOSearch();
 
    /**
     * Sets the value of VectorTable typed field IN_ListOFValueTOSearch.
     */
     public void setF_IN_ListOFValueTOSearch(VectorTable input);
 
    /**
     * Gets the value of Integer typed field IN_OutPutCollection_PAGENUMBER.
     */
     public Integer getF_IN_OutPutCollection_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_OutPutCollection_PAGENUMBER.
     */
     public void setF_IN_OutPutCollection_PAGENUMBER(Integer input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Boolean typed field OUT_OutPutCollection_HASMOREPAGES.
     */
     public Boolean isF_OUT_OutPutCollection_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_OutPutCollection_HASMOREPAGES.
     */
     public void setF_OUT_OutPutCollection_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of VectorTable typed field OUT_OutPutCollection.
     */
     public VectorTable getF_OUT_OutPutCollection();
 
    /**
     * Sets the value of VectorTable typed field OUT_OutPutCollection.
     */
     public void setF_OUT_OutPutCollection(VectorTable output);
 
    /**
     * Gets the value of Integer typed field OUT_OutPutCollection_NOOFROWS.
     */
     public Integer getF_OUT_OutPutCollection_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_OutPutCollection_NOOFROWS.
     */
     public void setF_OUT_OutPutCollection_NOOFROWS(Integer output);
 
    /**
     * Gets the value of Integer typed field OUT_OutPutCollection_TOTALPAGES.
     */
     public Integer getF_OUT_OutPutCollection_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_OutPutCollection_TOTALPAGES.
     */
     public void setF_OUT_OutPutCollection_TOTALPAGES(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
