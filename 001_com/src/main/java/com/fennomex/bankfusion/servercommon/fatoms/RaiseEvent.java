package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseEvent;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom is used to raise different types of business events
 * at The run time.
 */
public class RaiseEvent extends AbstractRaiseEvent{
	/*
	 * Constants
	 */
	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
	private static final transient Log logger = LogFactory.getLog(RaiseEvent.class.getName());

	static {
		Tracer.register(CVS_REVISION);
	}
	
	public RaiseEvent() {
		super();
	}
	
	/**
	 * The environment is not kept, and only the no-argument base constructor runs.
	 */
	public RaiseEvent(BankFusionEnvironment env) {
		super();
	}
	
	/**
	 * Severity is matched case-sensitively against "E", "W" and "I", so "e" is not an error. Any
	 * other value raises error 11000003 with the unmatched severity as its only argument, and the
	 * requested event is not raised. A null severity throws NullPointerException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{
		//instantiating a object array for evnet data
		Object[] objects = new Object[0];
		//getting the event severity
		String severity = getF_IN_eventSeverity();
		//if its an Error
		if (severity.equals("E")) {
			// The requested event is raised with no message arguments.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(getF_IN_eventCode(), objects, logger, env);
		} 
		//if its a warning
		else if (severity.equals("W")) {
			BusinessEventSupport.getInstance().raiseBusinessWarningEvent(getF_IN_eventCode(), objects, logger, env);
		}
		//if its informational
		else if (severity.equals("I")) {
			BusinessEventSupport.getInstance().raiseBusinessInfoEvent(getF_IN_eventCode(), objects, logger, env);
		} else {
			objects = new Object[] { severity };
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000003, objects, logger, env);
		}
	}
}
