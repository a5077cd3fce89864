package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddEntitlementPermission".
 */
public interface IAddEntitlementPermission  extends Processable {
	
	/**
	 * Identifier for the IN element : entListToRemove
	 */
	public final static String IN_entListToRemove = "entListToRemove";
		
	/**
	 * Identifier for the IN element : entInput
	 */
	public final static String IN_entInput = "entInput";
		
	/**
	 * Identifier for the IN element : entListToAdd
	 */
	public final static String IN_entListToAdd = "entListToAdd";
		
	
	
	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
		
	
	/**
	 * This method returns the data contained in the entListToRemove element
	 * <p>
	 * 
	 * @return <code>EntitlementValueList</code>
	 */
	public EntitlementValueList getF_IN_entListToRemove();
			
	
	/**
	 * This method sets the mutator to the data contained in the entListToRemove element
	 * <p>
	 * 
	 * @param entListToRemove - Of type <code>EntitlementValueList</code>
	 */
	public void setF_IN_entListToRemove( EntitlementValueList f_IN_entListToRemove);
	
		
	/**
	 * This method returns the data contained in the entInput element
	 * <p>
	 * 
	 * @return <code>EntitlementInput</code>
	 */
	public EntitlementInput getF_IN_entInput();
			
	
	/**
	 * This method sets the mutator to the data contained in the entInput element
	 * <p>
	 * 
	 * @param entInput - Of type <code>EntitlementInput</code>
	 */
	public void setF_IN_entInput( EntitlementInput f_IN_entInput);
	
		
	/**
	 * This method returns the data contained in the entListToAdd element
	 * <p>
	 * 
	 * @return <code>EntitlementValueList</code>
	 */
	public EntitlementValueList getF_IN_entListToAdd();
			
	
	/**
	 * This method sets the mutator to the data contained in the entListToAdd element
	 * <p>
	 * 
	 * @param entListToAdd - Of type <code>EntitlementValueList</code>
	 */
	public void setF_IN_entListToAdd( EntitlementValueList f_IN_entListToAdd);
	
		
	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getInDataMap();
		
}
