package com.oblatro.bankfusion.common.runtime.eventcode;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditDetail;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects events conforming to the <code>IEvent</code> interface while running and throws them, when requested, as
 * a <code>CollectedEventsDialogException</code>. Events already thrown are remembered so that, when warnings are
 * suppressed, they are not thrown again; overridden warnings are audited instead.
 */
public class CollectedEventsImpl implements ICollectedEvents {

    public static final String CVS_REVISION = "$Revision: 1.6 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }
 
    /**
     * Serial Version id
     */
    private static final long serialVersionUID = -4607558294143669793L;

    /**
     * A collection of IEvent, collected while running.
     */
    private final Collection<IEvent> events = new CopyOnWriteArrayList<IEvent>();
    
    /**
     * A collection of IEvent, which have been thrown. This collection is reset when the clear method is called without
     * the mandatedToSuppressEvents boolean.
     */
    private final Collection<IEvent> thrownEvents = new CopyOnWriteArrayList<IEvent>();
    
    /**
     * Set, instead of throwing, when an interactive channel has only collectible information
     * events pending. Only clear resets it.
     */
    private boolean onlyInfoEventsRaised = false;
    
    /**
     * Transient, so it is null after deserialization; getAuditService looks the service up again
     * on first use.
     */
    private transient IAuditService auditService;
    /**
     * Holds a "Warning_<event number>" key for each warning already audited. Because clear(true)
     * keeps it, each warning is audited once until clear(false).
     */
    private final List warningEventsList = new ArrayList();
    
    /**
     * @see com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents#clear(boolean)
     */
    public void clear(boolean mandatedToSuppressEvents) {
        getEvents().clear();
        // Pending events always go. The thrown-event and audited-warning records survive a
        // mandated suppression, so a later suppressing throw still recognises repeats.
        if(!mandatedToSuppressEvents){
        	warningEventsList.clear();
        	getThrownEvents().clear();
        }
        onlyInfoEventsRaised = false;
    }

    /**
     * @see com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents#remove(com.fennomex.bankfusion.events.IEvent)
     */
    public void remove(IEvent event) {
        getEvents().remove(event);
    }

    /**
     * @see com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents#addEvent(com.fennomex.bankfusion.events.IEvent)
     */
    public void addEvent(IEvent event) {
        getEvents().add(event);
    }

    /**
     * The execution point is ignored; delegates to <code>throwCollectedEventsDialogException(boolean)</code>.
     */
    public void throwCollectedEventsDialogException(int execPoint, boolean suppressWarnings) {
         throwCollectedEventsDialogException(suppressWarnings);
    }

    /**
     * Throws the collected events. Should the list of events to throw be empty, nothing is thrown.
     * Otherwise, i.e. there are events to throw, a CollectedEventsDialogException is created and filled before being thrown.
     * 
     * @param suppressWarnings -
     *            if true, only throw those events which have not been thrown previously, and throw all events if false
     */
    public void throwCollectedEventsDialogException(boolean suppressWarnings) {
        // if there are no events to throw, returns silently
        if (getEvents().isEmpty()) {
            return;
        }       
        Collection<IEvent> throwableEvents = null;
        // if the channel is bftc or batch or uxp then create the list of events to throw from the events not yet thrown
        String channelType = getChannelType();
        // BFTC, scheduler and UXP channels get suppression handling. Any other value, including a
        // null from getChannelType, takes the headless path, since equalsIgnoreCase(null) returns
        // false.
        if (IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType)
                || IInvocationMode.SCHEDULAR_START.getSourceID().equalsIgnoreCase(channelType)
                || IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelType)) {
            throwableEvents = getThrowableEvents(suppressWarnings);
        }else{
            // else the event was raised in the headless mode, only error events are thrown.
            throwableEvents = getEventsforHeadless();
        }
        // if there are no events to throw, returns silently
        if (throwableEvents.isEmpty()) {
            // Also reached when every pending warning or information event had already been
            // thrown.
            return;
        }
        // else we have events to throw. Create an exception, fill it up, and throw it.
        if (IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType)
                || IInvocationMode.SCHEDULAR_START.getSourceID().equalsIgnoreCase(channelType)
                || IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelType)) {
        	// Collectible information events alone are not thrown. The flag tells the caller to
        	// read them through getCollectibleInfoEvents, which still finds them in events.
        	if(hasOnlyCollectibleInfoEvents(throwableEvents)){
        		onlyInfoEventsRaised = true;
        		return;
        	}
		}
        CollectedEventsDialogException collectedEventsDialogException = new CollectedEventsDialogException();
        collectedEventsDialogException
                .setTransformer("com.oblatro.bankfusion.subsystem.messaging.runtime.exception.CollectedExceptionsTransformer");
        Iterator<IEvent> iterator = throwableEvents.iterator();
        IEvent event = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            // Types run 1 error, 2 warning, 3 information, so the index is zero-based: an error
            // goes to slot 0 and a warning to slot 1.
            collectedEventsDialogException.addObject(event, event.getType() - 1);
        }
        throw collectedEventsDialogException;
    }

    /**
     * Retrieves all the events that are to be thrown.
     * 
     * @return a <code>Collection</code> of events; when suppressing warnings, those that had not been already thrown
     *         (errors are always included)
     */
    private Collection<IEvent> getThrowableEvents(boolean suppressWarnings) {
        // If not suppressing warnings, then all events are throwable.
        if (!suppressWarnings) {
            // Everything pending is recorded as thrown, so a later suppressing call skips the same
            // warnings and information events. The live events collection is returned, not a copy.
            getThrownEvents().addAll(getEvents());
            // Return the collected events.
            return getEvents();
        }

        Collection<IEvent> throwableEvents = new ArrayList<IEvent>();
        Iterator<IEvent> iterator = getEvents().iterator();
        IEvent event = null;
        BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        IAuditService auditService = getAuditService(); 

        // One audit entry gathers a detail for each newly overridden warning. It is written only
        // when nothing ends up thrown.
        IDefaultAuditEntry entry = DefaultAuditEntry.create(env);
        entry.setCategoryName("EventOverrides");
        entry.setEventType("WARNING"); //$NON-NLS-1$
        entry.setMfId(BankFusionThreadLocal.getMFId());
        entry.setRuntimeMfId(BankFusionThreadLocal.getRuntimeMFId());
        
        int warningCount = 0;
        while (iterator.hasNext()) {
            event = iterator.next();
            // a non-error event already thrown is skipped; an overridden warning is audited.
            if ((event.getType() != 1)
                    && hasBeenThrown(event)) {
                if (event.getType() == 2) {               
                    warningCount = auditWarningsIfOverridden(event, entry,
                            warningCount);
                }// end if
                continue;
            }// end if
            // Add this event to the list of thrown events
            getThrownEvents().add(event);
            throwableEvents.add(event);
        }// end while
        
        // Every remaining event was a repeat and at least one warning was new to the audit, so the
        // events are dropped and the override is audited. With no new warning, nothing is audited
        // and the events stay pending.
        if (throwableEvents.isEmpty() && (warningCount > 0)) {
            //clear the collectedEvents and audit entry
            getEvents().clear();
            auditService.audit(entry);
            // Load the custom audit by performing the custom Audit as per application.properties or bankfusion.propertiess.
            performCustomAudit(entry);
        }
        
        return throwableEvents;
    }

    /**
     * This method creates the custom audit factory and passes the audit entry to the configured custom audit.
     * @param entry
     */
    public void performCustomAudit(IDefaultAuditEntry entry){
        // A new factory is made per call, so the configured class is looked up and instantiated on
        // every audit.
        CustomAuditFactory customAuditFactory = new CustomAuditFactory();
        customAuditFactory.getCustomAudit().performAudit(entry);
    }

    private int auditWarningsIfOverridden(IEvent event, IDefaultAuditEntry entry,
            int warningCount) {
        List warningList = warningEventsList;
        // Warnings are matched by event number only; for example, two events numbered 40 share the
        // key "Warning_40" and are audited once.
        String newWarning = new StringBuilder("Warning_").append(event.getEventNumber()).toString();// $NON-NLS-1$
        boolean addAuditDetail = true;
        for (int i = 0; i < warningList.size(); i++) {
            String warningName = (String) warningList.get(i);
            if (warningName.equals(newWarning)) {
                addAuditDetail = false;
                break;
            }
        }
        if (addAuditDetail) {
            warningList.add(newWarning);
            // Only warnings not yet recorded are counted, so the caller can tell whether this pass
            // added any audit detail.
            warningCount++;
            AuditDetail detail = new AuditDetail(
                                        newWarning,
                                        event.getMessage());
            entry.addDetail(detail);
        }
        return warningCount;
    }

    /**
     * Returns all collected events.
     * 
     * @return the collected events
     */
    public Collection<IEvent> getEvents() {
        return events;
    }

    /**
     * Returns the thrownEvents
     * 
     * @return thrownEvents
     */
    private Collection<IEvent> getThrownEvents() {
        return thrownEvents;
    }

    /**
     * Returns true if the <code>event</code> given to the method call is contained in <code>thrownEvents</code>, and
     * false otherwise
     * 
     * @param event -
     *            an event as defined by IEvent
     * @return true if the <code>event</code> is found in the thrownEvents collection, and false otherwise
     */
    private boolean hasBeenThrown(IEvent event) {
    	Iterator<IEvent> iterator = getThrownEvents().iterator();
        IEvent thrownEvent = null;
        while (iterator.hasNext()) {
            thrownEvent = iterator.next();
            // Matching uses IEvent.equals rather than the event number.
            if (event.equals(thrownEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * To retrieve throwable events, to be returned to the caller, headless. Only error events are included.
     * @return
     */
    private Collection<IEvent> getEventsforHeadless() {
        // In headless mode, warnings and information events are left out and are not recorded as
        // thrown.
        Collection<IEvent> throwableEvents = new ArrayList<IEvent>();
        Iterator<IEvent> iterator = getEvents().iterator();
        IEvent event = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            if (event.getType() == 1) {
                // Add this event to the list of thrown events
                getThrownEvents().add(event);
                throwableEvents.add(event);
            }
        }  
        return throwableEvents;
    }

    private String getChannelType(){
        String channel = BankFusionThreadLocal.getChannel();
        // When the thread channel is missing or blank, the channel type of the task group for the
        // runtime MF id is used instead. The result can still be null.
        if(channel == null || "".equals(channel.trim())){//$NON-NLS-1$
            IBOTaskGroup taskGroup = null;
            ITasksPersistenceHelper tasksPersistenceHelper = new TasksPersistenceHelper();                               
            String runtimeMFId = BankFusionThreadLocal.getRuntimeMFId();
            if(runtimeMFId != null && !runtimeMFId.equalsIgnoreCase("")){//$NON-NLS-1$
                taskGroup = tasksPersistenceHelper.getTaskGroupbyMfId(runtimeMFId);
            }
            if(taskGroup != null)
                channel = taskGroup.getF_CHANNELTYPE();
        }
        return channel;
    }
    
    private boolean hasOnlyCollectibleInfoEvents(Collection<IEvent> throwableEvents){
    	if(throwableEvents == null || throwableEvents.isEmpty()){
    		return false;
    	}
    	boolean hasOnlyCollectibleInfoEvents = true;
        Iterator<IEvent> iterator = throwableEvents.iterator();
        IEvent event = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            // Any non-collectible event, error or warning rules out the information-only case. An
            // empty or null collection also returns false.
            if(event.getCollectible() == 0 || event.getType() == 1
            		|| event.getType() == 2){
            	hasOnlyCollectibleInfoEvents = false;
            	break;
            }
        }  
    	
    	return hasOnlyCollectibleInfoEvents;
    }
    
    public EvtCollection getCollectibleInfoEvents(){
    	EvtCollection infoEventsCollection = new EvtCollection();
    	// Reads every pending event, whether or not it has been thrown.
    	Collection<IEvent> throwableEvents = getEvents();
    	if(throwableEvents == null || throwableEvents.isEmpty()){
    		return infoEventsCollection;
    	}
    	EventTransformer eventTransformer = new EventTransformer();
        Iterator<IEvent> iterator = throwableEvents.iterator();
        IEvent event = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            // Requires a collectible value of exactly 1 and the information type.
            if(event.getCollectible() == 1
            		&& event.getType() == 3){
            	infoEventsCollection.addEvent(eventTransformer.getComplexTypeEventObject(event));
            }
        }  
    	
    	return infoEventsCollection;
    }

    public boolean isOnlyInfoEventsRaised() {
    	return onlyInfoEventsRaised;
    }

	private IAuditService getAuditService() {
        // A service set through setAuditService is kept; otherwise it is looked up on first use
        // and again after deserialization.
        if (auditService == null){
        	auditService = (IAuditService)ServiceManager.getService("AuditService");
        }
		return auditService;
	}

	public void setAuditService(IAuditService auditService) {
		this.auditService = auditService;
	}
}
