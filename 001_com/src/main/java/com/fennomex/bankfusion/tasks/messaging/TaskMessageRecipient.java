package com.fennomex.bankfusion.tasks.messaging;

/**
 * A TaskMessageRecipient represents the identification details of the person to receive a notification.<br>
 * This including all messagedetails such as e-mailaddress, pager-info, Jabber-ID .... <b>must</b> be completely contained.
 */
public class TaskMessageRecipient extends com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskMessageRecipient{
}
