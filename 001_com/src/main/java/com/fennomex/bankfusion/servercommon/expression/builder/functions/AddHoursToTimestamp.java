/*
 * Re-exposes the toolkit AddHoursToTimestamp in this package; no members added.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddHoursToTimestamp extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddHoursToTimestamp {

}
