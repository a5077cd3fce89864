/*
 * Inherits the toolkit AddDaysToDate unchanged; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddDaysToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddDaysToDate {

}
