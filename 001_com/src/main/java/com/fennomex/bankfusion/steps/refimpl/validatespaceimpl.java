package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Here we are checking whether the label name entered 
 * in UDF label name has any spaces in it. 
 * Proper validation has been done using a regex to check 
 * the existence of spaces.
 * 
 */

public class validatespaceimpl extends
		Abstractvalidatespace {
	
	private static final long serialVersionUID = 1L;
	
	private static final transient Log logger = LogFactory
	.getLog(validatespaceimpl.class.getName());
	
	public validatespaceimpl() {
		super();
		
	}

	/**
	 * @param env
	 */
	public validatespaceimpl(BankFusionEnvironment env) {
		super();
		
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// We are not allowing spaces to be keyed in as Label.
		// Hence, when an user keys in Label with spaces we are passing a blank
		// string as output.
		String udfName = getF_IN_name();
		// The pattern must match the whole string with at least one non-whitespace character, so
		// an empty name is rejected as well as one containing spaces.
		boolean isValid = udfName.matches("[\\S]+");
 		if(!isValid) {
 			udfName = "";
 			// The business error is raised after the name has been blanked.
 			BusinessEventSupport.getInstance()
	 			.raiseBusinessErrorEvent(
	 			10600078,
	 			new Object[]{}, logger, env);
 		}
 		// The result is written back to the input name field; after a failed check it holds an
 		// empty string.
 		setF_IN_name(udfName);
 		
	}

}
