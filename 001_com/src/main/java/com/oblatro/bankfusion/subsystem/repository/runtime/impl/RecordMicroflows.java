package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @see RecordMicroflowsConfig
 */
public class RecordMicroflows implements Serializable {

    /**
     * Version ID
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * List of microflows to be recorded
     */
    private ArrayList microFlowList;

    /**
     * @return microFlowList
     */
    public ArrayList getMicroFlowList() {
        return microFlowList;
    }

    /**
     * @param microFlowList the microFlowList to set
     */
    public void setMicroFlowList(ArrayList microFlowList) {
        // Stored as given. RecordMicroflowsConfig sets an empty list here when the configuration
        // cannot be read.
        this.microFlowList = microFlowList;
    }
}
