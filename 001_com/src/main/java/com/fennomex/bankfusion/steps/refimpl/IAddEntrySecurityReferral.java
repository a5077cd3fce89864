package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddEntrySecurityReferral".
 */
public interface IAddEntrySecurityReferral  extends Processable {
	
	/**
	 * Identifier for the IN element : inputValue
	 */
	public final static String IN_inputValue = "inputValue";
		
	/**
	 * Identifier for the IN element : roleName
	 */
	public final static String IN_roleName = "roleName";
		
	/**
	 * Identifier for the IN element : identifier
	 */
	public final static String IN_identifier = "identifier";
		
	/**
	 * Identifier for the IN element : entitlementType
	 */
	public final static String IN_entitlementType = "entitlementType";
		
	/**
	 * Identifier for the IN element : processName
	 */
	public final static String IN_processName = "processName";
		
	
	
	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
		
	
	/**
	 * This method returns the data contained in the inputValue element
	 * <p>
	 * 
	 * @return <code>Object</code>
	 */
	public Object getF_IN_inputValue();
			
	
	/**
	 * This method sets the mutator to the data contained in the inputValue element
	 * <p>
	 * 
	 * @param inputValue - Of type <code>Object</code>
	 */
	public void setF_IN_inputValue( Object f_IN_inputValue);
	
		
	/**
	 * This method returns the data contained in the roleName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_roleName();
			
	
	/**
	 * This method sets the mutator to the data contained in the roleName element
	 * <p>
	 * 
	 * @param roleName - Of type <code>String</code>
	 */
	public void setF_IN_roleName( String f_IN_roleName);
	
		
	/**
	 * This method returns the data contained in the identifier element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_identifier();
			
	
	/**
	 * This method sets the mutator to the data contained in the identifier element
	 * <p>
	 * 
	 * @param identifier - Of type <code>String</code>
	 */
	public void setF_IN_identifier( String f_IN_identifier);
	
		
	/**
	 * This method returns the data contained in the entitlementType element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_entitlementType();
			
	
	/**
	 * This method sets the mutator to the data contained in the entitlementType element
	 * <p>
	 * 
	 * @param entitlementType - Of type <code>String</code>
	 */
	public void setF_IN_entitlementType( String f_IN_entitlementType);
	
		
	/**
	 * This method returns the data contained in the processName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_processName();
			
	
	/**
	 * This method sets the mutator to the data contained in the processName element
	 * <p>
	 * 
	 * @param processName - Of type <code>String</code>
	 */
	public void setF_IN_processName( String f_IN_processName);
	
		
	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getInDataMap();
		
}
