/*
 * Gives the runtime task constants interface a name in this package, adding no members.
 */
package com.fennomex.bankfusion.tasks.support;

public interface ITasksConstants extends com.oblatro.bankfusion.subsystem.task.runtime.constant.ITasksConstants {

}
