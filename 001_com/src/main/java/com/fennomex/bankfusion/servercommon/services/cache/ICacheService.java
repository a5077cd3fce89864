/*
 * Adds no members; exposes the cache subsystem's service contract under this package.
 */
package com.fennomex.bankfusion.servercommon.services.cache;

public interface ICacheService extends com.oblatro.bankfusion.subsystem.cache.ICacheService {
    
    

}
