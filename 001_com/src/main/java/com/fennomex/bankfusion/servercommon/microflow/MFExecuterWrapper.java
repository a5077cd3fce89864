/*
 * Exposes the subsystem MFExecuterWrapper under this package, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MFExecuterWrapper extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuterWrapper {
}
