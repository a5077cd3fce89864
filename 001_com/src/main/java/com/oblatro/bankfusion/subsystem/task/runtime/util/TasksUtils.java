/*
 * Checks a task's times against the moment it was raised. It raises a business error event, tagged
 * with the task type, when the timeout or a set alert time falls before the raised time.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.util;

import com.oblatro.bankfusion.subsystem.task.runtime.eventcode.TasksEventCodes;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tasks Utils
 *
 */
public class TasksUtils {

    private static final Log LOG = LogFactory.getLog(TasksUtils.class
    .getName());

    /**
     * Validate task timesOutAt,Alert Time
     * @param task
     * 
     */
    public static void validateTask(ITask task) {
        
        // Times are compared as longs, so a timeout equal to the raised time passes.
        if (task.getTimesOutAt() < task.getRaisedAt()) {
            LOG.info("Time Out : " + task.getTimesOutAt() + "Raised At : "
                            + task.getRaisedAt());
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(TasksEventCodes.TIMEOUT_CANNOT_BE_LESS_THAN_RASIEDAT,new Object[] {task.getType()}, LOG, BankFusionThreadLocal
                   .getBankFusionEnvironment());
        }
        // The calendar is built in the default time zone, so this is the epoch only at a zero
        // offset; at UTC+1 it is -3600000 ms. An alert time equal to this value skips the alert
        // check.
        GregorianCalendar calender = new GregorianCalendar(1970, 0, 1, 0, 0, 0);
        long alertAt = calender.getTimeInMillis();
        if (task.getAlertAt() != alertAt) {
            if (task.getAlertAt() < task.getRaisedAt()) {
                LOG.info("Alert At : " + task.getAlertAt() + "Raised At : "
                                + task.getRaisedAt());
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        TasksEventCodes.ALERTAT_CANNOT_BE_LESS_THAN_RASIEDAT,new Object[] {task.getType()},  LOG,BankFusionThreadLocal
                                .getBankFusionEnvironment());
            }
        }
    }

}
