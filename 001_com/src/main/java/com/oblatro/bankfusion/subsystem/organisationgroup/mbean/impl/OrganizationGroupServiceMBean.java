/*
 * Empty interface extending Service, implemented by OrganizationGroupService.
 */
package com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface OrganizationGroupServiceMBean extends Service {

}
