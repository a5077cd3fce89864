/*
 * Makes the inherited NotLike expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class NotLike extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.NotLike {

}
