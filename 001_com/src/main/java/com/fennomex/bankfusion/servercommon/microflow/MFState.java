/*
 * Exposes the subsystem MFState under this package, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MFState extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFState {
}
