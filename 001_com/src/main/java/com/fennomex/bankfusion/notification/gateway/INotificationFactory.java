/*
 * Exposes the platform INotificationFactory in this package, adding a revision constant.
 */
package com.fennomex.bankfusion.notification.gateway;

public interface INotificationFactory extends com.oblatro.bankfusion.subsystem.task.INotificationFactory {
	public static final String cvsRevision = "$Revision: 1.2 $";
}
