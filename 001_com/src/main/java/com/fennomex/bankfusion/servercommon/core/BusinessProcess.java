package com.fennomex.bankfusion.servercommon.core;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * BusinessProcess class extends the subsystem microflow BusinessProcess.
 */
public class BusinessProcess extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.BusinessProcess{
  
	/**
	 * Attribute is for CVS revision
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		// Runs once when the class loads and registers the revision string with Tracer.
		Tracer.register(cvsRevision);
	}

	/**
	 * Both constructors defer entirely to the subsystem business process.
	 */
	public BusinessProcess(BankFusionEnvironment env){
		super(env);
	}

	public BusinessProcess() {
    	super();
    }

}
