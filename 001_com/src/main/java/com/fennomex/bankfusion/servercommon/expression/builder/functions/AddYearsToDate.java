/*
 * Subclass of the toolkit AddYearsToDate with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddYearsToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddYearsToDate {

}
