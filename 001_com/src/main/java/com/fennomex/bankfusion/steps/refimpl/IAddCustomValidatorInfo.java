package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddCustomValidatorInfo".
 */
public interface IAddCustomValidatorInfo  extends Processable {
	
	/**
	 * Identifier for the IN element : udfInformation
	 */
	public final static String IN_udfInformation = "udfInformation";
	
	
	
	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
		
	
	/**
	 * This method returns the data contained in the udfInformation element
	 * <p>
	 * 
	 * @return <code>UDFInformation</code>
	 */
	public UDFInformation getF_IN_udfInformation();
			
	
	/**
	 * This method sets the mutator to the data contained in the udfInformation element
	 * <p>
	 * 
	 * @param udfInformation - Of type <code>UDFInformation</code>
	 */
	public void setF_IN_udfInformation( UDFInformation f_IN_udfInformation);
	
		
	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getInDataMap();
		
}
