package com.fennomex.bankfusion.bpdesigner.util;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.bpdesigner.IProductHelper;
import com.fennomex.bankfusion.bpdesigner.syncutils.FeatureWrapperFactory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * ActivityStepFactory. <br><br>
 * 
 *  1] helps in returning the correct wrapper of a step from the cache, the product helper or the feature wrapper factory. <br><br> 
 *  
 *  2] helps in retaining the reference between the wrappers and attributes in a step. <br><br>
 *  
 *  3] builds stub step wrappers when running in test mode.
 */
public class ActivityStepFactory {

    public static final String cvsRevision = "$Revision: 1.13 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Shared by all callers. getStepWrapper reads it to choose between stub wrappers and the cache
     * lookup path.
     */
    private static boolean testMode = false;
    
    private ActivityStepFactory() {
    }
    
    /**
     * Set the value of <code>TestMode</code>. <br><br>
     * 
     * @param testMode instance of boolean.
     */
    public static synchronized void setTestMode(boolean testMode) {
        ActivityStepFactory.testMode = testMode;
    }
    
    /**
     * Test whether <code>TestMode</code> is true/false.<br>
     * 
     * @return the <code>TestMode</code> instance.
     */
    public static synchronized boolean getTestMode() {
        return testMode;
    }
    
    /** 
     * Return the step wrapper.<br><br>
     * 
     * if BPDesigner is not run in test mode, then the wrapper is got from cache, the product helper or the feature wrapper factory.<br><br>
     * 
     * @param resourceID
     * @param iProductHelper
     * @return Wrapper the step wrapper, or null if none is found.
     * 
     */
    public static Wrapper getStepWrapper(String resourceID, IProductHelper iProductHelper) throws BankFusionException {
        // In test mode a new stub is built on every call. It is never cached and never passed
        // through setAllAttributesWithWrapperReference.
        if (testMode) {
            return (Wrapper) getWrappedObject(resourceID); 
        }
        
        	// A cache hit is returned as is; its attribute references were set before it was first
        	// stored.
        	Wrapper retWrapper = (Wrapper) BPDCacheFactoryImpl.getInstance().cacheGet(resourceID, "StepCacheKey");
        	if (retWrapper==null) {
        		Object obj = iProductHelper.getWrappedObject(35,"BOID",resourceID);
        		// A BankFusionException that comes back as a value, not thrown, counts as no
        		// result, so the feature wrapper factory gets a second try.
        		if (obj == null || obj instanceof BankFusionException ) {
                    obj = FeatureWrapperFactory.getFeatureWrapper(resourceID);
        		}
            	if (null != obj) {
            		// A result that is not a Wrapper is neither cached nor returned. The method
            		// then gives null, and the next call repeats the whole lookup.
            		if (obj instanceof Wrapper) {
            			retWrapper = (Wrapper)obj;
                        // set all attributes with wrapper reference once obtained
                        ActivityStepFactory.setAllAttributesWithWrapperReference(retWrapper);
                        // Linking comes before caching, so every cached wrapper already has its
                        // attributes pointing back at it.
                        BPDCacheFactoryImpl.getInstance().cachePut(resourceID, "StepCacheKey",retWrapper);
                    }
                }
            }
        
        return retWrapper;
    }
    
    /**
     * Return the wrapped <code>Object</code> of type MetaDataWrapper.<br><br>
     * 
     * used in Test Mode only.
     * 
     * @param resourceID
     */
    public static Object getWrappedObject(String resourceID) {
        // Only "StartFatom" gets the default input tags under "019" and an empty "020" table.
        // "EndFatom" gets no tag tables, so attribute linking finds nothing to set on it.
        if ("StartFatom".equals(resourceID)) {
            MetaDataWrapper wrapper = new MetaDataWrapper();
            wrapper.getMetaData().put("004", "StartFatom");
            wrapper.getMetaData().put("300", "StartFatom");
            wrapper.getMetaData().put("299",
                    "com.fennomex.bpm.codegeneration.providers.StartFatomProvider");
            wrapper.getMetaData().put("003", "First Step In Business Process");
            Hashtable inputTags = new Hashtable();
            addStartStepDefaultTags(inputTags, "DATETIME", "ATTR_DATETIME");
            addStartStepDefaultTags(inputTags, "BANKLOGO", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "SYSTEMTIME", "ATTR_TIME");
            addStartStepDefaultTags(inputTags, "TIME", "ATTR_TIME");
            addStartStepDefaultTags(inputTags, "LOCALE_VARIANT ", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "ISOCURRENCYCODE", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "USERNAME", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "BANKNAME", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "INPUTMASK", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "OUTPUTMASK", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "SYSTEMDATE", "ATTR_DATE");
            addStartStepDefaultTags(inputTags, "DATE", "ATTR_DATE");
            addStartStepDefaultTags(inputTags, "WEBSERVICE_AVAILABILITY", "ATTR_NUMBER");
            addStartStepDefaultTags(inputTags, "LOCALE_COUNTRY", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "ACTIVEAUDITFATOMCOUNT", "ATTR_NUMBER");
            addStartStepDefaultTags(inputTags, "PUBLISHNAME", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "LOCALE_LANGUAGE ", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "BALANCEFROZEN", "ATTR_NUMBER");
            addStartStepDefaultTags(inputTags, "BRANCHSORTCODE", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "CHANNELID", "ATTR_STRING");
            addStartStepDefaultTags(inputTags, "SYSTEMDATETIME", "ATTR_DATETIME");
            addStartStepDefaultTags(inputTags, "CURRENTFREEZETIMESTAMP", "ATTR_DATETIME");
            addStartStepDefaultTags(inputTags, "LASTFREEZETIMESTAMP", "ATTR_DATETIME");
            addStartStepDefaultTags(inputTags, "NUMBEROFROWSFORPAGING", "ATTR_NUMBER");
            wrapper.getMetaData().put("019", inputTags);
            wrapper.getMetaData().put("020", new Hashtable());
            return wrapper;
        } else if ("EndFatom".equals(resourceID)) {
            MetaDataWrapper wrapper = new MetaDataWrapper();
            wrapper.getMetaData().put("004", "EndFatom");
            wrapper.getMetaData().put("300", "EndFatom");
            wrapper.getMetaData().put("299", "com.fennomex.bpm.codegeneration.providers.EISProvider");
            wrapper.getMetaData().put("003", "Final Step In A Business Process");
            return wrapper;
        }

        //if neither the start nor the end atom, then create a Test Wrapper for a generic step.
        {
            // Any other ID gets a generic stub keyed by the ID itself.
            MetaDataWrapper wrapper = new MetaDataWrapper();
            wrapper.getMetaData().put("004", resourceID);
            wrapper.getMetaData().put("300", resourceID);
            wrapper.getMetaData().put("027", 0);
            wrapper.getMetaData().put("003", "Description");
            wrapper.getMetaData().put("004", resourceID);
            // Only "StartComplexIterator" gets an input table, holding one "RESULTVECTOR"
            // attribute already tagged "019".
            if ("StartComplexIterator".equals(resourceID)) {
                Hashtable inputTags = new Hashtable();
                Attribute attr = new Attribute();
                attr.getMetaData().put("080", "019");
                attr.getMetaData().put("027", "0");
                inputTags.put("RESULTVECTOR", attr);
                wrapper.getMetaData().put("019", inputTags);
            }
            return wrapper;
        }
    }
    
    /**
     * Each default tag is stored under its name and built from the given attribute type ID.
     * Hashtable rejects null values, so a null from the factory would throw here.
     */
    private static void addStartStepDefaultTags(Hashtable inputTags, String name, String resourceId) {
        Attribute attr = AttributeTypeFactory.getAttribute(resourceId, name);
        inputTags.put(name, attr);
    }
    
    /**
     * set the attributes inside the input tags and output tags with the reference of their actual wrapper.<br><br>
     * 
     * @param stepWrapper
     */
    public static void setAllAttributesWithWrapperReference(Wrapper stepWrapper) {
        //set all its input/output tags with wrapper
        Hashtable inputTags = (Hashtable) stepWrapper.getProperty("019");
        
        // A missing table is skipped. Entries that are not Attributes are left unchanged, and keys
        // must be Strings or the cast throws.
        if (inputTags != null){
            Enumeration enumOne = inputTags.keys();
            while (enumOne.hasMoreElements()) {
                String inputKey = (String) enumOne.nextElement();
                Object wouldBeAttrIn = inputTags.get(inputKey);
                if (wouldBeAttrIn instanceof Attribute) {
                    Attribute inAttribute = (Attribute) wouldBeAttrIn;
                    // set wrapper and tag type properties
                    inAttribute.setProperty("017", stepWrapper);
                    // The tag type records which table the attribute came from: "019" for input,
                    // "020" for output.
                    inAttribute.setProperty("080", "019");
                    // A Vector-valued attribute also passes the tag type and its own key down to
                    // its nested attributes.
                    if (inAttribute.getValue() instanceof Vector) {
                        setVectorTagType(inAttribute, "019", inputKey);
                    }
                }
            }
        }
        
        //  set the output tags
        Hashtable outputTags = (Hashtable) stepWrapper.getProperty("020");
        if (outputTags != null){
            Enumeration enumOne = outputTags.keys();
            while (enumOne.hasMoreElements()) {
                String outputKey = (String) enumOne.nextElement();
                Object wouldBeAttrOut = outputTags.get(outputKey);
                if (wouldBeAttrOut instanceof Attribute) {
                    Attribute outAttribute = (Attribute) wouldBeAttrOut;
                    // set wrapper and tag type properties               
                    outAttribute.setProperty("017", stepWrapper);
                    // Same as the input loop, with "020" as the tag type.
                    outAttribute.setProperty("080", "020");
                    if (outAttribute.getValue() instanceof Vector) {
                        setVectorTagType(outAttribute, "020", outputKey);
                    }
                }
            }
        }
        
    }
    
    /**
     * This methods sets the tag type and vect tag name on all attributes in the 
     * vector. 
     * 
     * @param vectTag
     * @param tagType
     * @param key
     */
    private static void setVectorTagType(Attribute vectTag, String tagType, String key) {
        // Every value in this table must be an Attribute. Otherwise the cast throws part way
        // through, and the entries before it stay updated.
        Hashtable attrs = (Hashtable) vectTag.getProperty("006");
        if (attrs != null) {
            Iterator itr = attrs.values().iterator();
            while (itr.hasNext()) {
                Attribute attr = (Attribute) itr.next();
                attr.setProperty("080", tagType);
                // Each nested attribute records the key of the vector tag that holds it.
                attr.setProperty("051", key);
            }
        }
    }

    
}
