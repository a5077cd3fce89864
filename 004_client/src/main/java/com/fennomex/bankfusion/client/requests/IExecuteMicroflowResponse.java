/*
 * Client-side marker type for the commander's microflow response, adding no members.
 */
package com.fennomex.bankfusion.client.requests;

public interface IExecuteMicroflowResponse extends com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse{


}
