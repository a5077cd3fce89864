package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This step will be used to raise business event with given Severity, Eventcode
 * and additional parameter.
 */
public class RaiseEventWithParam extends AbstractRaiseEventWithParam {

	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
	
	static
	{
		Tracer.register(CVS_REVISION);
	}

	private static final transient Log logger = LogFactory.getLog(RaiseEventWithParam.class.getName());
	
	public RaiseEventWithParam(){
	}
	
	public RaiseEventWithParam(BankFusionEnvironment env){
    }
	
	/**
     * This method takes the string as input,parse the string and create an object array which contains parameter string
     * 
     */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		String param =this.getF_IN_ParamValue();
		// StringTokenizer with no delimiter argument splits on spaces, tabs, newlines, carriage
		// returns and form feeds, so "ACC1  500" gives the two arguments "ACC1" and "500". An
		// empty input gives a zero-length array, and a null input throws NullPointerException.
		StringTokenizer strToken = new StringTokenizer(param);
		 Object[] objects = new Object[strToken.countTokens()];
		
		int count = 0;
		while (strToken.hasMoreElements()) {
			objects[count++] = strToken.nextElement();
		}
		
		final String severity = this.getF_IN_EventSeverity();

		// The comparison is case-sensitive, so "e" falls through to the final branch.
		if (severity.equals("E")) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(this.getF_IN_EventCode(), objects, logger, env);
		} else if (severity.equals("W")) {
			BusinessEventSupport.getInstance().raiseBusinessWarningEvent(this.getF_IN_EventCode(), objects, logger, env);
		} else if (severity.equals("I")) {
			BusinessEventSupport.getInstance().raiseBusinessInfoEvent(this.getF_IN_EventCode(), objects, logger, env);
		} else {
			// The collected arguments are replaced by the unrecognised severity alone, raised
			// under event code 11000003.
			objects = new Object[] { severity };
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000003, objects, logger, env);
		}

	}
}
