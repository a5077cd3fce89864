/*
 * Extends the toolkit FormatNumberForLocale function, adding no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class FormatNumberForLocale extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.FormatNumberForLocale{

}
