/*
 * Exposes the subsystem MicroflowParker under this package, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

public class MicroflowParker extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MicroflowParker {
}
