/*
 * Offline controller type; it adds nothing beyond switching on and off.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IOfflineController extends IOfflineControllable {
}
