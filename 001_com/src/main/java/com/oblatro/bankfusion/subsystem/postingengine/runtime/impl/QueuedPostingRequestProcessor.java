/*
 * Takes the messages handed to it through setPostingRequestMessage, so that setter must run before
 * post. For each message it stores the message through the thread's persistence factory, schedules
 * a posting item on the "POIH" queue due 30 seconds after the business date-time, and records a
 * success response. Those responses are read through getResult, since post itself returns a new
 * empty list.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class processes all the posting requests queued for an account and puts them in the POIH scheduler.
 */
public class QueuedPostingRequestProcessor implements IPostingProcessor {
    
    public static final String cvsRevision  = "$Revision: 1.12 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger   = LogFactory.getLog(QueuedPostingRequestProcessor.class.getName());
    
    /**
     * Holds the caller's list itself, not a copy.
     */
    private ArrayList postMessage;
    /**
     * Null until post runs, then rebuilt on each call.
     */
    private ArrayList result;
    
    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor#post(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public ArrayList post(BankFusionEnvironment env) {
        String messageID= "";
        result = new ArrayList(postMessage.size());
        Iterator itr = postMessage.iterator();
        IPostingMessage pm = null;
        IPostingItem postingItem = null;
        IPostingResponse prm = null;
        // The scheduler manager is created once per post call and reused for every message in the
        // list.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ISchedulerManager schedulerManager = (ISchedulerManager) ((ISchedulerService) sm
				.getServiceForName("SchedulerService")).getNewInstance();
        // The subsystem factory fetched with 113 is cast to ISchedulerFactory and supplies a fresh
        // posting item for each message.
        ISchedulerFactory factory = (ISchedulerFactory) SubsystemFactory
        .getInstance().getSubsystemFactory(113);
        while (itr.hasNext()) {
            pm = (IPostingMessage)itr.next();
            messageID = pm.getMessageID();
            // The message is persisted under its BO name before scheduling; the return value is
            // not used, and the scheduled item carries only the message ID and BO name.
            getFactory().create(pm.getBOName(), pm);
          
            postingItem = factory.getPostingItem();
            // 30000 ms is 30 seconds, so a business time of 10:00:00 gives a start time of
            // 10:00:30.
            postingItem.setStartDateTime(new Date(SystemInformationManager.getInstance().getBFBusinessDateTime().getTime() + 30000));
            
            if (logger.isInfoEnabled()) {
				logger.info(new StringBuilder().append(
						"Message ID : ").append(messageID).toString());
			}
            postingItem.setPostingMsgID(messageID);
            postingItem.setPostingMsgBOName(pm.getBOName());
			
			/*
			 * Posting type is always set to the default (day) type.
			 */
			
			postingItem.setPostingType("D");
            
            // If scheduling throws, the loop stops and later messages get neither a scheduled item
            // nor a response.
            schedulerManager.scheduleItem(postingItem,"POIH",env);
            
            //add success at this point
            prm = new com.fennomex.bankfusion.postingengine.router.PostingResponse();
            // Status 0 with "Success" is recorded as soon as the item is scheduled, before the
            // scheduled item has run.
            com.fennomex.bankfusion.postingengine.core.PostingEngineHelper.populatePostingResponse(prm,pm,0,"Success");
            result.add(prm);
        }
        // PostingSequencer reads the responses through getResult, not this return value.
        return new ArrayList();
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor#getPostingRequestMessage()
     */
    public ArrayList getPostingRequestMessage() {
      return postMessage;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor#setPostingRequestMessage(java.util.ArrayList)
     */
    public void setPostingRequestMessage(ArrayList requestMessages) {
        postMessage = requestMessages;
    }

    /*
     * @see com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor#getResult()
     */
    public ArrayList getResult() {
        return result;
    }
    
    /**
     * Looks up the persistence factory bound to the current thread, once for each message.
     */
    private IPersistenceObjectsFactory getFactory(){
        return BankFusionThreadLocal.getPersistanceFactory();
      }
   
}
