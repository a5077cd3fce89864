/*
 * Management view of AutoNumberService: last auto references, last branch-based ids and the last
 * prefixed id.
 */
package com.oblatro.bankfusion.autonumber.service;

import com.fennomex.bankfusion.services.Service;

import java.util.HashMap;

public interface AutoNumberServiceMBean extends Service {
    public static final String cvsRevision = "$Revision: 1.3 $";

    public HashMap getLastAutoRef();

    public HashMap getLastBranchBasedID();

    public String getLastID();
}
