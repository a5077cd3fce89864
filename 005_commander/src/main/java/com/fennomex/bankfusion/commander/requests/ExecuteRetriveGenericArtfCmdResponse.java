/*
 * Carries the artefact bytes that ExecuteRetriveGenericArtfCmdRequest.createCommanderResponse
 * sets.
 */
package com.fennomex.bankfusion.commander.requests;

public class ExecuteRetriveGenericArtfCmdResponse extends CommanderResponse {
   private   byte[]   resourceData;

   public ExecuteRetriveGenericArtfCmdResponse(){
	   super();	   
   }

   public byte[] getResourceData() {
      return resourceData;
   }

   /**
    * Stores the array reference as given.
    */
   public void setResourceData(byte[] resourceData) {
      this.resourceData = resourceData;
   }
}
