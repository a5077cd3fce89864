/*
 * Exposes the job subsystem's MFAutoContinueJobProcessable here, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MFAutoContinueJobProcessable extends
        com.oblatro.bankfusion.subsystem.job.runtime.impl.MFAutoContinueJobProcessable {
}
