package com.oblatro.bankfusion.subsystem.task;

import java.util.Map;

/**
 * Hands the outcome of a task-driven microflow back to the channel that started it (for instance
 * the scheduler, or an external system that raised the work). The handler of a channel is chosen
 * by TaskJobCallback; an external system sets its own on the thread through
 * BankFusionThreadLocal.setExternalSystemResponseHandler.
 */
public interface ITaskResponseHandler {

    /**
     * Handles the outcome of a microflow that was resumed by a task.
     * 
     * @param response
     *            the outcome: the output map of the microflow, or the exception it ended with
     * @param parameters
     *            the parameters of the job that ran the microflow (parked microflow and business
     *            process ids, task status and comments, task group id, channel type)
     */
    void handleResponse(Object response, Map parameters);

    /**
     * Sends a response to the given destination of the channel.
     * 
     * @param response
     *            the response to send
     * @param destination
     *            where to send it (the channel type of the caller)
     */
    void sendMessage(Object response, String destination);
}
