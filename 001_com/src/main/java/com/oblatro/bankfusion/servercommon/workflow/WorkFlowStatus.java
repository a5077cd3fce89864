package com.oblatro.bankfusion.servercommon.workflow;

/**
 * This enum class represents all the possible workflow status related to a workflow
 * 
 */
public enum WorkFlowStatus {
    /**
     * Stored by name through toString, so renaming a constant changes the values written to
     * WorkFlowHistory. The recorder writes INITIAL, RUNNING and COMPLETED only.
     */
    INITIAL, RUNNING, COMPLETED, FAILED
}
