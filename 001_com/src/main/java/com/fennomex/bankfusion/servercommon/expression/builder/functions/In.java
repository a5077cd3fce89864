/*
 * Subclass of the toolkit In function with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class In extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.In{

}
