/*
 * Abstract subclass of the subsystem StaticMicroFlow, used as this package's return type.
 */
package com.fennomex.bankfusion.servercommon.microflow;

public abstract class StaticMicroFlow extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.StaticMicroFlow {

}
