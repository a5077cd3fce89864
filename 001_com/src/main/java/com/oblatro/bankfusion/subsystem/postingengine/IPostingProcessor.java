package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;

/**
 * Set the request messages before calling post. getResult then returns the IPostingResponse list
 * that posting produced.
 */
public interface IPostingProcessor {

    public final static String cvsRevision = "$Revision: 1.9 $";


   /**
    * Posts the messages hung off this instance (posting messages set into 
    * this using the setPostingRequestMessage() method)
    *
    * @return ArrayList - the posting response messages for the posting processor
    */
   public abstract ArrayList post(BankFusionEnvironment env);
   
   /**
    * @return ArrayList the post messages
    */
   public abstract ArrayList getPostingRequestMessage();
   
   /**
    * @param postingRequestMessage the post messages
    */
   public abstract void setPostingRequestMessage(ArrayList postingRequestMessage);
   
   /**
    * returns the ArrayList of IPostingResponse objects returned from posting
    * 
    * @return the ArrayList of IPostingResponse objects returned from posting
    */
   public abstract ArrayList getResult();

}
