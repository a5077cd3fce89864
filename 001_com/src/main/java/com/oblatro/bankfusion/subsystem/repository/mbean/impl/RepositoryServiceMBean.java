/*
 * Management interface adding a hot-deployment recycle operation to the base Service contract.
 */
package com.oblatro.bankfusion.subsystem.repository.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface RepositoryServiceMBean extends Service {
    void recycleForHotDeployment();
}
