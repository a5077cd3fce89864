/*
 * Exposes the task subsystem's BankFusionThreadLocalWrapper here, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class BankFusionThreadLocalWrapper extends
        com.oblatro.bankfusion.subsystem.task.runtime.impl.BankFusionThreadLocalWrapper {
}
