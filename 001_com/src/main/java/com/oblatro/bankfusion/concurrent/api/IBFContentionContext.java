/*
 * Republishes the job subsystem's contention context interface in the concurrent API package,
 * unchanged.
 */
package com.oblatro.bankfusion.concurrent.api;

public interface IBFContentionContext extends com.oblatro.bankfusion.subsystem.job.IBFContentionContext {

}
