/*
 * Reads the configuration for one batch and keeps the results for later getters. loadProperties
 * looks up which property loader class to use under the batch process name, then instantiates and
 * initialises it. That loader then creates the pre- and post-process objects and reads thread
 * priority, after-process retries, attempts per page, initial query timeout and page size, each
 * with a default. Page size goes back into the fatom context rather than into a field here. Until
 * loadProperties has run, the object getters and getThreadPriority return null and the int getters
 * return 0.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.IBatchPostProcess;
import com.fennomex.bankfusion.batch.process.IBatchPreProcess;
import com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile;
import com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** This class is responsible for loading the properties applicable for a batch. */
public class BatchProperties {

    private IBatchPropertyLoader propertyLoader;

    private IBatchPreProcess preProcessClass;

    private IBatchPostProcess postProcessClass;

    /**
     * Boxed, so it is null until loadProperties runs, while the int fields below start at 0.
     */
    private Integer threadPriority;

    private int maximumAfterProcessRetries;
    private int maximumAttempts;
    private int initialQueryTimeout;

    private static final transient Log logger = LogFactory.getLog(BatchProperties.class.getName());
    /**
     * These are key suffixes. The property loader key is prefixed with the batch process name, so
     * a process named MyBatch reads MyBatch.requestedPropertyLoaderClassName. The other keys go to
     * the property loader unprefixed.
     */
    public static final String PROPERTYLOADER_CLASSNAME = ".requestedPropertyLoaderClassName";

    public static final String PREPROCESS_CLASSNAME = ".requestedPreprocessClassName";

    public static final String POSTPROCESS_CLASSNAME = ".requestedPostprocessClassName";

    public static final String PROCESS_THREAD_PRIORITY = ".requestedTheadPriority";
    public static final String MAXIMUM_AFTER_PROCESS_RETRIES = ".requestedMaximumAfterProcessRetries";
    public static final String INITIAL_QUERY_TIMEOUT = ".requestedInitialQueryTimeout";

    public static final String PAGE_SIZE_POLICY = ".requestedPageSize";
    public static final int DEFAULT_THREAD_PRIORITY = 5;
    public static final int DEFAULT_AFTER_PROCESS_RETRIES = 5;
    public static final int DEFAULT_PAGE_SIZE = 3;
    public static final int DEFAULT_MAXIMUM_ATTEMPTS = 5;

    public static final String MAXIMUM_ATTEMPTS_PER_PAGE = ".requestedMaximumAttemptsPerPage";
    /**
     * Used when the property file names no loader for the batch.
     */
    public static final String DEFAULT_PROPERTY_LOADER = "com.fennomex.bankfusion.batch.process.properties.BatchPropertyLoader";
    /**
     * Fallback for the initial query timeout; the debug output labels this value in seconds.
     */
    public static final int DEFAULT_INITIAL_QUERY_TIMEOUT = 600;

    /**
     * Method loadProperties.
     * 
     * @param objectCreator
     * @param fatomContext
     */
    public void loadProperties(IBatchProcessObjectCreator objectCreator, AbstractFatomContext fatomContext) {
        // Extract the properties from the properties file:
        // - default page size
        // - maximum number of retries
        // - name of the batch property loader to use

        IBatchProcessPropertyFile propertyFile = objectCreator.getPropertyFile();
        // The file name and the support object both come from the creator, so the same file drives
        // the choice of loader and the loader's own initialise call.
        IBankFusionPropertySupport propertySupport = objectCreator.getPropertySupport();

        String batchPropertyLoaderClassName = propertySupport.getProperty(propertyFile.getPropertyFile(),
                (fatomContext.getBatchProcessName() + PROPERTYLOADER_CLASSNAME), DEFAULT_PROPERTY_LOADER);

        BankFusionClassLoader classLoader = objectCreator.getClassLoader();
        BankFusionReflectionSupport reflector = objectCreator.getReflectionSupport();

        // The loader must be created and initialised before loadProcessClass and the
        // getIntProperty calls below, since all of them read the propertyLoader field.
        propertyLoader = objectCreator.getPropertyLoader(reflector, classLoader, batchPropertyLoaderClassName);
        propertyLoader.initialise(fatomContext.getBatchProcessName(), propertyFile.getPropertyFile(), propertySupport,
                fatomContext);

        // Each loaded object is cast to its interface; a configured class that does not implement
        // it throws ClassCastException.
        preProcessClass = (IBatchPreProcess) loadProcessClass(PREPROCESS_CLASSNAME, classLoader, reflector);
        postProcessClass = (IBatchPostProcess) loadProcessClass(POSTPROCESS_CLASSNAME, classLoader, reflector);

        // Read the thread priority from the property file
        threadPriority = propertyLoader.getIntProperty(PROCESS_THREAD_PRIORITY, DEFAULT_THREAD_PRIORITY,
                Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);
        // Thread priority above is bounded by Thread.MIN_PRIORITY and Thread.MAX_PRIORITY (1 to
        // 10) with default 5. The remaining calls pass -1 as their last argument and lower bounds
        // of 0 for retries and timeout and 1 for attempts and page size.
        maximumAfterProcessRetries = propertyLoader.getIntProperty(MAXIMUM_AFTER_PROCESS_RETRIES,
                DEFAULT_AFTER_PROCESS_RETRIES, 0, -1);
        initialQueryTimeout = propertyLoader.getIntProperty(INITIAL_QUERY_TIMEOUT, DEFAULT_INITIAL_QUERY_TIMEOUT, 0, -1);
        maximumAttempts = propertyLoader.getIntProperty(MAXIMUM_ATTEMPTS_PER_PAGE, DEFAULT_MAXIMUM_ATTEMPTS, 1, -1);

        // Read the page size from the property file
        int pageSize = propertyLoader.getIntProperty(PAGE_SIZE_POLICY, DEFAULT_PAGE_SIZE, 1, -1);
        // Page size is not kept in a field; it is only written into the fatom context.
        fatomContext.setPageSize(pageSize);
        // The message is built only when debug logging is on; it reports page size, thread
        // priority, retries and timeout, but not maximumAttempts.
        if (logger.isDebugEnabled()) {
            StringBuilder debugMessage = new StringBuilder(100);
            debugMessage.append("Page size: " + pageSize);
            debugMessage.append("<");
            debugMessage.append("Thread priority: ");
            debugMessage.append(threadPriority);
            debugMessage
            .append(", Maximum number of times to re-run the batch, in order to execute failed processes: ");
            debugMessage.append(maximumAfterProcessRetries);
            debugMessage.append(", Initial query timeout, in seconds: ");
            debugMessage.append(initialQueryTimeout);
            logger.debug(debugMessage);
        }
    }

    /**
     * Method getInitialQueryTimeout.
     * 
     * @return int
     */
    public int getInitialQueryTimeout() {
        return initialQueryTimeout;
    }

    /**
     * Method getPreProcessObject.
     * 
     * @return IBatchPreProcess
     */
    public IBatchPreProcess getPreProcessObject() {
        return preProcessClass;
    }

    /**
     * Method getPostProcessObject.
     * 
     * @return IBatchPostProcess
     */
    public IBatchPostProcess getPostProcessObject() {
        return postProcessClass;
    }

    /**
     * Method getMaximumAfterProcessRetries.
     * 
     * @return int
     */
    public int getMaximumAfterProcessRetries() {
        return maximumAfterProcessRetries;
    }

    public int getMaximumAttempts() {
        return maximumAttempts;

    }

    /**
     * Method getThreadPriority.
     * 
     * @return Integer
     */
    public Integer getThreadPriority() {
        return threadPriority;
    }

    /**
     * Method getPropertyLoader.
     * 
     * @return IBatchPropertyLoader
     */
    public IBatchPropertyLoader getPropertyLoader() {
        return propertyLoader;
    }

    /**
     * Loads a process class given the property file key.
     * 
     * @param processPropertyKey
     *            String
     * @param classLoader
     *            BankFusionClassLoader
     * @param reflector
     *            BankFusionReflectionSupport
     * @return Object
     */
    private Object loadProcessClass(String processPropertyKey, BankFusionClassLoader classLoader,
            BankFusionReflectionSupport reflector) {
        String className = null;
        // Unlike the loader lookup, no default class name is given, so an unset key passes null to
        // loadClass.
        className = propertyLoader.getProperty(processPropertyKey, null);
        Class<?> clazz = classLoader.loadClass(className);
        // The configured class needs a no-argument constructor, and a new instance is created on
        // every loadProperties call.
        return reflector.getConstructorNewInstance(clazz, new Class[] {}, new Object[] {});
    }

}
