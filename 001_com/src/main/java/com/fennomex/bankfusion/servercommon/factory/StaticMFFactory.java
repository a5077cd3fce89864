/*
 * Subclass of the microflow runtime StaticMFFactory that adds no members.
 */
package com.fennomex.bankfusion.servercommon.factory;

public class StaticMFFactory
        extends
        com.oblatro.bankfusion.subsystem.microflow.runtime.impl.StaticMFFactory {

}
