package com.oblatro.bankfusion.subsystem.task.runtime.impl;

/**
 * Option preset named "Unparked" that leads to the given next task; it sets no status or event
 * code.
 */
public class UnparkOption extends Option {

    public UnparkOption(String nextTaskName) {

        super();

        this.setName("Unparked");
        this.setNextTaskName(nextTaskName);
    }
}
