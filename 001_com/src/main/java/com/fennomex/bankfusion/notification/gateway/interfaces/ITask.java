/*
 * Exposes the platform ITask interface in this package and declares no members.
 */
package com.fennomex.bankfusion.notification.gateway.interfaces;

public interface ITask extends com.oblatro.bankfusion.subsystem.task.ITask{

}
