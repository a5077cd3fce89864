/*
 * Subclass of the toolkit Avg function that declares no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Avg extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Avg {

}
