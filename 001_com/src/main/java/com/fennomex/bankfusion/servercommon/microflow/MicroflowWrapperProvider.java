/*
 * Exposes the subsystem MicroflowWrapperProvider here, adding no members or behaviour.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public class MicroflowWrapperProvider extends
        com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MicroflowWrapperProvider {
}
