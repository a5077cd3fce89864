package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddRemoveEntilementSelected".
 */
public interface IAddRemoveEntilementSelected  extends IPagableActivityStep, Processable {
	
	/**
	 * Identifier for the IN element : UnassignedEntitlement_PAGENUMBER
	 */
	public final static String IN_UnassignedEntitlement_PAGENUMBER = "UnassignedEntitlement_PAGENUMBER";
		
	/**
	 * Identifier for the IN element : GroupName
	 */
	public final static String IN_GroupName = "GroupName";
		
	/**
	 * Identifier for the IN element : UnassignedEntitlement
	 */
	public final static String IN_UnassignedEntitlement = "UnassignedEntitlement";
		
	/**
	 * Identifier for the IN element : AssignedEntitlement_PAGENUMBER
	 */
	public final static String IN_AssignedEntitlement_PAGENUMBER = "AssignedEntitlement_PAGENUMBER";
		
	/**
	 * Identifier for the IN element : UserName
	 */
	public final static String IN_UserName = "UserName";
		
	/**
	 * Identifier for the IN element : AssignedEntitlement
	 */
	public final static String IN_AssignedEntitlement = "AssignedEntitlement";
		
	/**
	 * Identifier for the IN element : UnassignedEntitlement_PAGINGSUPPORT
	 */
	public final static String IN_UnassignedEntitlement_PAGINGSUPPORT = "UnassignedEntitlement_PAGINGSUPPORT";
		
	/**
	 * Identifier for the IN element : AssignedEntitlement_PAGINGSUPPORT
	 */
	public final static String IN_AssignedEntitlement_PAGINGSUPPORT = "AssignedEntitlement_PAGINGSUPPORT";
		
	/**
	 * Identifier for the IN element : EntitlementType
	 */
	public final static String IN_EntitlementType = "EntitlementType";
		
	/**
	 * Identifier for the IN element : AssignedEntitlement_NUMBEROFROWS
	 */
	public final static String IN_AssignedEntitlement_NUMBEROFROWS = "AssignedEntitlement_NUMBEROFROWS";
		
	/**
	 * Identifier for the IN element : UnassignedEntitlement_NUMBEROFROWS
	 */
	public final static String IN_UnassignedEntitlement_NUMBEROFROWS = "UnassignedEntitlement_NUMBEROFROWS";
		
	/**
	 * Identifier for the OUT element : GroupName
	 */
	public final static String OUT_GroupName = "GroupName";
		
	/**
	 * Identifier for the OUT element : AssignedEntitlement_NOOFROWS
	 */
	public final static String OUT_AssignedEntitlement_NOOFROWS = "AssignedEntitlement_NOOFROWS";
		
	/**
	 * Identifier for the OUT element : AssignedEntitlement_HASMOREPAGES
	 */
	public final static String OUT_AssignedEntitlement_HASMOREPAGES = "AssignedEntitlement_HASMOREPAGES";
		
	/**
	 * Identifier for the OUT element : UnassignedEntitlement
	 */
	public final static String OUT_UnassignedEntitlement = "UnassignedEntitlement";
		
	/**
	 * Identifier for the OUT element : AssignedEntitlement_TOTALPAGES
	 */
	public final static String OUT_AssignedEntitlement_TOTALPAGES = "AssignedEntitlement_TOTALPAGES";
		
	/**
	 * Identifier for the OUT element : UnassignedEntitlement_TOTALPAGES
	 */
	public final static String OUT_UnassignedEntitlement_TOTALPAGES = "UnassignedEntitlement_TOTALPAGES";
		
	/**
	 * Identifier for the OUT element : UnassignedEntitlement_HASMOREPAGES
	 */
	public final static String OUT_UnassignedEntitlement_HASMOREPAGES = "UnassignedEntitlement_HASMOREPAGES";
		
	/**
	 * Identifier for the OUT element : UserName
	 */
	public final static String OUT_UserName = "UserName";
		
	/**
	 * Identifier for the OUT element : AssignedEntitlement
	 */
	public final static String OUT_AssignedEntitlement = "AssignedEntitlement";
		
	/**
	 * Identifier for the OUT element : UnassignedEntitlement_NOOFROWS
	 */
	public final static String OUT_UnassignedEntitlement_NOOFROWS = "UnassignedEntitlement_NOOFROWS";
		
	/**
	 * Identifier for the OUT element : EntitlementType
	 */
	public final static String OUT_EntitlementType = "EntitlementType";
		
	
	
	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
		
	
	/**
	 * This method returns the data contained in the UnassignedEntitlement_PAGENUMBER element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_UnassignedEntitlement_PAGENUMBER();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_PAGENUMBER element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_PAGENUMBER - Of type <code>Integer</code>
	 */
	public void setF_IN_UnassignedEntitlement_PAGENUMBER( Integer f_IN_UnassignedEntitlement_PAGENUMBER);
	
		
	/**
	 * This method returns the data contained in the GroupName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_GroupName();
			
	
	/**
	 * This method sets the mutator to the data contained in the GroupName element
	 * <p>
	 * 
	 * @param GroupName - Of type <code>String</code>
	 */
	public void setF_IN_GroupName( String f_IN_GroupName);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_UnassignedEntitlement();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement element
	 * <p>
	 * 
	 * @param UnassignedEntitlement - Of type <code>VectorTable</code>
	 */
	public void setF_IN_UnassignedEntitlement( VectorTable f_IN_UnassignedEntitlement);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_PAGENUMBER element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_AssignedEntitlement_PAGENUMBER();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_PAGENUMBER element
	 * <p>
	 * 
	 * @param AssignedEntitlement_PAGENUMBER - Of type <code>Integer</code>
	 */
	public void setF_IN_AssignedEntitlement_PAGENUMBER( Integer f_IN_AssignedEntitlement_PAGENUMBER);
	
		
	/**
	 * This method returns the data contained in the UserName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_UserName();
			
	
	/**
	 * This method sets the mutator to the data contained in the UserName element
	 * <p>
	 * 
	 * @param UserName - Of type <code>String</code>
	 */
	public void setF_IN_UserName( String f_IN_UserName);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_AssignedEntitlement();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement element
	 * <p>
	 * 
	 * @param AssignedEntitlement - Of type <code>VectorTable</code>
	 */
	public void setF_IN_AssignedEntitlement( VectorTable f_IN_AssignedEntitlement);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement_PAGINGSUPPORT element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_UnassignedEntitlement_PAGINGSUPPORT();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_PAGINGSUPPORT element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_PAGINGSUPPORT - Of type <code>String</code>
	 */
	public void setF_IN_UnassignedEntitlement_PAGINGSUPPORT( String f_IN_UnassignedEntitlement_PAGINGSUPPORT);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_PAGINGSUPPORT element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_AssignedEntitlement_PAGINGSUPPORT();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_PAGINGSUPPORT element
	 * <p>
	 * 
	 * @param AssignedEntitlement_PAGINGSUPPORT - Of type <code>String</code>
	 */
	public void setF_IN_AssignedEntitlement_PAGINGSUPPORT( String f_IN_AssignedEntitlement_PAGINGSUPPORT);
	
		
	/**
	 * This method returns the data contained in the EntitlementType element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_EntitlementType();
			
	
	/**
	 * This method sets the mutator to the data contained in the EntitlementType element
	 * <p>
	 * 
	 * @param EntitlementType - Of type <code>String</code>
	 */
	public void setF_IN_EntitlementType( String f_IN_EntitlementType);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_NUMBEROFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_AssignedEntitlement_NUMBEROFROWS();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_NUMBEROFROWS element
	 * <p>
	 * 
	 * @param AssignedEntitlement_NUMBEROFROWS - Of type <code>Integer</code>
	 */
	public void setF_IN_AssignedEntitlement_NUMBEROFROWS( Integer f_IN_AssignedEntitlement_NUMBEROFROWS);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement_NUMBEROFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_UnassignedEntitlement_NUMBEROFROWS();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_NUMBEROFROWS element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_NUMBEROFROWS - Of type <code>Integer</code>
	 */
	public void setF_IN_UnassignedEntitlement_NUMBEROFROWS( Integer f_IN_UnassignedEntitlement_NUMBEROFROWS);
	
		
	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getInDataMap();
		
	
	/**
	 * This method returns the data contained in the GroupName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_OUT_GroupName();
			
	
	/**
	 * This method sets the mutator to the data contained in the GroupName element
	 * <p>
	 * 
	 * @param GroupName - Of type <code>String</code>
	 */
	public void setF_OUT_GroupName( String f_OUT_GroupName);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_NOOFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_AssignedEntitlement_NOOFROWS();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_NOOFROWS element
	 * <p>
	 * 
	 * @param AssignedEntitlement_NOOFROWS - Of type <code>Integer</code>
	 */
	public void setF_OUT_AssignedEntitlement_NOOFROWS( Integer f_OUT_AssignedEntitlement_NOOFROWS);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_HASMOREPAGES element
	 * <p>
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean isF_OUT_AssignedEntitlement_HASMOREPAGES();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_HASMOREPAGES element
	 * <p>
	 * 
	 * @param AssignedEntitlement_HASMOREPAGES - Of type <code>Boolean</code>
	 */
	public void setF_OUT_AssignedEntitlement_HASMOREPAGES( Boolean f_OUT_AssignedEntitlement_HASMOREPAGES);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_OUT_UnassignedEntitlement();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement element
	 * <p>
	 * 
	 * @param UnassignedEntitlement - Of type <code>VectorTable</code>
	 */
	public void setF_OUT_UnassignedEntitlement( VectorTable f_OUT_UnassignedEntitlement);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement_TOTALPAGES element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_AssignedEntitlement_TOTALPAGES();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement_TOTALPAGES element
	 * <p>
	 * 
	 * @param AssignedEntitlement_TOTALPAGES - Of type <code>Integer</code>
	 */
	public void setF_OUT_AssignedEntitlement_TOTALPAGES( Integer f_OUT_AssignedEntitlement_TOTALPAGES);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement_TOTALPAGES element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_UnassignedEntitlement_TOTALPAGES();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_TOTALPAGES element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_TOTALPAGES - Of type <code>Integer</code>
	 */
	public void setF_OUT_UnassignedEntitlement_TOTALPAGES( Integer f_OUT_UnassignedEntitlement_TOTALPAGES);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement_HASMOREPAGES element
	 * <p>
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean isF_OUT_UnassignedEntitlement_HASMOREPAGES();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_HASMOREPAGES element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_HASMOREPAGES - Of type <code>Boolean</code>
	 */
	public void setF_OUT_UnassignedEntitlement_HASMOREPAGES( Boolean f_OUT_UnassignedEntitlement_HASMOREPAGES);
	
		
	/**
	 * This method returns the data contained in the UserName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_OUT_UserName();
			
	
	/**
	 * This method sets the mutator to the data contained in the UserName element
	 * <p>
	 * 
	 * @param UserName - Of type <code>String</code>
	 */
	public void setF_OUT_UserName( String f_OUT_UserName);
	
		
	/**
	 * This method returns the data contained in the AssignedEntitlement element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_OUT_AssignedEntitlement();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignedEntitlement element
	 * <p>
	 * 
	 * @param AssignedEntitlement - Of type <code>VectorTable</code>
	 */
	public void setF_OUT_AssignedEntitlement( VectorTable f_OUT_AssignedEntitlement);
	
		
	/**
	 * This method returns the data contained in the UnassignedEntitlement_NOOFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_UnassignedEntitlement_NOOFROWS();
			
	
	/**
	 * This method sets the mutator to the data contained in the UnassignedEntitlement_NOOFROWS element
	 * <p>
	 * 
	 * @param UnassignedEntitlement_NOOFROWS - Of type <code>Integer</code>
	 */
	public void setF_OUT_UnassignedEntitlement_NOOFROWS( Integer f_OUT_UnassignedEntitlement_NOOFROWS);
	
		
	/**
	 * This method returns the data contained in the EntitlementType element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_OUT_EntitlementType();
			
	
	/**
	 * This method sets the mutator to the data contained in the EntitlementType element
	 * <p>
	 * 
	 * @param EntitlementType - Of type <code>String</code>
	 */
	public void setF_OUT_EntitlementType( String f_OUT_EntitlementType);
	
		
	/**
	 * This method returns a hash map containing the OUT fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getOutDataMap();
}
