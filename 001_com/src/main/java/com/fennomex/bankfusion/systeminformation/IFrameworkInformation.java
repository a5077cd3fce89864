package com.fennomex.bankfusion.systeminformation;

/**
 * The framework information of the system. All members come from
 * {@link com.oblatro.bankfusion.subsystem.infrastructure.IFrameworkInformation}.
 */
public interface IFrameworkInformation extends com.oblatro.bankfusion.subsystem.infrastructure.IFrameworkInformation {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
