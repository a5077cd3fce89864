/*
 * Inherits the infrastructure ConvertToBigDecimal unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToBigDecimal extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.ConvertToBigDecimal {
	
}
