/*
 * A result holder for a batch: a success flag and a failure message, each with a getter and
 * setter.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.utils.Tracer;

public class BatchStatus implements IBatchStatus {

   public final static String cvsRevision = "$Revision: 1.3.6.1 $";
   static {
      Tracer.register( cvsRevision );
   }

   /**
    * Defaults to false until setStatus is called.
    */
   private boolean status;
   /**
    * Stays null until a failure message is set.
    */
   private String batchFailureMessage;

   public String getBatchFailureMessage() {
      return batchFailureMessage;
   }

   public void setBatchFailureMessage(String batchFailureMessage) {
      this.batchFailureMessage = batchFailureMessage;
   }

   public void setStatus(boolean status) {

      this.status = status;
   }

   public boolean getStatus() {

      return status;
   }
   
   

   /**
    * @see Object#toString()
    */
   public String toString(){

      StringBuilder objectAsString = new StringBuilder();
      // Includes only the status flag, giving for example "BatchStatus ( status: true,  )".
      objectAsString.append( "BatchStatus ( " );

      objectAsString.append("status: ").append(status).append(", ");
      objectAsString.append(" )");

      return objectAsString.toString();
   }
   
}
