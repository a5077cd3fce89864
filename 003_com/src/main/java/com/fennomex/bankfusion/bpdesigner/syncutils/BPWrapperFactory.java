/*
 * Fetches a BP's start fatom tags by id, from the BPD cache under StepCacheKey or else through a
 * synchronous server command. A successful reply is put into a new Hashtable and cached.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Map;

public class BPWrapperFactory {
    
    public static final String cvsRevision = "$Revision: 1.11 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The constructor is private because the class offers only a static method.
     */
    private BPWrapperFactory() {
    }

    /**
     * Declares BankFusionException, yet catches every exception inside and returns null when the
     * lookup fails.
     */
    public static Hashtable getStartFatomTags(String bpID) throws BankFusionException {
        Hashtable sfTags = (Hashtable) BPDCacheFactoryImpl.getInstance().cacheGet(bpID, "StepCacheKey");
        
        if (sfTags == null) {
            // command 17: fetch the start fatom tags
            CommandHelper helper = new CommandHelper(17);
            helper.getData().put("BOID", bpID);
            try {
                Object returnedObject = MessagingManager.getInstance().executeCommandSync(helper);
                // A null or BankFusionException reply leaves sfTags null and caches nothing, so
                // later calls retry the server.
                if (returnedObject == null) {
                    System.out.println("BP Wrapper from Server is null");
                } else if (returnedObject instanceof BankFusionException) {
                    BankFusionException bfe = (BankFusionException) returnedObject;
                    bfe.printStackTrace();
                } else {
                    // The fresh Hashtable makes the cached value a Hashtable whatever Map the
                    // server sent. A non-Map reply throws ClassCastException, and a null key or
                    // value makes putAll throw NullPointerException; both are caught below.
                    sfTags = new Hashtable();
                    sfTags.putAll((Map) returnedObject);
                    BPDCacheFactoryImpl.getInstance().cachePut(bpID, "StepCacheKey", sfTags);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sfTags;
        
    }

}
