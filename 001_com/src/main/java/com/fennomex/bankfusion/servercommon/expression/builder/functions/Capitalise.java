/*
 * Re-exposes the toolkit Capitalise function here, adding no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Capitalise extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Capitalise {
}
