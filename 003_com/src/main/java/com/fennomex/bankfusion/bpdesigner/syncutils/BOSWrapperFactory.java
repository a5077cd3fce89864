/*
 * Looks up a business object wrapper by class name. It checks the shared BPD cache under
 * BOCacheKey first, and on a miss sends a synchronous server command. Only successful replies are
 * cached. Failures are printed and give null, so callers never see an exception.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

public class BOSWrapperFactory {
    public static final String cvsRevision = "$Revision: 1.12 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The constructor is private because the class offers only a static method.
     */
    private BOSWrapperFactory() {
        super();
    }

    public static Wrapper getBOWrapper(String boClassName) {
        Wrapper wrapper = (Wrapper) BPDCacheFactoryImpl.getInstance().cacheGet(boClassName, "BOCacheKey");
        if (wrapper == null) {

            // command 11: fetch the BOS wrapper by name
            CommandHelper helper = new CommandHelper(11);
            helper.getData().put("BONAME", boClassName);
            try {
                Object returnedObject = MessagingManager.getInstance().executeCommandSync(helper);
                // A null reply, or a BankFusionException returned as a value, leaves wrapper null
                // and caches nothing, so the next call asks the server again.
                if (returnedObject == null) {
                    System.out.println("No BOS Wrapper from Server for resourceID \"" + boClassName + "\"");
                } else if (returnedObject instanceof BankFusionException) {
                    BankFusionException bfe = (BankFusionException) returnedObject;
                    bfe.printStackTrace();

                } else {
                    wrapper = (Wrapper) returnedObject;
                    BPDCacheFactoryImpl.getInstance().cachePut(boClassName, "BOCacheKey", wrapper);
                }
            } catch (Exception e) {
                // Any exception is printed and null is returned, including a ClassCastException
                // when the reply is not a Wrapper (the cast comes before cachePut).
                e.printStackTrace();
            }

        }
        return wrapper;
    }

}
