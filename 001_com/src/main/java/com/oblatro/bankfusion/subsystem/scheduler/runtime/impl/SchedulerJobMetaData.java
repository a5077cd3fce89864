/*
 * Scheduler job metadata type that adds nothing to AbstractJobMetadata.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.AbstractJobMetadata;

public class SchedulerJobMetaData extends AbstractJobMetadata {

}
