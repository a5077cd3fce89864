/*
 * Extends the toolkit Month function; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Month extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Month{
}
