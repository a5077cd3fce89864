package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Two tables are paged independently here. EventCodes and ExistingEventCode each carry their own
 * PAGENUMBER, PAGINGSUPPORT and NUMBEROFROWS inputs and their own HASMOREPAGES, TOTALPAGES and
 * NOOFROWS outputs. Editing the paging of one must leave the other's keys alone.
 */
public interface ISearchEventCodeByEventAndModule extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The non-paging inputs are EventCodeNumber, Host, EventCode, Severity, ModuleId and EventDesc
     * as Strings. UserConfigurable is a Boolean, read through isF_IN_UserConfigurable rather than
     * a get accessor.
     */
    public static final String IN_EventCodeNumber = "EventCodeNumber";
    public static final String IN_Host = "Host";
    public static final String IN_EventCodes_PAGENUMBER = "EventCodes_PAGENUMBER";
    /**
     * IN_EventCodes and OUT_EventCodes hold the same string, so the key alone does not tell input
     * from output. Which data map it is read from decides that. Both constants must be renamed
     * together to keep the key shared.
     */
    public static final String IN_EventCodes = "EventCodes";
    /**
     * ExistingEventCode has paging inputs but no input table of its own. Its rows appear only in
     * the output table OUT_ExistingEventCode.
     */
    public static final String IN_ExistingEventCode_NUMBEROFROWS = "ExistingEventCode_NUMBEROFROWS";
    public static final String IN_EventCodes_PAGINGSUPPORT = "EventCodes_PAGINGSUPPORT";
    public static final String IN_EventCode = "EventCode";
    public static final String IN_ExistingEventCode_PAGENUMBER = "ExistingEventCode_PAGENUMBER";
    public static final String IN_EventCodes_NUMBEROFROWS = "EventCodes_NUMBEROFROWS";
    public static final String IN_ExistingEventCode_PAGINGSUPPORT = "ExistingEventCode_PAGINGSUPPORT";
    public static final String IN_Severity = "Severity";
    public static final String IN_UserConfigurable = "UserConfigurable";
    public static final String IN_ModuleId = "ModuleId";
    public static final String IN_EventDesc = "EventDesc";
    /**
     * Output constants for the two tables are interleaved rather than grouped, so match them by
     * their EventCodes or ExistingEventCode prefix when editing.
     */
    public static final String OUT_EventCodes = "EventCodes";
    public static final String OUT_ExistingEventCode = "ExistingEventCode";
    public static final String OUT_ExistingEventCode_HASMOREPAGES = "ExistingEventCode_HASMOREPAGES";
    public static final String OUT_ExistingEventCode_TOTALPAGES = "ExistingEventCode_TOTALPAGES";
    public static final String OUT_EventCodes_NOOFROWS = "EventCodes_NOOFROWS";
    public static final String OUT_EventCodes_HASMOREPAGES = "EventCodes_HASMOREPAGES";
    public static final String OUT_EventCodes_TOTALPAGES = "EventCodes_TOTALPAGES";
    public static final String OUT_ExistingEventCode_NOOFROWS = "ExistingEventCode_NOOFROWS";

    /**
     * Gets the value of String typed field IN_EventCodeNumber.
     */
     public String getF_IN_EventCodeNumber();
 
    /**
     * Sets the value of String typed field IN_EventCodeNumber.
     */
     public void setF_IN_EventCodeNumber(String input);
 
    /**
     * Gets the value of String typed field IN_Host.
     */
     public String getF_IN_Host();
 
    /**
     * Sets the value of String typed field IN_Host.
     */
     public void setF_IN_Host(String input);
 
    /**
     * Gets the value of Integer typed field IN_EventCodes_PAGENUMBER.
     */
     public Integer getF_IN_EventCodes_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_EventCodes_PAGENUMBER.
     */
     public void setF_IN_EventCodes_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of VectorTable typed field IN_EventCodes.
     */
     public VectorTable getF_IN_EventCodes();
 
    /**
     * Sets the value of VectorTable typed field IN_EventCodes.
     */
     public void setF_IN_EventCodes(VectorTable input);
 
    /**
     * Gets the value of Integer typed field IN_ExistingEventCode_NUMBEROFROWS.
     */
     public Integer getF_IN_ExistingEventCode_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_ExistingEventCode_NUMBEROFROWS.
     */
     public void setF_IN_ExistingEventCode_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of String typed field IN_EventCodes_PAGINGSUPPORT.
     */
     public String getF_IN_EventCodes_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_EventCodes_PAGINGSUPPORT.
     */
     public void setF_IN_EventCodes_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of String typed field IN_EventCode.
     */
     public String getF_IN_EventCode();
 
    /**
     * Sets the value of String typed field IN_EventCode.
     */
     public void setF_IN_EventCode(String input);
 
    /**
     * Gets the value of Integer typed field IN_ExistingEventCode_PAGENUMBER.
     */
     public Integer getF_IN_ExistingEventCode_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_ExistingEventCode_PAGENUMBER.
     */
     public void setF_IN_ExistingEventCode_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of Integer typed field IN_EventCodes_NUMBEROFROWS.
     */
     public Integer getF_IN_EventCodes_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_EventCodes_NUMBEROFROWS.
     */
     public void setF_IN_EventCodes_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of String typed field IN_ExistingEventCode_PAGINGSUPPORT.
     */
     public String getF_IN_ExistingEventCode_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_ExistingEventCode_PAGINGSUPPORT.
     */
     public void setF_IN_ExistingEventCode_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of String typed field IN_Severity.
     */
     public String getF_IN_Severity();
 
    /**
     * Sets the value of String typed field IN_Severity.
     */
     public void setF_IN_Severity(String input);
 
    /**
     * Gets the value of Boolean typed field IN_UserConfigurable.
     */
     public Boolean isF_IN_UserConfigurable();
 
    /**
     * Sets the value of Boolean typed field IN_UserConfigurable.
     */
     public void setF_IN_UserConfigurable(Boolean input);
 
    /**
     * Gets the value of String typed field IN_ModuleId.
     */
     public String getF_IN_ModuleId();
 
    /**
     * Sets the value of String typed field IN_ModuleId.
     */
     public void setF_IN_ModuleId(String input);
 
    /**
     * Gets the value of String typed field IN_EventDesc.
     */
     public String getF_IN_EventDesc();
 
    /**
     * Sets the value of String typed field IN_EventDesc.
     */
     public void setF_IN_EventDesc(String input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of VectorTable typed field OUT_EventCodes.
     */
     public VectorTable getF_OUT_EventCodes();
 
    /**
     * Sets the value of VectorTable typed field OUT_EventCodes.
     */
     public void setF_OUT_EventCodes(VectorTable output);
 
    /**
     * Gets the value of VectorTable typed field OUT_ExistingEventCode.
     */
     public VectorTable getF_OUT_ExistingEventCode();
 
    /**
     * Sets the value of VectorTable typed field OUT_ExistingEventCode.
     */
     public void setF_OUT_ExistingEventCode(VectorTable output);
 
    /**
     * Gets the value of Boolean typed field OUT_ExistingEventCode_HASMOREPAGES.
     */
     public Boolean isF_OUT_ExistingEventCode_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_ExistingEventCode_HASMOREPAGES.
     */
     public void setF_OUT_ExistingEventCode_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_ExistingEventCode_TOTALPAGES.
     */
     public Integer getF_OUT_ExistingEventCode_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_ExistingEventCode_TOTALPAGES.
     */
     public void setF_OUT_ExistingEventCode_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of Integer typed field OUT_EventCodes_NOOFROWS.
     */
     public Integer getF_OUT_EventCodes_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_EventCodes_NOOFROWS.
     */
     public void setF_OUT_EventCodes_NOOFROWS(Integer output);
 
    /**
     * Gets the value of Boolean typed field OUT_EventCodes_HASMOREPAGES.
     */
     public Boolean isF_OUT_EventCodes_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_EventCodes_HASMOREPAGES.
     */
     public void setF_OUT_EventCodes_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_EventCodes_TOTALPAGES.
     */
     public Integer getF_OUT_EventCodes_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_EventCodes_TOTALPAGES.
     */
     public void setF_OUT_EventCodes_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of Integer typed field OUT_ExistingEventCode_NOOFROWS.
     */
     public Integer getF_OUT_ExistingEventCode_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_ExistingEventCode_NOOFROWS.
     */
     public void setF_OUT_ExistingEventCode_NOOFROWS(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
