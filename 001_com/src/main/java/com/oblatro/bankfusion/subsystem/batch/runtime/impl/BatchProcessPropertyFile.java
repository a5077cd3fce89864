/*
 * Holds the name of the properties file that batch processing reads, in a static field shared by
 * every instance and by the static refresh method. Setting the name through any instance changes
 * it for all of them, and refresh reloads whichever file is current at that moment through
 * BankFusionPropertySupport.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * property File.
 */
public class BatchProcessPropertyFile implements IBatchProcessPropertyFile {

    /** CVS Revision. */
    public static final String CVS_REVISION = "$Revision: 1.1.4.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory.getLog(BatchProcessPropertyFile.class.getName());

    /**
     * A relative path used until setPropertyFile replaces it; it is not final because
     * setPropertyFile overwrites it for the whole class.
     */
    private static String propertyFileName = "conf/bankfusion.properties";

    /** Constructor for BatchProcessPropertyFile. */
    public BatchProcessPropertyFile() {
    }

    /**
     * Method getPropertyFile.
     * 
     * @return String
     */
    public String getPropertyFile() {
        return propertyFileName;
    }

    /**
     * Method setPropertyFile.
     * 
     * @param propertyFileName @see com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile#setPropertyFile(java.lang.String)
     */
    public void setPropertyFile(String propertyFileName) {
        BatchProcessPropertyFile.propertyFileName = propertyFileName;
    }

    /**
     * Reloads the properties of the current property file.
     */
    public static void refresh() {
        // Reloads whatever name the field holds at call time, so call it after setPropertyFile to
        // pick up the new file.
        BankFusionPropertySupport.refresh(propertyFileName);
    }
}
