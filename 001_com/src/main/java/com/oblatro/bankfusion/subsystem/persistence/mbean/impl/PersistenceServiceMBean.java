/*
 * Read-only management attributes of the persistence service: provider, database and its URL,
 * loaded description count, unpaged queries.
 */
package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface PersistenceServiceMBean extends Service {

    String cvsRevision = "$Revision: 1.3.28.1 $";

    String getProviderName();

    int getTotalBODescLoaded();

    String getDatabaseInUse();

    String getDatabaseURL();

    String[] getQueriesNotPaged();

}
