package com.oblatro.bankfusion.common.runtimeworkbench.eventcode;

import com.fennomex.bankfusion.boundary.outward.BankFusionEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Raise Technical Events
 * 
 * 
 */

public class BankFusionEventManager {
	public static final String cvsRevision = "$Revision: 1.4 $";
	private static long businessEventCount = 0;
	private static final transient Log logger = LogFactory
			.getLog(BankFusionEventManager.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	private static BankFusionEventManager bankFusionEventManager = null;

	private BankFusionEventManager() {

	}

	/**
	 * Creates the single shared instance lazily, on the first call.
	 */
	public static BankFusionEventManager getInstance() {
		if (bankFusionEventManager == null)
			bankFusionEventManager = new BankFusionEventManager();
		return bankFusionEventManager;
	}

	/**
	 * Raise Technical Event
	 * 
	 * @param logger
	 * @param errorCode
	 * @param args
	 */
	public void raiseEvent(final Log logger, final int errorCode,
			final Object[] args) {
		// Delegates with a null environment.
		raiseEvent(logger, null, errorCode, args);
	}

	/**
	 * Raise Technical Event
	 * 
	 * @param logger
	 * @param env
	 * @param errorCode
	 * @param args
	 */
	public void raiseEvent(final Log logger, final BankFusionEnvironment env,
			final int errorCode, final Object[] args) {
		// env is not used here. The event goes out through BankFusionEventSupport with the given
		// code and arguments.
		BankFusionEventSupport.raiseTechnicalEvent(logger, errorCode, args);
	}

	/**
	 * Get the business event count
	 * 
	 * @return businessEventCount
	 */
	public static long getBusinessEventCount() {
		return businessEventCount;
	}

	/**
	 * Resets Business Event Count
	 */
	public static void resetBusinessEventCount() {
		// The count is static, so the reset applies to every caller.
		businessEventCount = 0;
	}
}
