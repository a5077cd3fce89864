/*
 * Re-exposes the toolkit Max function here with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Max extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Max{

}
