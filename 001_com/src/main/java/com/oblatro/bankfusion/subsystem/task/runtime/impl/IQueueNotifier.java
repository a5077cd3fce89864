/*
 * Declares one operation that maps a task message string to the string used for a queue
 * notification.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

public interface IQueueNotifier {

    public String transformMessage(String taskMessage);
    
}
