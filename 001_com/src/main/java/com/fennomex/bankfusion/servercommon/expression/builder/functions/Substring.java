/*
 * Makes the inherited Substring expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Substring extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Substring {
}
