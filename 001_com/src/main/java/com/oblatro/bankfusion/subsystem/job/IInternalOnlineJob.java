/*
 * Online job that also exposes execution metrics such as retries and timings.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IInternalOnlineJob extends IBFOnlineJob, IJobMetrics {
 
}
