package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains which all microflows to be recorded 
 * The configuration is read from XML file conf/record/recordMicroflows.xml defined by the java bean RecordMicroflows
 * 
 */
public class RecordMicroflowsConfig {
    
    // Logger instance, initialised before the singleton so that load() can use it
    private static final transient Log LOG = LogFactory.getLog(RecordMicroflowsConfig.class.getName());
    
    // Singleton instance
    private static RecordMicroflowsConfig singleInstance = new RecordMicroflowsConfig();
    
    // Load flag
    private boolean isLoaded = false;
    
    private RecordMicroflows recordedFlows;
    /**
     * @return recordedFlows
     */
    public RecordMicroflows getRecordedFlows() {
        return recordedFlows;
    }
    
    /**
     * created the private to force Singleton access.
     */
    private RecordMicroflowsConfig() {
        // Runs once, during class initialisation, because the only instance is created in a static
        // field initialiser.
        load();
    }
    
    /**
     * Loads the contents of recordMicroflowsMapping.xml and recordMicroflows.xml
     */
    private void load() {
        if (!isLoaded) {
            String configMapping = "conf/record/recordMicroflowsMapping.xml";
            String config = "conf/record/recordMicroflows.xml";
            Object obj = null;
            try {
                // Any failure reading either file is logged and swallowed, so class initialisation
                // does not fail on a bad or missing configuration.
                obj = BankFusionCastorSupport.loadProfile(configMapping, config);
            } catch (Exception ex) {
                LOG.warn("Exception occured in Microflow recording - check the files recordMicroflowsMapping.xml and  recordMicroflows.xml in conf/record", ex);
            }
            // With no configuration the list is empty, so no microflow is recorded.
            if (obj == null) {
                recordedFlows = new RecordMicroflows();
                recordedFlows.setMicroFlowList(new ArrayList());
            } else {
                // The mapping file must produce a RecordMicroflows; any other type throws
                // ClassCastException during class initialisation.
                recordedFlows = (RecordMicroflows) obj;
            }
            isLoaded = true;
        }
    }
    /**
     * @return singleInstance
     */
    public static RecordMicroflowsConfig getInstance() {
        return singleInstance;
    }
}
