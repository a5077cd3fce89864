package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Paged step that reads genericVectorTable and writes outputVectorTable. Only the output table has
 * paging keys.
 */
public interface ISetSelectedRow extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The outputVectorTable keys use a lower-case prefix. As String keys they are case-sensitive,
     * so the exact case must be kept.
     */
    public static final String IN_outputVectorTable_PAGINGSUPPORT = "outputVectorTable_PAGINGSUPPORT";
    public static final String IN_outputVectorTable_NUMBEROFROWS = "outputVectorTable_NUMBEROFROWS";
    /**
     * COLUMNID and ColumnUniqueValue are both Strings despite their different case styles.
     * Accessor names follow each exactly, for example getF_IN_COLUMNID.
     */
    public static final String IN_COLUMNID = "COLUMNID";
    public static final String IN_outputVectorTable_PAGENUMBER = "outputVectorTable_PAGENUMBER";
    public static final String IN_genericVectorTable = "genericVectorTable";
    public static final String IN_ColumnUniqueValue = "ColumnUniqueValue";
    /**
     * NOOFROWS and TOTALPAGES are Integer outputs. HASMOREPAGES is Boolean and is read through
     * isF_OUT_outputVectorTable_HASMOREPAGES.
     */
    public static final String OUT_outputVectorTable_NOOFROWS = "outputVectorTable_NOOFROWS";
    public static final String OUT_outputVectorTable_TOTALPAGES = "outputVectorTable_TOTALPAGES";
    public static final String OUT_outputVectorTable_HASMOREPAGES = "outputVectorTable_HASMOREPAGES";
    public static final String OUT_outputVectorTable = "outputVectorTable";

    /**
     * Gets the value of String typed field IN_outputVectorTable_PAGINGSUPPORT.
     */
     public String getF_IN_outputVectorTable_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_outputVectorTable_PAGINGSUPPORT.
     */
     public void setF_IN_outputVectorTable_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of Integer typed field IN_outputVectorTable_NUMBEROFROWS.
     */
     public Integer getF_IN_outputVectorTable_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_outputVectorTable_NUMBEROFROWS.
     */
     public void setF_IN_outputVectorTable_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of String typed field IN_COLUMNID.
     */
     public String getF_IN_COLUMNID();
 
    /**
     * Sets the value of String typed field IN_COLUMNID.
     */
     public void setF_IN_COLUMNID(String input);
 
    /**
     * Gets the value of Integer typed field IN_outputVectorTable_PAGENUMBER.
     */
     public Integer getF_IN_outputVectorTable_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_outputVectorTable_PAGENUMBER.
     */
     public void setF_IN_outputVectorTable_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of VectorTable typed field IN_genericVectorTable.
     */
     public VectorTable getF_IN_genericVectorTable();
 
    /**
     * Sets the value of VectorTable typed field IN_genericVectorTable.
     */
     public void setF_IN_genericVectorTable(VectorTable input);
 
    /**
     * Gets the value of String typed field IN_ColumnUniqueValue.
     */
     public String getF_IN_ColumnUniqueValue();
 
    /**
     * Sets the value of String typed field IN_ColumnUniqueValue.
     */
     public void setF_IN_ColumnUniqueValue(String input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Integer typed field OUT_outputVectorTable_NOOFROWS.
     */
     public Integer getF_OUT_outputVectorTable_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_outputVectorTable_NOOFROWS.
     */
     public void setF_OUT_outputVectorTable_NOOFROWS(Integer output);
 
    /**
     * Gets the value of Integer typed field OUT_outputVectorTable_TOTALPAGES.
     */
     public Integer getF_OUT_outputVectorTable_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_outputVectorTable_TOTALPAGES.
     */
     public void setF_OUT_outputVectorTable_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of Boolean typed field OUT_outputVectorTable_HASMOREPAGES.
     */
     public Boolean isF_OUT_outputVectorTable_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_outputVectorTable_HASMOREPAGES.
     */
     public void setF_OUT_outputVectorTable_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of VectorTable typed field OUT_outputVectorTable.
     */
     public VectorTable getF_OUT_outputVectorTable();
 
    /**
     * Sets the value of VectorTable typed field OUT_outputVectorTable.
     */
     public void setF_OUT_outputVectorTable(VectorTable output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
