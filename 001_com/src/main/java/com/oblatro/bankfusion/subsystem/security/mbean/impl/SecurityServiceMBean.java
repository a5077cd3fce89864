/*
 * Management interface that adds a provider-name getter to the Service contract.
 */
package com.oblatro.bankfusion.subsystem.security.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface SecurityServiceMBean extends Service {

    public static final String cvsRevision = "$Revision: 1.4 $";

    String getProviderName();

}
