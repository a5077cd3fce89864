/*
 * Empty marker interface adding no members to ICommanderRequest; NotifyServerOfShowBackRequest
 * implements it.
 */
package com.fennomex.bankfusion.commander.requests.microflow;

import com.fennomex.bankfusion.commander.requests.ICommanderRequest;

public interface INotifyServerOfShowBackRequest extends ICommanderRequest {
}
