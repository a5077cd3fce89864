/*
 * Converts a task's response into a TaskResponse and hands it to the scheduler service through
 * updateMFStatus. handleResponse first obtains SchedulerService from the service manager. It then
 * builds the TaskResponse from fixed keys in the parameters map, adding the response object either
 * as the microflow response or as the exception. sendMessage does nothing.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.scheduler.mbean.impl.SchedulerService;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskResponse;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerResponseHandler implements ITaskResponseHandler {

    private static final transient Log logger = LogFactory.getLog(SchedulerResponseHandler.class.getName());

    public void handleResponse(Object response, Map parameters) {
        SchedulerService schedulerService = null;
        schedulerService = getSchedularService();
        // When the service cannot be obtained, the response is dropped after a fatal log entry and
        // nothing is thrown.
        if (schedulerService == null) {
            logger.fatal("Unable to acquire Scheduler Service");
            return;
        }

        // parameters must not be null, since getTaskResponse reads from it unconditionally.
        TaskResponse taskResponse = getTaskResponse(response, parameters);

        schedulerService.updateMFStatus(taskResponse);

    }

    public void sendMessage(Object response, String destination) {

    }

    protected TaskResponse getTaskResponse(Object response, Map parameters) {

        TaskResponse taskResponse = new TaskResponse();

        // The keys are case-sensitive exactly as written, for example "Task_GROUP_ID" next to
        // "TASK_STATUS". A missing key leaves its field null, and a non-String value throws
        // ClassCastException.
        taskResponse.setBusinessProcessId((String) parameters.get("Parked_Bp_Id"));
        taskResponse.setRuntimeMFId((String) parameters.get("Parked_Mf_Id"));
        taskResponse.setStatus((String) parameters.get("TASK_STATUS"));
        taskResponse.setComments((String) parameters.get("TASK_COMMENTS"));
        taskResponse.setTaskGroupId((String) parameters.get("Task_GROUP_ID"));

        // Only a HashMap is taken as the microflow response and only an Exception as the error.
        // Any other response, such as null or a TreeMap, sets neither.
        if (response instanceof HashMap) {
            taskResponse.setMfResponse((HashMap) response);
        } else if (response instanceof Exception) {
            taskResponse.setBankFusionException((Exception) response);

        }
        // The guard avoids building this long string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("Response to the Scheduler  BusinessProcessId =" + taskResponse.getBusinessProcessId()
                    + " RuntimeMFId =" + taskResponse.getRuntimeMFId() + " Status =" + taskResponse.getStatus()
                    + " Comments =" + taskResponse.getComments() + " TaskGroupId ="
                    + taskResponse.getTaskGroupId() + " BankFusionException ="
                    + taskResponse.getBankFusionException() + " MfResponse =" + taskResponse.getMfResponse());
        }
        return taskResponse;
    }

    private SchedulerService getSchedularService() {
        SchedulerService schedulerService = null;
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // Without a service manager, null is returned and handleResponse stops after logging.
        if (sm == null) {
            logger.fatal("Unable to acquire ServiceManager");
            return null;
        }
        // The cast throws ClassCastException if the service registered under this name is not a
        // SchedulerService.
        schedulerService = (SchedulerService) sm.getServiceForName("SchedulerService");

        return schedulerService;
    }

}
