/*
 * Re-exposes the toolkit ConvertToDate function here with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ConvertToDate{

}
