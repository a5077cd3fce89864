/*
 * Exposes the subsystem ActivityGroup under this package, adding no members.
 */
package com.fennomex.bankfusion.servercommon.microflow;

@SuppressWarnings("serial")
public abstract class ActivityGroup extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.ActivityGroup {
}
