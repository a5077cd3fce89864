/*
 * Subclass of the toolkit FormatDateTimeForLocale with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class FormatDateTimeForLocale extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.FormatDateTimeForLocale{

}
