package com.fennomex.bankfusion.tasks.messaging.providers;

/**
 * A class for which this interface is implemented represents the capability of inspecting an 'ITrackableTask' 
 * and on the basis of some business rules set the various properties of ITaskMessageRecipient instances.
 * The created recipients are returned in a Collection<ITaskMessageRecipient>.
 */
public interface IRecipientsProvider extends com.oblatro.bankfusion.subsystem.task.IRecipientsProvider{
}
