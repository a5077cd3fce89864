/*
 * Runs one deferred posting message as a schedulable job. process loads the message by BO name and
 * ID through a persistence factory, marks clearing-type messages so that forward-valued entries
 * post into value, and hands a one-element list to a posting leg processor. After the processor
 * runs, its result collection is scanned for exceptions and failed responses, which are gathered
 * as events. If every gathered event carries one of two retriable numbers, a RetriableException is
 * thrown for the scheduler; otherwise the events go to throwCollectedEventsDialogException. The
 * persistence factory, posting factory and leg processor default to thread-local or subsystem
 * lookups unless set through the package-private setters.
 */
package com.fennomex.bankfusion.scheduler.posting;

import com.oblatro.bankfusion.common.runtime.eventcode.CollectedEventsImpl;
import com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents;
import com.oblatro.bankfusion.subsystem.postingengine.IPostingEngineFactory;
import com.oblatro.bankfusion.subsystem.postingengine.IPostingLegProcessor;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.ISchedulable;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.scheduler.core.ScheduledItem;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ScheduledPostingProcessor
 */
public class ScheduledPostingProcessor extends BankFusionObject implements ISchedulable {

	public static final String cvsRevision = "$Revision: 1.6 $";

	private static final transient Log logger = LogFactory.getLog(ScheduledPostingProcessor.class.getName());

	private static final long serialVersionUID = 3297680782085464850L;

	/**
	 * boName and messageID form the lookup key read by process, so they are set before it runs;
	 * messageType selects clearing behaviour, and env is passed on to the leg processor.
	 */
	private String boName;
	private String messageID;
	private String messageType;
	private BankFusionEnvironment env;
	/**
	 * These three stay null unless set through the package-private setters, and each getter
	 * prefers the set value over its default lookup.
	 */
	private IPersistenceObjectsFactory persistenceFactory;
	private IPostingEngineFactory postingFactory;
	private IPostingLegProcessor postingLegProcessor;

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Returns a new ScheduledItem on every call; nothing is cached.
	 */
	public IScheduledItem getScheduledItem() {
		return new ScheduledItem();
	}

	// nothing to validate so do nothing
	public void validate() {
		// Empty
	}

	@SuppressWarnings("rawtypes")
    public boolean process() {
		IPersistenceObjectsFactory factory = getPersistenceFactory();
		// The result is cast to IPostingMessage, so the BO named by boName has to yield that type;
		// the false argument is passed to findByPrimaryKey unchanged.
		IPostingMessage postMessage = (IPostingMessage) factory.findByPrimaryKey(this.boName,this.messageID,false);
		// Comparing constant-first keeps a null messageType from throwing; only type "C" sets
		// forward-valued-into-value, and "D" or any other value leaves the message as loaded.
		if (PostingItemHandler.MSGTYPECLEARING.equals(getMessageType())) {
			postMessage.setForwardValuedIntoValue(true);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Found Posting message in " + boName + " id " + messageID);
		}
		// postDeferred reads only the first element of this list, but passes the whole list to the
		// leg processor.
		ArrayList postMessages = new ArrayList();
		postMessages.add(postMessage);
		return postDeferred(postMessages);
	}

	/** @return true if successful, else false */
    private boolean postDeferred(ArrayList postMessages) {

        IPostingMessage pm = (IPostingMessage) postMessages.get(0);

        // Only the first message's audit logger manager is registered, and the null check covers
        // both that registration and the debug log below.
        if ( pm != null ) {
            // Register with the update audit logger manager of the message.
            registerWithUpdateLoggerManager(pm.getUpdateAuditLoggerManager());
        }

        // vectResponse is given to the leg processor as its result list and is not read again
        // here; results are read back through getResult.
        ArrayList vectResponse = new ArrayList();
        IPostingLegProcessor pl = getPostingLegProcessor(postMessages, vectResponse, this.env);

        if (logger.isDebugEnabled() && (pm != null)) {
            logger.debug("Queuing for posting " + pm.getMessageID());
        }

        // isPostingSuccessful is read before assessResponses because assessResponses may throw, in
        // which case the success flag is never returned.
        pl.run();
        //use the PostingLegProcessor success and error collections
        boolean postingWasSuccessful = pl.isPostingSuccessful();
        assessResponses(pl.getResult()) ;
        return  postingWasSuccessful;
    }

	/**
	 * Each BankFusionException adds all its events, and each failed IPostingResponse adds one
	 * ErrorEvent; other result objects are ignored. The two checks are separate ifs, so an object
	 * of both types would add through both.
	 */
	private void assessResponses(Collection<Object> responses) {
		Iterator<Object> iterator = responses.iterator();
		Object o = null;
		ICollectedEvents collectedEvents = new CollectedEventsImpl();

		while (iterator.hasNext()) {
			o = iterator.next();
			if (o instanceof BankFusionException) {
				addEvents(collectedEvents, (BankFusionException) o);
			}
			if (o instanceof IPostingResponse) {
				addEvents(collectedEvents, (IPostingResponse) o);
			}
		}
		// The retriable check runs first, so an all-retriable set reaches the scheduler as
		// RetriableException rather than through the collected-events path.
		throwRetriableException(collectedEvents);
		// throw the collected events - If there are any
		collectedEvents.throwCollectedEventsDialogException(1, false);

	}

	private void throwRetriableException(ICollectedEvents collectedEvents) {
		Collection<IEvent> events = collectedEvents.getEvents();
		// No collected events means there is nothing to retry
		if (events.size() == 0) {
			return;
		}
		Iterator<IEvent> iterator = collectedEvents.getEvents().iterator();
		IEvent event = null;
		// retriable starts true and turns false at the first non-retriable event. Otherwise
		// eventMessage and eventNumber end up holding the last event's values. For example, events
		// 10300077 then 11500135 give RetriableException(11500135, second message), while 10300077
		// followed by any other number breaks out and throws nothing here.
		boolean retriable = true;
		String eventMessage = "";
		int eventNumber = 0;
		while (iterator.hasNext()) {
			event = iterator.next();
			if (!isRetriable(event)) {
				retriable = false;
				break;
			}
			else {
				eventMessage = event.getMessage();
				eventNumber = event.getEventNumber();
			}
		}
		// eventNumber comes from an event that isRetriable accepted, so when retriable is true it
		// is one of the two numbers and one branch throws.
		if (retriable) {
			// all events are retriable, so signal the Scheduler with a retriable exception
			if (10300077 == eventNumber) {
				throw new RetriableException(10300077, eventMessage);
			}
			else if (11500135 == eventNumber) {
				throw new RetriableException(11500135, eventMessage);
			}
		}
	}

	/**
	 * Only these two event numbers count as retriable; any other number makes the whole set
	 * non-retriable.
	 */
	private boolean isRetriable(IEvent event) {
		if ((event.getEventNumber() == 10300077) || (event.getEventNumber() == 11500135)) {
			return true;
		}
		return false;
	}

	private void addEvents(ICollectedEvents collectedEvents, BankFusionException bankFusionException) {

		Iterator<IEvent> iterator = bankFusionException.getEvents().iterator();
		IEvent event = null;

		while (iterator.hasNext()) {
			event = iterator.next();
			collectedEvents.addEvent(event);
		}

	}

	private void addEvents(ICollectedEvents collectedEvents, IPostingResponse postingResponse) {
		if (!postingResponse.indicatesFailure()) {
			return; // skip, if it did not fail. If it did fail we create a new ErrorEvent
		}
		// The failed response becomes an ErrorEvent carrying its error number, message and
		// arguments, with an empty first argument.
		collectedEvents.addEvent(new ErrorEvent("", postingResponse.getErrorNumber(), postingResponse.getErrMessage(),
				postingResponse.getEventArguments()));

	}

	public void setMessageID(String newMessageID) {
		this.messageID = newMessageID;

	}

	public void setBOName(String newBOName) {
		this.boName = newBOName;

	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String string) {
		messageType = string;
	}

	public void setEnv(BankFusionEnvironment env2) {
		this.env = env2;
	}

	/**
	 * 
	 * @param manager
	 *            update audit logger manager
	 */
	private void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
		// If Transaction logging is not enabled then do not register
		if (!manager.isTransactionLoggingEnabled()) {
			return;
		}

		// Records this class's name and revision string as an update holder in the message's
		// manager.
		manager.addNewUpdateHolder(new UpdateAuditLoggerHolder(ScheduledPostingProcessor.class.getName(), cvsRevision));
	}

	/**
	 * Lists boName, messageID, messageType and env; the three factory fields are not included.
	 */
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append(this.getClass().getName() + " ( ");
		objectAsString.append("boName: " + this.boName + ", ");
		objectAsString.append("messageID: " + this.messageID + ", ");
		objectAsString.append("messageType: " + this.messageType + ", ");
		objectAsString.append("env: " + this.env + ", ");
		objectAsString.append(" )");

		return objectAsString.toString();
	}

	private IPersistenceObjectsFactory getPersistenceFactory() {
		// A set factory takes precedence; otherwise the thread's persistence factory is fetched
		// again on every call.
		if (persistenceFactory != null) {
			return persistenceFactory;
		}
		return BankFusionThreadLocal.getPersistanceFactory();
	}

	void setPersistenceFactory(IPersistenceObjectsFactory factory) {
		this.persistenceFactory = factory;
	}

	private IPostingEngineFactory getPostingFactory() {
		// With no posting factory set, the posting engine factory is fetched from SubsystemFactory
		// on each call.
		if (postingFactory != null) {
			return postingFactory;
		}
		// 112 is the posting engine subsystem id
		return (IPostingEngineFactory) SubsystemFactory.getInstance().getSubsystemFactory(112);
	}

	void setPostingFactory(IPostingEngineFactory postingFactory) {
		this.postingFactory = postingFactory;
	}

	private IPostingLegProcessor getPostingLegProcessor(ArrayList messages, ArrayList resultVector, BankFusionEnvironment env) {
		// A set leg processor is returned as it is, so the messages, result list and env given
		// here are not passed to it.
		if (postingLegProcessor != null) {
			return postingLegProcessor;
		}
		return getPostingFactory().getPostingLegProcessor(messages, resultVector, env);
	}

	void setPostingLegProcessor(IPostingLegProcessor factory) {
		this.postingLegProcessor = factory;
	}
}
