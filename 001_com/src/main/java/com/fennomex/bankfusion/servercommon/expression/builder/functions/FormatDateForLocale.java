/*
 * Inherits the toolkit FormatDateForLocale; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class FormatDateForLocale extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.FormatDateForLocale{

}
