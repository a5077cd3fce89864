/*
 * Fills a caller-supplied fatom wrapper from a BP's step wrapper. The step wrapper comes from the
 * BPD cache under MicroflowCacheKey, or from a synchronous server command on a miss. The result of
 * BPDUtil.getStepWrapperCopy is passed to setupFatFatom, which merges metadata and prefixes the
 * fatom's input and output tag display names with the BP id. The boolean result says whether setup
 * ran; failures are printed, not thrown.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class FatFatomFactory {
    
    public static final String cvsRevision = "$Revision: 1.12 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    private FatFatomFactory() {
    }
    
    /**
     * Returns false for a null id, a null or exception reply, or any exception on the fetch path;
     * returns true once setupFatFatom has completed.
     */
    public static boolean getFatFatom(String bpID, Wrapper fatFatom) throws BankFusionException {
        if (bpID == null) {
            return false;
        }
        Wrapper bpWrapper = (Wrapper) BPDCacheFactoryImpl.getInstance().cacheGet(bpID,"MicroflowCacheKey");
        if (bpWrapper == null) {
            // command 1: fetch the BP step wrapper for the fat fatom
            CommandHelper helper = new CommandHelper(1);
            // A new HashMap replaces the helper's data map instead of adding to it.
            HashMap data = new HashMap();
            data.put("BOID", bpID);
            helper.setData(data);
            try {
                Object returnedObject = MessagingManager.getInstance().executeCommandSync(helper);
                if (returnedObject == null) {
                    System.out.println("BP Wrapper from Server is null");
                    return false;
                } else if (returnedObject instanceof BankFusionException) {
                    BankFusionException bfe = (BankFusionException) returnedObject;
                    bfe.printStackTrace();
                    return false;
                } else {
                    bpWrapper = (Wrapper) returnedObject;
                    // On a fetch setupFatFatom gets a copy of the wrapper just cached.
                    BPDCacheFactoryImpl.getInstance().cachePut(bpID, "MicroflowCacheKey", bpWrapper);
                    // The wrapper is cached before setup, so if setupFatFatom throws here, the
                    // catch returns false but the cache entry stays.
                    setupFatFatom(BPDUtil.getStepWrapperCopy(bpWrapper),fatFatom,bpID);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // On a cache hit there is no try block, so an exception from setupFatFatom reaches the
            // caller instead of becoming false.
            setupFatFatom(BPDUtil.getStepWrapperCopy(bpWrapper), fatFatom,bpID);
            return true;
        }
        
    }

    // Copies the BP meta data into the fatom and prefixes its input and output
    // tag display names with the BP id.
    private static void setupFatFatom (Wrapper selectedBP, Wrapper fatom, String bpID){
        fatom.getMetaData().putAll(selectedBP.getMetaData());
        // The tag tables are read from the fatom after the metadata merge, not from selectedBP. A
        // missing table throws NullPointerException on elements().
        Hashtable bpInputTag = (Hashtable)fatom.getProperty("019");
        Hashtable bpOutputTag = (Hashtable)fatom.getProperty("020");
        Enumeration attrEnum = null;
        Attribute attribute = null;
        attrEnum = bpInputTag.elements();
        while (attrEnum.hasMoreElements()) {
            attribute = (Attribute)attrEnum.nextElement();
            String displayName = (String)attribute.getProperty("018");
            // For id BP1 and display name amount this gives BP1_amount. Running setup twice on the
            // same fatom gives BP1_BP1_amount, and a null display name gives BP1_null.
            String newName = bpID+"_"+displayName;
            attribute.setProperty("018",newName);
        }
        // Output tags are renamed with the same rule as input tags.
        attrEnum = bpOutputTag.elements();
        while (attrEnum.hasMoreElements()) {
            attribute = (Attribute)attrEnum.nextElement();
            String displayName = (String)attribute.getProperty("018");
            String newName = bpID+"_"+displayName;
            attribute.setProperty("018",newName);
        }
    }
    
}
