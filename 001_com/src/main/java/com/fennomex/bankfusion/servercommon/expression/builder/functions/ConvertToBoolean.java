/*
 * Extends the toolkit ConvertToBoolean; all behaviour is inherited.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToBoolean extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ConvertToBoolean {

}
