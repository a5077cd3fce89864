/*
 * Management interface of OfflineService, adding no members to Service.
 */
package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface OfflineServiceMBean extends Service {

}
