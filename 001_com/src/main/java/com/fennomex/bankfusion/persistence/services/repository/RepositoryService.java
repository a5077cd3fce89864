/*
 * Platform RepositoryService subclass that declares the rules-engine and cache-service setters
 * again in this package. Each setter passes its argument straight to the superclass.
 */
package com.fennomex.bankfusion.persistence.services.repository;

import com.oblatro.bankfusion.subsystem.repository.IRulesEngine;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

public class RepositoryService extends com.oblatro.bankfusion.subsystem.repository.mbean.impl.RepositoryService {

    protected void setRulesEngine(IRulesEngine rulesEngine) {
        super.setRulesEngine(rulesEngine);
    }

    protected void setCacheService(ICacheService service) {
        super.setCacheService(service);
    }

}
