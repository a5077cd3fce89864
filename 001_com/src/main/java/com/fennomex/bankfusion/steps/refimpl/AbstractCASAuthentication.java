/*
 * Holds the input and output values for an authentication step, and leaves the work to subclasses,
 * since process here does nothing. Both constructors build one AuthenticationInput with eight
 * string properties and one AuthenticationOutput with four string properties. Each of these
 * properties is set to the value Utils returns for an empty string. The caller fills the input
 * through its setter, runs process, then reads the result under the single key
 * "authenticationOutput" from getOutDataMap. The input is offered to the caller under the key
 * "authenticationInput".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AuthenticationInput;
import bf.com.oblatro.bankfusion.attributes.AuthenticationOutput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCASAuthentication implements ICASAuthentication {
	
	/**
	 * Constructor
	 */
	public AbstractCASAuthentication(BankFusionEnvironment env) {
                                super();
                                                
        
        // The input object is created here rather than at its declaration, so each constructor has
        // to build it before setting its properties.
        f_IN_authenticationInput = new AuthenticationInput();
                    
        // Each property is set explicitly so that none starts unset before a subclass or caller
        // fills it.
        f_IN_authenticationInput.setService(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setServiceTicket(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setMethodName(Utils.getSTRINGValue(""));
                    
        // The password also starts as the empty-string value, so a check for missing credentials
        // has to test for that value and not only for null.
        f_IN_authenticationInput.setPassword(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setCasUrl(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setUserName(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setCasValidateUrl(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setTgt(Utils.getSTRINGValue(""));
                    
                                
        
        
        
        // The output properties get the same treatment, so reading the output before process runs
        // gives empty-string values for these four properties.
        f_OUT_authenticationOutput = new AuthenticationOutput();
                    
        f_OUT_authenticationOutput.setServiceTicket(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setAuthenticationResult(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setServiceValidationResult(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setUserName(Utils.getSTRINGValue(""));
                    
                
                    }
        
    /**
	 * Constructor
	 */
	public AbstractCASAuthentication() {
                                // Same defaults as the environment constructor, so both ways of
                                // building an instance start in the same state.
                                super();
                                                
        
        f_IN_authenticationInput = new AuthenticationInput();
                    
        f_IN_authenticationInput.setService(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setServiceTicket(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setMethodName(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setPassword(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setCasUrl(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setUserName(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setCasValidateUrl(Utils.getSTRINGValue(""));
                    
        f_IN_authenticationInput.setTgt(Utils.getSTRINGValue(""));
                    
                                
        
        
        f_OUT_authenticationOutput = new AuthenticationOutput();
                    
        f_OUT_authenticationOutput.setServiceTicket(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setAuthenticationResult(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setServiceValidationResult(Utils.getSTRINGValue(""));
                    
        f_OUT_authenticationOutput.setUserName(Utils.getSTRINGValue(""));
                    
                
                    }
    
    /*
	 * Input Variables
     */
    private AuthenticationInput f_IN_authenticationInput;
                            
    
    /*
	 * Output Variables
     */
    private AuthenticationOutput f_OUT_authenticationOutput;
    
    
    
    /**
	 * Process. Business logic code should be implemented in this method.
	 * @param env the runtime environment.
	 * @throws BankFusionException Invoked when a problem occurs.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}
		
    
    /**
	 * Getter method for f_IN_authenticationInput
     * @return AuthenticationInput authenticationInput
	 */
	public AuthenticationInput getF_IN_authenticationInput() {
		return f_IN_authenticationInput;
	}
	
	
    /** 
	 * Setter method for f_IN_authenticationInput
     * @param param authenticationInput
	 */
	public void setF_IN_authenticationInput(AuthenticationInput param) {
		// Replacing the object drops the constructor's defaults, and any property the new object
		// lacks will not be filled in again.
		f_IN_authenticationInput = param;
	}
	
	
	public Map getInDataMap() {
		// A fresh map on each call that holds the current input object itself, so changes made
		// through it reach this instance.
		Map dataInMap = new HashMap();
		dataInMap.put("authenticationInput", f_IN_authenticationInput);
		return dataInMap;
	}
                    
			
    /**
	 * Getter method for f_OUT_authenticationOutput
     * @return AuthenticationOutput authenticationOutput
	 */
	public AuthenticationOutput getF_OUT_authenticationOutput() {
		return f_OUT_authenticationOutput;
	}
	
	
    /** 
	 * Setter method for f_OUT_authenticationOutput
     * @param param authenticationOutput
	 */
	public void setF_OUT_authenticationOutput(AuthenticationOutput param) {
		// Replacing the output here is what getOutDataMap returns from then on.
		f_OUT_authenticationOutput = param;
	}
		
        		
    public Map getOutDataMap() {
		// The output map has one entry only, keyed "authenticationOutput", and a caller reading
		// any other key gets nothing.
		Map dataOutMap = new HashMap();
        dataOutMap.put("authenticationOutput", f_OUT_authenticationOutput);
		return dataOutMap;
	}
    
            
}
