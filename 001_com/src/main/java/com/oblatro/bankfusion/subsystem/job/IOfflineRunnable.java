/*
 * Runnable that can be switched on and off, and woken up.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IOfflineRunnable extends IOfflineControllable, Runnable {

	public void awaken();


}
