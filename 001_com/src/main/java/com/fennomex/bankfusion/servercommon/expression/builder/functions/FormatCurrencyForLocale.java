/*
 * Extends the toolkit FormatCurrencyForLocale without declaring any members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class FormatCurrencyForLocale extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.FormatCurrencyForLocale{

}
