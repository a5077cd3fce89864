/*
 * Subclass of the toolkit AddAnyTypeToCollection with no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddAnyTypeToCollection extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddAnyTypeToCollection {
}
