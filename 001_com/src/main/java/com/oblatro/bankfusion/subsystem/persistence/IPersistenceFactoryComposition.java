package com.oblatro.bankfusion.subsystem.persistence;

/**
 * This interface is implemented by classes that are able to store the composition of persistence factories in use by a thread.
 * 
 * It includes methods to determine which factories are active and to close them.
 */
public interface IPersistenceFactoryComposition {
    
    /**
     * The values of these attributes are used to clarify which of the factories are being referred to.
     */
    public static final int PRIVATE_FACTORY     = 0;
    /**
     * Factory types passed to isFactoryOpen, getFactory and getStackTrace, and returned by
     * getFactoryType. 0 is the private factory and 1 the public one.
     */
    public static final int PUBLIC_FACTORY      = 1;
    /**
     * Marks a value that is neither type. At -1 it lies outside the valid 0 and 1, so callers can
     * test for it before using a result as a factory type, for example before calling getFactory
     * or isFactoryOpen with it.
     */
    public static final int INVALID_FACTORY     = -1;
    
    /**
     * This constant describes how the factory summary should be formatted.
     */
    public static final String SUMMARY_TEMPLATE = "Hibernate Sessions Used : nn; Sessions Opened : nn";

    /**
     * This method is called to determine if a specific factory has been created and is currently open.
     * 
     * @param factoryType
     * @return boolean True if the factory is open
     */
    public boolean isFactoryOpen(int factoryType);
    
    /**
     * This method is called to return the IPersistenceObjectsFactory identified by the passed in factoryType.
     * 
     * @param factoryType
     */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getFactory(int factoryType);

    /**
     * This method is called to store a factory together with its stack trace.
     * 
     * @param factory
     * @param stackTrace
     */
    public void setFactoryAndStackTrace(com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory factory,
            StackTraceElement[] stackTrace);
    
    /**
     * Returns the factory type for the passed in value.
     * 
     * @param factory
     * @return int factory type
     */
    public int getFactoryType(int factory);
    
    /**
     * Closes all factories associated with this composition.
     */
    public void closeAllFactory();
    
    
    /**
     * Obtain the stack trace stored for a factory that is associated with an IPersistenceFactoryComposition.
     * 
     * @param factoryType
     * @return StacktraceElement[]
     */
    public StackTraceElement[] getStackTrace(int factoryType);
    
    /**
     * This method returns the current number of factories that are open for this thread.
     * 
     * @return int noOpenSessions
     */
    public int numberOfOpenFactories();
    
    /**
     * This method returns the number of factories used by this thread.
     * 
     * @return int numberOfSessionsUsed
     */
    public int numberOfFactoriesUsed();
    
    /**
     * Returns a summary of the state of the factories associated with an IPersistenceFactoryComposition object.
     * 
     * @return String summary
     */
    public String getSummary();
}
