/*
 * Inherits the device toolkit ConvertToJxfsTemplateData without adding members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToJxfsTemplateData extends com.oblatro.bankfusion.subsystem.device.runtime.toolkit.expression.function.ConvertToJxfsTemplateData {

}
