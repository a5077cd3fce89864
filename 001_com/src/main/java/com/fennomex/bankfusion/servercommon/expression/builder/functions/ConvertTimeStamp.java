/*
 * Extends the infrastructure ConvertTimeStamp function with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertTimeStamp extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.ConvertTimeStamp {
	
}
