/*
 * Service that creates a new PostingRouter for each posting and keeps two counters for monitoring.
 * The static blocks register the posting-engine event messages when the class loads, before any
 * instance exists. getNewInstance counts a posting in both counters, and postingComplete removes
 * it from the current count only, so the current count stays accurate only if each router handed
 * out is matched by exactly one postingComplete call.
 */
package com.oblatro.bankfusion.subsystem.postingengine.mbean.impl;

import com.oblatro.bankfusion.subsystem.postingengine.runtime.eventcode.PostingEngineEventCodes;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.postingengine.router.PostingRouter;
import com.fennomex.bankfusion.postingengine.services.IPostingEngine;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * CLASS FUNCTIONS: 
 * Implements the PostingEngineMBean and IPostingEngine. Handles instantiating new PostingRouter instances
 * 
 *
 */
public class PostingEngine extends AbstractService implements PostingEngineMBean, IPostingEngine
{

    public static final String cvsRevision = "$Revision: 1.3 $";
    
    static
    {
        Tracer.register(cvsRevision);
    }
   
   private final static transient Log logger = LogFactory.getLog(PostingEngine.class.getName());
   
   static
   {
      logger.info("Initialising Messages for PostingEngineService Subsystem..");
      BankFusionMessages.getInstance().registerEventMessageLookupHandler(PostingEngineEventCodes.getInstance());
   }
   
   /**
    * Only ever increases; currentPostings is the count of routers handed out and not yet reported
    * complete.
    */
   private int totalPostings = 0;
   private int currentPostings = 0;
    
   /*
    * Utility method used by the posting engine to instantiate a Posting Router for each new posting.
    */   
   public Object getNewInstance() {
      // When the service is not RUNNING, technical error event 11200006 is raised; if that call
      // returns, the posting is still counted and a router returned.
      if (!status.equals(ServiceStatus.RUNNING)) {
    	  TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11200006, new Object[] { "PostingEngineService" },logger);
      }
      incrementPostingCount();
      return  new PostingRouter();
      
   }
   
   /**
    * Synchronized together with postingComplete so that concurrent increments and decrements are
    * not lost.
    */
   private synchronized void incrementPostingCount() {
      totalPostings++;
      currentPostings++;
   }
   
   protected String getServiceName() {
      return "PostingEngineService";
   }
   
   
   public int getTotalPostings() {
      return totalPostings;
   }
   
   public int getCurrentPostings() {
      return currentPostings;
   }
   
   public synchronized void postingComplete() {
      currentPostings--;
   }
}
