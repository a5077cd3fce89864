package com.fennomex.bankfusion.core;

/**
 * The system information holder under the name most of the code imports. It adds nothing to
 * {@link com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager}, so
 * both names share the one installed instance.
 */
public class SystemInformationManager extends
        com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    protected SystemInformationManager() {
    }
}
