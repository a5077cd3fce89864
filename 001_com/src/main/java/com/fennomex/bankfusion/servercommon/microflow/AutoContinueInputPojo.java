/*
 * Exposes the subsystem AutoContinueInputPojo here, adding no members or behaviour.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class AutoContinueInputPojo extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.AutoContinueInputPojo {
}
