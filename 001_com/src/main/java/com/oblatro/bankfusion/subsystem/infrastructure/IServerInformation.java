/*
 * Combines the gateway business and framework information interfaces with
 * SystemInformationManagerI into one type, adding only a revision constant.
 */
package com.oblatro.bankfusion.subsystem.infrastructure;

import com.fennomex.bankfusion.core.SystemInformationManagerI;

public interface IServerInformation extends com.fennomex.bankfusion.management.gateway.interfaces.IServerBusinessInfo,
		com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo, SystemInformationManagerI {

    public static final String cvsRevision = "$Revision: 1.2 $";
}
