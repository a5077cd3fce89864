package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.ITimeFactory;

/**
 * Simple time factory to get the current time in milli seconds.
 */
public class TimeFactory implements ITimeFactory {

	/**
	 * Wall-clock milliseconds since the epoch. This can jump if the system clock changes.
	 */
	public long getTimeInMillis() {
		return System.currentTimeMillis();
	}

}
