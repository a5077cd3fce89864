/*
 * Exposes the job subsystem's MFAutoContinueJobCallback here, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MFAutoContinueJobCallback extends
        com.oblatro.bankfusion.subsystem.job.runtime.impl.MFAutoContinueJobCallback {
}
