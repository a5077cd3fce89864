/*
 * Static facade whose methods pass their arguments unchanged to the same-named methods of the
 * runtime ExtensionPointUtils and return what those return. It holds no state of its own, so the
 * required call order and any failure handling are those of the runtime class.
 */
package com.fennomex.bankfusion.servercommon.extensionpoints;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public final class ExtensionPointUtils {

    public static ExtensionPoint executeExtensionPoint(BankFusionEnvironment env, Map attributes,
            Map extensionPoints, String epName) {
        return com.oblatro.bankfusion.common.runtime.util.extensionpoint.ExtensionPointUtils.executeExtensionPoint(
                env, attributes, extensionPoints, epName);
    }

    /**
     * Overload that takes an ExtensionPointHelper in place of the extension point map and the
     * name.
     */
    public static ExtensionPoint executeExtensionPoint(BankFusionEnvironment env, Map attributes,
            ExtensionPointHelper epHelper) {
        return com.oblatro.bankfusion.common.runtime.util.extensionpoint.ExtensionPointUtils.executeExtensionPoint(
                env, attributes, epHelper);
    }

    public static void setExtensionPoint(ExtensionPoint thisEP) {
        com.oblatro.bankfusion.common.runtime.util.extensionpoint.ExtensionPointUtils.setExtensionPoint(thisEP);
    }

}
