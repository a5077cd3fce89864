/*
 * Extends the common toolkit Abs function; the body adds nothing.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Abs extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Abs {

}
