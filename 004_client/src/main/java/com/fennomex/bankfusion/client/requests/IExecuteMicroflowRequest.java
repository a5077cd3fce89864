/*
 * Client-side marker type for the commander's microflow request, adding no members.
 */
package com.fennomex.bankfusion.client.requests;

public interface IExecuteMicroflowRequest extends com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest {

}
