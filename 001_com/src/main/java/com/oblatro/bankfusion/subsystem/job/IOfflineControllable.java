package com.oblatro.bankfusion.subsystem.job;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

/**
 * Implemented by components that need to be turned on and off explicitly.
 */
public interface IOfflineControllable {
	
	/**
	 * Reports whether turnOn has taken effect and turnOff has not yet been called.
	 */
	public boolean isRunning();
	
    public void turnOn(ObjectLocator objectLocator);

    public void turnOff();
}
