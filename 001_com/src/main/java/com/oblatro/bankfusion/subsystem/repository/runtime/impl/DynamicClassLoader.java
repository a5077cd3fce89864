/*
 * Loads classes for the runtime by picking a byte source from substrings of the class name: the
 * wrapped default loader, a jar resource, a class-data provider or the repository service's
 * attribute data. It then defines the class in this loader and keeps a weak reference per name.
 * Every public loading entry point except loadClasses runs through loadClassNoException. When the
 * wrapped loader is itself a DynamicClassLoader, a per-thread flag is set on it for the length of
 * each call and cleared in a finally block. Each define step rechecks findLoadedClass while
 * holding this loader's monitor.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IClassDataProvider;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DynamicClassLoader extends ClassLoader implements IDynamicClassLoader {

    public final static String CVSREVISION = "$Revision: 1.3 $";
    
    private final static transient Log LOGGER = LogFactory.getLog(DynamicClassLoader.class.getName());
    
    /**
     * Name substrings that route a lookup in loadClassNoException, which tests FILTER2, then
     * FILTER1, then FILTER6; FILTER6 is read from the attribute package prefix property when the
     * class initialises.
     */
    private final static String FILTER1 = "refimpl";
    private final static String FILTER2 = "HibernatePersistenceLoader";
    private final static String FILTER3 = "_MF";
    private final static String FILTER4 = "_Prod";
    private final static String FILTER5 = "_Exp";
    private final static String FILTER6 = BankFusionPropertySupport.getAttributePackagePrefixProperty();

    /**
     * Tested with indexOf(...) > 0, so the word must appear after the first character:
     * "com.x.bankfusion.Y" matches, while "bankfusion.Y" at index 0 does not.
     */
    private final static String BANKFUSION = "bankfusion";
    
    /**
     * Delegate for ordinary lookups and jar resources; when it is another DynamicClassLoader, its
     * fromChild flag is driven by this loader.
     */
    private ClassLoader defaultClassLoader;
    
    /**
     * Maps class name to a WeakReference of the Class, so a class can be collected while its entry
     * stays; a later lookup sees get() return null and loads again.
     */
    private Hashtable store = new Hashtable();
    
    /**
     * Set by loadClassDynamically and kept for later calls on any thread; only the FILTER1 branch
     * reads it.
     */
    private IClassDataProvider provider;
    
    /**
     * Kept per thread, so a child's load flags the parent only for the thread that makes it.
     */
    private final ThreadLocal<Boolean> fromChild = ThreadLocal.withInitial(() -> Boolean.FALSE);
    
    /**
     * System property naming the folder that findResource prefixes to the cache config path.
     */
    public static final String configFolder = "BFconfigLocation";

    public DynamicClassLoader(ClassLoader systemClassLoader) {
        this.defaultClassLoader = systemClassLoader;
    }
    
    @Override
    public Class loadClassDynamically(String className
            , IClassDataProvider provider) {
        // A live weak reference short-circuits the load; a cleared one falls through and is
        // replaced below.
        Reference ref = (Reference) this.store.get(className);
        Class clazz = null;
        if (ref != null && ref.get() != null) {
			clazz = (Class) ref.get();
			if (clazz != null) {
				return clazz;
			}
        }
        // Stored before loading so the FILTER1 branch can fall back to this provider when
        // delegation fails.
        this.provider = provider;
        clazz = loadClassNoException(className, true, null);
        if (clazz != null) {
            //Put the class into the store as weak reference.
        	Reference myReference = new WeakReference(clazz);
        	myReference = (Reference) this.store.put(className,
                    myReference);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("< " + clazz);
        }
        return clazz;
    }

    @Override
    public Class loadClass(final String className, final byte[] classData) {
        return loadClassNoException(className, true, classData);
    }

    @Override
    public Class loadClasses(String className, byte[] classData) {

        Class result = null;
        synchronized (this) {
            result = findLoadedClass(className);
            if (result == null)
                result = defineClass(className, classData, 0, classData.length);
        }

        if (result == null)
            throw new ClassFormatError();

        resolveClass(result);
        return result;
    }
    
    /**
     * Exposes the protected resolveClass to callers outside the loader.
     */
    public void resolveClazz (Class clazz){

        resolveClass(clazz);
    }

    /**
     * Method setClassDataFromJar.
     * 
     * @param className
     * @return byte[]
     */
    private byte[] setClassDataFromJar(String className) {

        String newClassName = className;

        // Maps the dotted name to a resource path, e.g. "a.b.C" becomes "a/b/C.class"; the array
        // is sized by available() and filled by one read.
        BufferedInputStream bis = new BufferedInputStream(defaultClassLoader
                .getResourceAsStream(newClassName.replace('.', '/') + ".class"));
        try {
            byte classData[] = new byte[bis.available()];
            bis.read(classData);
            return classData;
        } catch (IOException e) {

            // An IOException yields null; the technical event is raised only for names that pass
            // the BANKFUSION test.
            if (className.indexOf(BANKFUSION) > 0) {
                // Cannot find Resource.
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                10300025, new Object[] { "DynamicClassLoader.setClassDataFromJar : " + className
                        + e.getLocalizedMessage() }, LOGGER);
            }
            return null;
        }

    }

    /**
     * Method setClassDataFromDB.
     * 
     * @param className
     */
    private byte[] setClassDataFromDB(String className) {
		// Any exception from the repository service yields null, with the same event rule as the
		// jar reader.
		try {
			// If an attribute class is being looked for.
			byte[] classData = getRepositoryService().getAttributeData(className);
			return classData;
		} catch (Exception e) {
			
			if (className.indexOf(BANKFUSION) > 0) {
				// Cannot find Resource.
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						10300025, new Object[] { "DynamicClassLoader.setClassDataFromDB : " + className
								+ e.getLocalizedMessage() }, LOGGER);
			}

			return null;
		}
    }

    /**
     * 
     * @param name
     * @param resolve
     * @return Class
     * @throws ClassNotFoundException
     */
    @Override
    @Deprecated
    protected synchronized Class<?> loadClass(
            final String name, final boolean resolve) throws ClassNotFoundException {
        // A RuntimeException is rethrown as ClassNotFoundException, the checked exception that
        // callers of loadClass expect.
        try {
            return loadClassNoException(name, resolve, null);
        } catch (RuntimeException e) {
            throw new ClassNotFoundException("RuntimeException ", e);
        }
    }

    /**
     * Method loadClassNoException.
     * 
     * @param className
     * @param resolveIt
     * @param classData
     * @return Class
     */
    public Class loadClassNoException(
            String className, boolean resolveIt, byte[] classData) {
        try{
	        synchronized (this) {
	            // The parent is flagged for this thread while this call runs, so its own lookups
	            // skip the provider and repository branches guarded by isFromChild().
	            if (defaultClassLoader instanceof DynamicClassLoader) {
	                ((DynamicClassLoader) defaultClassLoader).setFromChild(true);
	            }
	        }
	
	        // A cache hit here is only logged; the result is overwritten by findLoadedClass below.
	        Reference ref = (Reference) this.store.get(className);
	        Class result = null;
	        if (ref != null && ref.get() != null) {
	            result = (Class) ref.get();
	            if (LOGGER.isDebugEnabled()) {
	                LOGGER.debug("< " + result);
	            }           
	        } 
	        
	        //Cater for multiple threads sneaking in to here.
	        //Wrong classes could get defined with classData from other threads.
	        result = findLoadedClass(className);
	        if (result != null) {
	            //If the class has been loaded already then return it.
	            if (LOGGER.isDebugEnabled()) {
	                LOGGER.debug("< " + result);
	            }
	            return result;
	        }
	
	        // The tests run in a fixed order, so a name containing both FILTER2 and FILTER1 takes
	        // the jar branch; that branch reads the bytes and defines the class here instead of
	        // asking the default loader to load it.
	        if (className.indexOf(FILTER2) > -1) {
	            if (LOGGER.isDebugEnabled()) {
	                LOGGER.debug("Setting class data from jar.");
	            }
	            
	            classData = setClassDataFromJar(className);
	            
	        } else if (className.indexOf(FILTER1) > -1) {
	            // Delegation comes first; the provider is asked only when a provider is set, the
	            // caller passed no bytes and the call does not come from a child.
	            try {
	            	result = defaultClassLoader.loadClass(className);
	            	if (LOGGER.isDebugEnabled()) {
	            	    LOGGER.debug("< " + result);
	            	}	        
	            	
	            	return result;
	            } catch (ClassNotFoundException e) {
	                if (this.provider != null) {
	                	if (LOGGER.isDebugEnabled()) {
	                		LOGGER.debug("Class not found, loading using class data provider");
	                	}
	                    synchronized (this) {
	                        if (!isFromChild() && classData == null) {
	                            classData = this.provider.getClassData(className);
	                        }
	                    }
	                }
	            }
	        } else if (className.indexOf(FILTER6) > -1) {
	        	// After delegation fails, repository bytes are fetched under the same child and
	        	// caller-bytes rules, and resolution is forced on whatever resolveIt the caller
	        	// passed.
	        	try {
	            	result = defaultClassLoader.loadClass(className);
	            	if (LOGGER.isDebugEnabled()) {
	            	    LOGGER.debug("< " + result);
	            	}	        
	            	
	            	return result;
	            	
	            } catch (ClassNotFoundException e) {
	                synchronized (this) {
	                    if (!isFromChild() && classData == null) {
	                        classData = setClassDataFromDB(className);
	                    }
	                    resolveIt = true;
	                }
	            }        	
	        
	        } else {
	            // Other names only delegate; on failure they fall through with the caller's bytes,
	            // which are null when called through loadClass(name, resolve).
	            try {
	            	result = defaultClassLoader.loadClass(className);
	            	if (LOGGER.isDebugEnabled()) {
	            	    LOGGER.debug("< " + result);
	            	}	
	            	
	            	return result;
	            } catch (ClassNotFoundException e) {
	            	LOGGER.debug("The default class loader failed to load class:" 
	            			+ className);
	            }
	            
	        }
	        // The error event is skipped when a child started the call, so the child's own outcome
	        // decides whether anything is reported.
	        if (classData == null) {
	            //null typically means that we couldn't find this class
	            if (className.indexOf(BANKFUSION) > 0) {
	                synchronized (this) {
	                    if (!isFromChild()) {
	                        //class data is null. Can not load it.
	                        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
	                                11100004,
	                                new Object[] { "DynamicClassLoader.loadClass" + className },
	                                LOGGER);
	                    }
	                }
	            }
	        }
	        //Check again before defining, as another thread may have defined the class meanwhile.
	        synchronized (this) {
	            result= findLoadedClass(className);
	            if (result == null)
	                result= defineClass(className, classData, 0, classData.length);
	        }
	
	        if (result == null)
	            throw new ClassFormatError();
	
	        // Only the defining path honours resolveIt; classes returned from delegation above are
	        // never resolved here.
	        if (resolveIt)
	            resolveClass(result);
	        
	        if(LOGGER.isDebugEnabled()) {
	        	LOGGER.debug("Returning refreshed class.");
	        }
	        
	        // Replaces any earlier entry for the name, so the store tracks the class most recently
	        // defined here.
	        Reference myReference = new WeakReference(result);
	        
	        this.store.put(className, myReference);
	
	        if (LOGGER.isDebugEnabled()) {
	            LOGGER.debug("< " + result);	            
	        }
	        return result;
        }finally{
            // Runs on every exit, including the early returns and exceptions, so the parent's flag
            // never stays set for this thread.
            resetChildFlag();
        }
    }

    @Override
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append("DynamicClassLoader ( " + "defaultClassLoader: "
                + this.defaultClassLoader + ", " + "store: " + this.store
                + ", " + "provider: " + this.provider + ",  )");
        return objectAsString.toString();
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return super.findClass(name);
    }
    
    private IRepositoryService getRepositoryService() {
        // Looks up the service by name on each call rather than caching it.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        return (IRepositoryService) sm.getServiceForName("RepositoryService");
    }

    @Override
    public Class getLoadedClass(String className) {
        return this.findLoadedClass(className);
        
    }
    
    public Class getNewClassInstance(final String name, final boolean resolve) throws ClassNotFoundException {
        // Reaches the synchronized protected loadClass, so the call holds this loader's monitor.
        try {
            return loadClass(name, resolve);
        } catch (ClassNotFoundException classNotFoundException) {
            throw classNotFoundException;
        }

    }
    
    
    /**
     * @return Returns the fromChild.
     */
    public boolean isFromChild() {
        // Each thread starts at false, so a thread that no child has flagged takes the full lookup
        // path.
        return fromChild.get().booleanValue();
    }
    
    /**
     * @param fromChild The fromChild to set.
     */
    public void setFromChild(boolean fromChild) {
        this.fromChild.set(Boolean.valueOf(fromChild));
    }
    
    private void resetChildFlag() {
        // The reset is needed only when the delegate is a DynamicClassLoader, since only those
        // carry the flag.
        if (defaultClassLoader instanceof DynamicClassLoader){
            synchronized (this){
                ((DynamicClassLoader)defaultClassLoader).setFromChild(false);
            }
        }
    }
    
    @Override
    public InputStream getResourceAsStream(String name) {
        // The normal lookup wins; the fallback turns the path into a dotted name and drops its
        // last segment, e.g. "a/b/C.class" becomes "a.b.C.class" and then "a.b.C", and asks the
        // repository only when a persistence factory is present.
        InputStream inputSteam = super.getResourceAsStream(name);
        if (inputSteam != null) {
            return inputSteam;
        } else {
			String className = name.replace('/', '.');

            byte[] clsBytes = null;
            if (BankFusionThreadLocal.hasPersistenceFactory() != null) {
                    clsBytes = setClassDataFromDB((className.substring(0,className.lastIndexOf('.'))));
            }
            if (clsBytes != null) {
                return new ByteArrayInputStream(clsBytes);
            }

        }
        return null;
      
    }

    @Override
    protected URL findResource(String name) {
        // Only this one resource name is served; every other name yields null. Without the system
        // property the file path is relative to the working directory, and if no file exists there
        // the default loader's copy is returned.
        if (name!=null &&  name.equals("conf/cache/BFCacheConfig.xml")) {
        String configLocation = System.getProperty(configFolder, "");
            String filePath = configLocation + "conf/cache/BFCacheConfig.xml";
            String absolutePathForCacheConfigFile = "file:///"+filePath;

            try {
                File cacheFile = new File(filePath);
                if(cacheFile.exists()) {
                    return (new URL(absolutePathForCacheConfigFile));
                } else {
                    return (defaultClassLoader.getResource("conf/cache/BFCacheConfig.xml"));
                }
            } catch (MalformedURLException e) {
                return null;
            }
        }
        return null;
    }

}
