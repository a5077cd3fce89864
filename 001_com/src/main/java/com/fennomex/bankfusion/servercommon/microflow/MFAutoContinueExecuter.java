/*
 * Exposes the subsystem MFAutoContinueExecuter here, adding no members or behaviour.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MFAutoContinueExecuter extends
        com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFAutoContinueExecuter {
}
