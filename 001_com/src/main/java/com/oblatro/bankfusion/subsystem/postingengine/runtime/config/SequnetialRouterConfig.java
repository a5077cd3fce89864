package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * bean class
 */
public class SequnetialRouterConfig {
	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * These defaults of 100 and 30 stay unless a setter replaces them. The setters accept any int
	 * without a range check.
	 */
	private int executorBuffer = 100;
	private int maxQueueSize = 30;
	
	/**
	 * @return Returns the executorBuffer.
	 */
	public int getExecutorBuffer() {
		return executorBuffer;
	}
	/**
	 * @return Returns the maxQueueSize.
	 */
	public int getMaxQueueSize() {
		return maxQueueSize;
	}
	/**
	 * @param executorBuffer The executorBuffer to set.
	 */
	public void setExecutorBuffer(int executorBuffer) {
		this.executorBuffer = executorBuffer;
	}
	/**
	 * @param maxQueueSize The maxQueueSize to set.
	 */
	public void setMaxQueueSize(int maxQueueSize) {
		this.maxQueueSize = maxQueueSize;
	}

	
}
