/*
 * Looks up a feature's wrapper by ID in the shared BPD cache and, on a miss, through
 * ProductHelper, caching any wrapper found so later lookups skip the helper.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.bpdesigner.ProductHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class FeatureWrapperFactory {
    private FeatureWrapperFactory() {
        super();
    }

    public static Wrapper getFeatureWrapper(String featureID) {
        Wrapper wrapper = null;
        wrapper = (Wrapper) BPDCacheFactoryImpl.getInstance().cacheGet(featureID, "FeatureCacheKey");
        if (wrapper == null) {
            Object obj = ProductHelper.getWrappedObject(34, "BOID", featureID);
            // A null or Boolean result means no wrapper was produced; it is not cached, so the
            // next call for this ID asks ProductHelper again and still returns null.
            if (null != obj
                    && !(obj instanceof Boolean)) {
                wrapper = (Wrapper) obj;
                BPDCacheFactoryImpl.getInstance().cachePut(featureID, "FeatureCacheKey", wrapper);
            }
        }
        return wrapper;
    }

    public static final String cvsRevision = "$Revision: 1.10 $";
    static {
        Tracer.register(cvsRevision);
    }
}
