package com.oblatro.bankfusion.subsystem.task.runtime.impl;

/**
 * This is the internal implementation of the standard notifier mechanism 
 * 
 */
public class SavedTasksUnparkNotifier extends UnparkNotifier {

    /**
     * Supplies "savedstep" as the executable step for the inherited unpark logic.
     */
    protected String getExecutableStep() {
        return "savedstep"; //$NON-NLS-1$
    }

}
