/*
 * Extends the runtime extension point interface, adding only a revision string constant.
 */
package com.fennomex.bankfusion.servercommon.extensionpoints;

public interface ExtensionPoint
        extends
        com.oblatro.bankfusion.common.runtime.util.extensionpoint.ExtensionPoint {

    static final String cvsRevision = "$Revision: 1.3 $";

}
