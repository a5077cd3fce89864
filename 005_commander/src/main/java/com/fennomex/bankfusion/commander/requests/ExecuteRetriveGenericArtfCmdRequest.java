/*
 * Builds command 146, which fetches a generic artefact. It sends the artefact ID and the numeric
 * type in the request data, and turns the returned GetGenericArtefact into a response that carries
 * only its resource bytes.
 */
package com.fennomex.bankfusion.commander.requests;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.GetGenericArtefact;

import java.util.Map;

public class ExecuteRetriveGenericArtfCmdRequest extends CommanderRequest {

   private String artefactId;
   private int type;

   public ExecuteRetriveGenericArtfCmdRequest(String userId, String artefactId, String type, ICommandRequester commandRequester) {
      super(userId, commandRequester);
      this.artefactId = artefactId;
      // Integer.parseInt throws NumberFormatException for a null or non-numeric type, so bad input
      // fails at construction, before anything is sent.
      this.type = Integer.parseInt(type);
   }

   protected ICommanderResponse createCommanderResponse() {
      ExecuteRetriveGenericArtfCmdResponse resp = new ExecuteRetriveGenericArtfCmdResponse();
      // The response data must be a GetGenericArtefact, otherwise a ClassCastException is thrown
      // here.
      GetGenericArtefact genArtf = (GetGenericArtefact) getResponseData();
      resp.setResourceData((byte[]) genArtf.getResourceData());
      return resp;
   }

   public int getCommandId() {
      return 146;
   }

   protected ICommandRequest getCommandRequest() {
      ICommandRequest request = getInitialisedCommandRequest();
      Map<String, Object>  requestData = request.getData();
      requestData.put("ID", artefactId);
      // The type is stored as an autoboxed Integer under "TYPE", next to the ID string under "ID".
      requestData.put("TYPE" , type);
      return request;
   }

}
