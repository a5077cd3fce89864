/*
 * Turns the JVM's free-to-total heap ratio into a load level from 0 (under 5% free) to 4 (25% or
 * more free), sampling the runtime afresh on each call and keeping no state between calls.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.factory.ILoadMonitor;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BPDLoadMonitor implements ILoadMonitor {

	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	private static final transient Log logger = LogFactory.getLog(BPDLoadMonitor.class.getName());
	
	public BPDLoadMonitor() {
	}

	@Override
	public int getLoadLevel() {
		long freeMem=  Runtime.getRuntime().freeMemory();
		// totalMemory is the heap currently reserved, not the maximum it may grow to, so the ratio
		// can look low while the heap could still expand.
		long totalMem= Runtime.getRuntime().totalMemory();
		// Ratio of free heap to total heap. For example, total 1000 and free 80 give 0.08,
		// which returns 1.
		double percentAvailale = (double)freeMem/totalMem;
		if(logger.isDebugEnabled()) {
			logger.debug("Free mem "+freeMem+" Total Memory "+totalMem+" Percent Available "+percentAvailale*100);
		}

		// Thresholds are tested in rising order, so the first one the ratio falls below decides
		// the level; for example, 0.15 passes 0.05 and 0.1 and returns 2.
		if (percentAvailale < .05) {
			logger.warn("Free mem "+freeMem+" Total Memory "+totalMem+" Percent Available "+percentAvailale*100);
			return 0;
		}
		if (percentAvailale < .1) {
			logger.warn("Free mem "+freeMem+" Total Memory "+totalMem+" Percent Available "+percentAvailale*100);
			return 1;
		}
		if (percentAvailale < .2) {
			logger.warn("Free mem "+freeMem+" Total Memory "+totalMem+" Percent Available "+percentAvailale*100);
			return 2;
		}
		if (percentAvailale < .25) {
			logger.warn("Free mem "+freeMem+" Total Memory "+totalMem+" Percent Available "+percentAvailale*100);
			return 3;
		}
		// Only this level, at 25% free or more, returns without logging a warning.
		return 4;
	}

}
