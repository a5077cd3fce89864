package com.fennomex.bankfusion.servercommon.events;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subclass of the same-named runtime event support class, served as a single lazily created shared
 * instance.
 */
public class BusinessEventSupport extends com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport {
    
    /**
     * Holds the single shared instance. It stays null until the first call to getInstance.
     */
    private static BusinessEventSupport businessEvtSupport = null;
    
    private final static transient Log LOG = LogFactory.getLog(BusinessEventSupport.class.getName());

	/**
	 * Synchronized so that concurrent first calls cannot each create a separate instance. This
	 * static method hides the parent's getInstance rather than overriding it: only calls made through
	 * this class's name reach it.
	 */
	public synchronized static BusinessEventSupport getInstance() {
        if (businessEvtSupport == null) {
            businessEvtSupport = new BusinessEventSupport();
        }
        return businessEvtSupport;
    }
}
