package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 *         <p/>
 *         Loads and parses the configuration file for this batch type.
 */
public interface IBatchPropertyLoader {

    /**
     * Initialise the batch properties.
     * 
     * @param propertyFileName
     * @param currentDir
     * @param propertySupport
     * @param context
     */
    public void initialise(String propertyFileName, String currentDir, IBankFusionPropertySupport propertySupport, AbstractFatomContext context);

    /**
     * Get the property stored at the specified section key pair
     * 
     * @param section
     *            The section header of the property establishing a section
     * @param key
     *            The individual property key
     * @return the property
     */
    public String getProperty(String section, String key);

    /**
     * 
     * @param propName
     * @param defaultVal
     * @param minVal
     * @param maxVal
     * @return property value
     */
    public int getIntProperty(final String propName, final int defaultVal, final int minVal, final int maxVal);

    /**
     * @param persistenceFactory
     * @return number of pages
     */
    public long getNumberOfPages(IPersistenceObjectsFactory persistenceFactory);

    /**
     * Get the configured bo cache property name
     * 
     * @return
     */
    public String getBOPropertyName();

}
