package com.oblatro.bankfusion.common.runtime.eventcode;

import bf.com.oblatro.bankfusion.attributes.BFCurrencyAmount;
import bf.com.oblatro.bf.attributes.Event;
import bf.com.oblatro.bf.attributes.EventParam;
import bf.com.oblatro.bf.attributes.EventParams;
import bf.com.oblatro.bf.attributes.EvtCollection;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.oblatro.bankfusion.bftc.calendar.BFPersianCalendar;
import com.oblatro.bankfusion.common.IBankFusionMessages;
import com.oblatro.bankfusion.common.eventcode.EventHolder;
import com.oblatro.bankfusion.common.util.BankFusionBundleSupport;
import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.HandleableException;
import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.events.WarningEvent;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.CurrencyFormatter;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.localisation.DateFormatter;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Raises business events, which are logged and collected in the microflow manager, and validation events, which are logged and collected on the current
 * thread.
 */
public class BusinessEventSupport {
    /**
     * Created lazily in getInstance and shared by every caller, so injected collaborators and
     * eventCount are shared as well.
     */
    private static BusinessEventSupport businessEvtSupport = null;
    private final static transient Log LOG = LogFactory.getLog(BusinessEventSupport.class.getName());

    private IBankFusionMessages messages = null;
    private IBOEventCode injectedEventCode = null;
    private transient IMFManager injectedMfManager = null;
    private BankFusionEventSupport bfEventSupport = null;
    private IEvent injectedEvent;
    /**
     * Counts business events only; validation events never increment it. Increments are
     * synchronized.
     */
    private long eventCount = 0;
    /**
     * Static, and filled by the first successful lookup in getCacheService. It stays null while
     * that lookup fails, so each later call tries again.
     */
    private static ICacheService cache;

    /**
     * Returns the shared instance of BusinessEventSupport
     * 
     * @return the shared instance of BusinessEventSupport
     */
    public synchronized static BusinessEventSupport getInstance() {
        // The check and the creation run under the class lock, so concurrent first calls still get
        // one instance.
        if (businessEvtSupport == null) {
            businessEvtSupport = new BusinessEventSupport();
        }
        return businessEvtSupport;
    }

    /**
     * Raises an event with error severity. The event number is to match a known event in EventCode list, the details provide message
     * substitution variables. The event is logged and collected.
     * 
     * @param eventCodeNumber
     *            event number that matches known event in EventCode list.
     * @param details
     *            a list of values representing parameter substitution variables. Can be null.
     * @param log
     *            a log for the event to be recorded in.
     * @param environment
     *            a BankFusion environment used to check for already raised handleable events.
     * 
     * @throws HandleableException
     *             thrown if the event code is handleable and the environment already contains the same event number and severity.
     * 
     */
    public void raiseBusinessErrorEvent(int eventCodeNumber, Object[] details, Log log, BankFusionEnvironment environment) {
        raiseBusinessEvent(eventCodeNumber, EventHolder.EventSeverity.Error.getSeverityString(), details, log, environment);
    }

    /**
     * Raises an event with warning severity. The event number is to match a known event in EventCode list, the details provide message
     * substitution variables. The event is logged and collected.
     * 
     * @param eventCodeNumber
     *            event number that matches known event in EventCode list.
     * @param details
     *            a list of values representing parameter substitution variables. Can be null.
     * @param log
     *            a log for the event to be recorded in.
     * @param environment
     *            a BankFusion environment used to check for already raised handleable events.
     * 
     * @throws HandleableException
     *             thrown if the event code is handleable and the environment already contains the same event number and severity.
     * 
     */
    public void raiseBusinessWarningEvent(int eventCodeNumber, Object[] details, Log log, BankFusionEnvironment environment) {
        raiseBusinessEvent(eventCodeNumber, EventHolder.EventSeverity.Warning.getSeverityString(), details, log, environment);
    }

    /**
     * Raises an event with info severity. The event number is to match a known event in EventCode list, the details provide message
     * substitution variables. The event is logged and collected.
     * 
     * @param eventCodeNumber
     *            event number that matches known event in EventCode list.
     * @param details
     *            a list of values representing parameter substitution variables. Can be null.
     * @param log
     *            a log for the event to be recorded in.
     * @param environment
     *            a BankFusion environment used to check for already raised handleable events.
     * 
     * @throws HandleableException
     *             thrown if the event code is handleable and the environment already contains the same event number and severity.
     * 
     */
    public void raiseBusinessInfoEvent(int eventCodeNumber, Object[] details, Log log, BankFusionEnvironment environment) {
        raiseBusinessEvent(eventCodeNumber, EventHolder.EventSeverity.Info.getSeverityString(), details, log, environment);
    }

    /**
     * Throws only when both hold: the environment already has the same number and severity, and
     * F_HANDLEABLE is 1. The caller has already collected the event, so it is removed first.
     */
    private void handleIfHandleable(EventHolder eventHolder, BankFusionEnvironment environment, IEvent event, IBOEventCode boEventCode) {
        // If the event has already been raised and is handleable, raise the handleable exception.
        if (environment.containsHandleableEvent(eventHolder) && isHandleable(boEventCode)) {
            // do not keep it in the mf, as it is already there
            getMfManager(environment).removeEvent(event);

            throw new HandleableException(eventHolder, event.getMessage()); // create
                                                                            // handleable
                                                                            // exception
        }
    }

    /**
     * Raises an event with the severity configured for the event code.
     * 
     * @param eventCodeNumber
     * @param details
     * @param log
     * @param environment
     */
    public void raiseBusinessEvent(int eventCodeNumber, Object[] details, Log log, BankFusionEnvironment environment) {
        // An empty severity makes the private overload use the event code's F_SEVERITY.
        raiseBusinessEvent(eventCodeNumber, "", details, log, environment);
    }
    
	/*
	 * Raises a validation event based on the event code number, severity and
	 * parameters passed. The severity is not checked here; if it is empty the
	 * severity of the event code is used.
	 */
    public void raiseBusinessValidationEvent(int eventCodeNumber, String eventSeverity, EventParams evtParams, Log log, BankFusionEnvironment environment) {
        // The environment argument is not used; this behaves exactly like the four-argument
        // overload.
        raiseValidationEvent(eventCodeNumber, EventHolder.EventSeverity.fromString(eventSeverity), evtParams, log);
    }
    
	/*
	 * Raises a validation event without an environment.
	 */
	public void raiseBusinessValidationEvent(int eventCodeNumber, String eventSeverity, EventParams evtParams, Log log) {
		raiseValidationEvent(eventCodeNumber, EventHolder.EventSeverity
				.fromString(eventSeverity), evtParams, log);
	}

    // When raising a technical event, we must not be in a microflow
    private boolean microflowIsBeingExecuted(BankFusionEnvironment environment) {
        // With no environment, the technical event is raised.
        if (environment == null) {
            return false;
        }
        String runtimeMicroflowId = BankFusionThreadLocal.getRuntimeMFId();
        if (runtimeMicroflowId == null) {
            return false;
        }
        // An empty microflow id counts the same as no id: not in a microflow.
        if (runtimeMicroflowId.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing while a microflow is running. It sees the severity as passed in, which is the
     * empty string for the four-argument overload.
     */
    private void raiseTechnicalEventIfNecessary(int eventCodeNumber, String severity, Object[] details, Log log, BankFusionEnvironment environment) {
        if (microflowIsBeingExecuted(environment)) {
            return;
        }

        if (severity.equals(EventHolder.EventSeverity.Info.getSeverityString()))
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(eventCodeNumber, details, log);
        else if (severity.equals(EventHolder.EventSeverity.Warning.getSeverityString()))
            TechnicalEventSupport.getInstance().raiseTechnicalWarningEvent(eventCodeNumber, details, log);
        else
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCodeNumber, details, log);
    }

    /**
     * The order matters. The event is logged and collected first, then the handleable check runs,
     * then the interruption check. Both checks remove the collected event before an exception
     * leaves, so a raise that throws leaves no event in the microflow manager.
     */
    private void raiseBusinessEvent(int eventCodeNumber, String severity, Object[] details, Log log, BankFusionEnvironment environment) {

        raiseTechnicalEventIfNecessary(eventCodeNumber, severity, details, log, environment);

        IBOEventCode boEventCode = getEventCode(eventCodeNumber);
        // Empty means the event code's configured severity applies.
        if (severity.length() == 0)
            severity = boEventCode.getF_SEVERITY();
        IEvent event = getEvent(eventCodeNumber, boEventCode, severity, details);

        // Info events are always marked collectible
        if ((event instanceof InfoEvent)) {
            // This overrides the F_COLLECTIBLE value that getEvent copied from the event code.
            event.setCollectible(1);
        }
        // Incremented before logging, so the count includes events that later end in a
        // HandleableException or an interruption.
        incrementEventCount();
        logEvent(event, log);
        collectEvent(event, environment);
        // We need to check if we have already raised this event or not.
        // If it has been raised and it is HANDLEABLE then we raise
        // a HandleableException thus ensuring that the same Technical and Business
        // events are not raised if the UT is re-entrant.
        EventHolder eventHolder = new EventHolder(eventCodeNumber, EventHolder.EventSeverity.fromString(severity));
        handleIfHandleable(eventHolder, environment, event, boEventCode);

        // For event codes with F_COLLECTIBLE other than 1, the microflow manager gets a chance to
        // interrupt at once; collectible ones are only gathered.
        if (!isCollectible(boEventCode)) {
            try {
                getMfManager(environment).checkForInterruptions();
            } catch (BankFusionException bankFusionException) {
                // while throwing exception roll back to old state
                getMfManager(environment).removeEvent(event);
                // Rethrown unchanged, after the event has been taken back out of the microflow
                // manager.
                throw bankFusionException;

            }
        }

    }

    private void logEvent(IEvent event, Log log) {
        getBankFusionEventSupport().logEvent(event, log);
    }

    private void collectEvent(IEvent event, BankFusionEnvironment environment) {
        IMFManager mfManager = getMfManager(environment);
        mfManager.addEvent(event);
    }

    private boolean isHandleable(IBOEventCode boEventCode) {
        // Only exactly 1 counts; 0 or any other value is not handleable.
        if (boEventCode.getF_HANDLEABLE() == 1) {
            return true;
        }
        return false;
    }

    private boolean isCollectible(IBOEventCode boEventCode) {
        // Only exactly 1 counts as collectible.
        if (boEventCode.getF_COLLECTIBLE() == 1) {
            return true;
        }
        return false;
    }

    private IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        // Private factory with its own session, which the caller must close with
        // closePrivateSession.
        return persistenceService.getPrivatePersistenceFactory(true);
    }

    public IBOEventCode getEventCode(int eventCodeNumber) {
        IBOEventCode eventCode = null;

        // An injected event code replaces every lookup, whatever number is asked for.
        if (injectedEventCode != null) {
            return injectedEventCode;
        }

        // Get business obj from db.
        ArrayList parameters = new ArrayList();
        parameters.add(Integer.valueOf(eventCodeNumber));
        IPersistenceObjectsFactory ipof = getPrivateFactory();
        try {
            // If several rows share the number, only the first is used.
            Iterator eventCodes = ipof.findByQuery("EventCode", "Where f_EVENTCODENUMBER = ?", parameters, null, false).iterator();

            // With no row, technical error event 10500009 is raised, and if that call returns,
            // null is returned.
            if (eventCodes.hasNext()) {
                eventCode = (IBOEventCode) eventCodes.next();
            } else {
                // unknown event code
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500009, new String[] {}, LOG);
            }
        }

        finally {
            // Closed on every path, including when the query or the technical event throws.
            ipof.closePrivateSession();
        }

        return eventCode;
    }

    public void setInjectedEventCode(IBOEventCode injectedEventCode) {
        this.injectedEventCode = injectedEventCode;
    }

    public IMFManager getMfManager(BankFusionEnvironment environment) {
        // An injected manager overrides the one from MicroflowHelper. The environment argument is
        // never used.
        if (injectedMfManager != null) {
            return injectedMfManager;
        }
        MicroflowHelper microflowHelper = new MicroflowHelper();
        return microflowHelper.getMFManager();
    }

    public void setInjectedMfManager(IMFManager mfManager) {
        this.injectedMfManager = mfManager;
    }

    public void setBankFusionMessages(IBankFusionMessages messages) {
        this.messages = messages;
    }

    protected IBankFusionMessages getBankFusionMessages() {
        return messages;
    }

    /**
     * Returns the current count of events raised on this event support. The count is incremented every time a business event is raised.
     * 
     * @return the count of events raised.
     */
    public long getEventCount() {
        return eventCount;
    }

    /**
     * Resets any internal counters for event raising. At present there is only the number of events raised. Does not affect any events in the microFlow.
     */
    public void resetEventCount() {
        eventCount = 0;
    }

    /**
     * Increments the number of events raised.
     */
    public synchronized void incrementEventCount() {
        eventCount++;
    }

    /**
     * Sets the bank fusion base event support to be used internally.
     * 
     * @param bfEventSupport
     *            to be used as the internal version.
     */
    public void setBankFusionEventSupport(BankFusionEventSupport bfEventSupport) {
        this.bfEventSupport = bfEventSupport;
    }

    public BankFusionEventSupport getBankFusionEventSupport() {
        if (bfEventSupport == null) {
            // Falls back to the shared instance on each call without storing it.
            return BankFusionEventSupport.getInstance();
        }
        return bfEventSupport;
    }

    /**
     * set the event to be injected.
     * 
     * @param event
     */
    public void setEvent(IEvent event) {
        injectedEvent = event;
    }

    /**
     * Creates an error event with the formatted message for the given event number.
     * 
     * @param eventId
     *            String the business or technical object word
     * @param eventNumber
     *            The number of the event
     * @param details
     *            the values of variables associated with any parameterised details of the event
     */
    public IEvent getEvent(String eventId, int eventNumber, Object[] details) {
        return getEvent(eventId, eventNumber, details, EventHolder.EventSeverity.Error);
    }

    public IEvent getEvent(String eventId, int eventNumber, Object[] details, EventHolder.EventSeverity severity) {
        IEvent result;

        // An injected event skips all formatting and is returned for every number and severity.
        if (injectedEvent == null) {

            // Details are formatted by locale and calendar only when the thread has a user zone;
            // otherwise they reach the message formatter untouched.
            String zone = BankFusionThreadLocal.getUserZone();
            if (zone != null) {
                IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
                ICacheService cacheService = (ICacheService) serviceManager.getServiceForName("CacheService");
                // Map from zone system prefix to calendar name, kept in the non-replicated cache.
                // It is built from all Zone rows on first use.
                Map zoneCalendarMap = (Map) cacheService.getCacheObject("bfNonReplicationCache", "ZoneCalendarKey", "ZoneCalendarType");
                if (zoneCalendarMap == null) {
                    List<IBOZone> allZones = BankFusionThreadLocal.getPersistanceFactory().findAll("Zone", null, true);
                    if (allZones != null && !allZones.isEmpty()) {
                        Map zoneCalMap = new HashMap();
                        for (int i = 0; i < allZones.size(); i++) {
                            zoneCalMap.put(allZones.get(i).getF_SYSTEMPREFIX(), allZones.get(i).getF_CALENDAR());
                        }
                        cacheService.putCacheObject("bfNonReplicationCache", "ZoneCalendarKey", "ZoneCalendarType", zoneCalMap);
                        zoneCalendarMap = zoneCalMap;
                    }
                }
                String calendar = (String) zoneCalendarMap.get(zone);
                Calendar cal = new GregorianCalendar();
                // "ShamsiCalendar" in any case selects BFPersianCalendar. Any other non-empty name
                // is loaded as a class from com.ibm.icu.util, so "BuddhistCalendar" gives
                // com.ibm.icu.util.BuddhistCalendar. Null or empty keeps the Gregorian calendar.
                if(calendar!=null && !calendar.equalsIgnoreCase("") && calendar.equalsIgnoreCase("ShamsiCalendar"))
                {
                	cal = new BFPersianCalendar();
                }
                else if(calendar!=null && !calendar.equalsIgnoreCase(""))
                {
                	cal = (Calendar) BankFusionClassLoader.getInstance("com.ibm.icu.util."+calendar);
                }
                // Rewrites the details array in place, so both the caller's array and the event's
                // details end up holding the formatted strings.
                formatMessageParameters(details, cal,BankFusionThreadLocal.getUserLocale());
            }
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(eventNumber, details, BankFusionThreadLocal.getUserLocale(), true);

            // Anything other than Error or Info, including null, becomes a WarningEvent.
            if (severity == EventHolder.EventSeverity.Error) {
                result = new ErrorEvent(eventId, eventNumber, message, details);
            } else if (severity == EventHolder.EventSeverity.Info) {
                result = new InfoEvent(eventId, eventNumber, message, details);
            } else {
                result = new WarningEvent(eventId, eventNumber, message, details);
            }
        }

        else {
            result = injectedEvent;
        }

        return result;
    }

    /*
     * Formats the parameters in place according to the given locale and calendar. Timestamp, Date, BigDecimal, Integer, Boolean and BFCurrencyAmount values
     * are converted to strings; any other value is left unchanged, as is any value that fails to format.
     */
    @SuppressWarnings("unchecked")
    public Object[] formatMessageParameters(Object[] parameters, Calendar cal, Locale locale) {

        DateFormat dfr;
        DateFormat df;
        // The format and the bundle are fetched before the empty check, so locale lookups happen
        // even for empty input.
        NumberFormat nfr = NumberFormat.getInstance(locale);
        
        ResourceBundle bundle = BankFusionBundleSupport.getResourceBundle("commonsupport/Resource", locale);

        // A null or empty array is returned as it came.
        if (parameters == null || parameters.length == 0) {
            return parameters;
        }

        for (int i = 0; i < parameters.length; i++) {
            try {
                // Timestamp must be tested before Date because Timestamp extends java.util.Date;
                // in the other order, timestamps would lose their time part. Timestamps get a LONG
                // date with a MEDIUM time.
                if (parameters[i] instanceof Timestamp) {
                    dfr = DateFormat.getDateTimeInstance(cal, DateFormat.LONG,
                            DateFormat.MEDIUM, locale);
                    parameters[i] = dfr.format((Date)parameters[i]);
                } else if (parameters[i] instanceof Date) {
                    df = DateFormat.getDateInstance(cal, DateFormat.LONG, locale);
                    parameters[i] = df.format((Date)parameters[i]);
                } else if (parameters[i] instanceof BigDecimal) {
                    // Uses the locale's grouping and decimal marks; for example, 1234.5 in
                    // Locale.US gives "1,234.5".
                    parameters[i] = nfr.format((BigDecimal)parameters[i]).toString();
                } else if (parameters[i] instanceof Integer) {
                    parameters[i] = nfr.format((Integer)parameters[i]).toString();
                } else if (parameters[i] instanceof Boolean){
                    if ((Boolean)parameters[i]){
                        // The labels come from the commonsupport/Resource bundle keys
                        // BooleanDataType.TRUE and BooleanDataType.FALSE.
                        parameters[i] = bundle.getString("BooleanDataType.TRUE");
                    }
                    else{
                        parameters[i] = bundle.getString("BooleanDataType.FALSE");
                    }
                } else if (parameters[i] instanceof BFCurrencyAmount) {
                    // Only the amount is formatted, as a plain locale number; the currency code is
                    // not used.
                    BigDecimal bg = ((BFCurrencyAmount)parameters[i]).getCurrencyAmount();
                    parameters[i] = nfr.format(bg).toString();
                }
            }catch (Exception e) {
                // Do Nothing
            }
        }
        // The same array object that was passed in.
        return parameters;
    }

    /****************************************************************************************
     * Methods for handling Validation Events
     * 
     ***************************************************************************************/

    /**
     * Method to raise Validation Event - the event is logged and added to the validation events of the current thread
     * 
     * @param eventCodeNumber
     * @param eventSeverity
     * @param evtParams
     * @param log
     */
    private void raiseValidationEvent(int eventCodeNumber, EventHolder.EventSeverity eventSeverity, EventParams evtParams, Log log) {
        // Unlike business events, no technical event is raised, the count is not incremented, and
        // there is no handleable or interruption check. The event goes to the thread's validation
        // list instead of the microflow manager.
        IBOEventCode boEventCode = getEventCode(eventCodeNumber);

        String eventSeverityString = eventSeverity == null ? null : eventSeverity.getSeverityString();

        // A null severity, or one whose string is null or empty, falls back to the event code's
        // F_SEVERITY.
        if (eventSeverity == null || eventSeverity.getSeverityString() == null || eventSeverity.getSeverityString().length() == 0) {
            eventSeverityString = boEventCode.getF_SEVERITY();
        }

        Object[] formattedParamValues = null;

        // evtParams must not be null.
        formattedParamValues = getFormattedParams(evtParams);

        IEvent event = getEvent(eventCodeNumber, boEventCode, eventSeverityString, formattedParamValues);

        logEvent(event, log);

        collectValidationEvent(event);
    }

    /**
     * This is a helper method to create an IEvent instance
     * 
     * @param eventCodeNumber
     * @param boEventCode
     * @param eventSeverityString
     * @param formattedParamValues
     * @return the event, with the settings of the event code applied
     */
    private IEvent getEvent(int eventCodeNumber, IBOEventCode boEventCode, String eventSeverityString, Object[] formattedParamValues) {
        // The event id is the event code's BO id.
        IEvent event = getEvent(boEventCode.getBoID(), eventCodeNumber, formattedParamValues, EventHolder.EventSeverity.fromString(eventSeverityString));

        // Copy the collectible and handleable flags and the description from the event code
        event.setCollectible(boEventCode.getF_COLLECTIBLE());
        event.setHandleable(boEventCode.getF_HANDLEABLE());
        event.setDescription(boEventCode.getF_DESCRIPTION());

        return event;
    }

    /**
     * This is a helper method to handle the collectible code
     * 
     * @param event
     */
    private void collectValidationEvent(IEvent event) {
        BankFusionThreadLocal.addValidationEvent(event);
    }

    /**
     * This is a helper method to create a formatted object array of parameters based on the EventParams - evtParams
     * 
     * @param evtParams
     * @return the formatted parameter values
     */
    private Object[] getFormattedParams(EventParams evtParams) {
        // create objects
        Object[] formattedParams = new Object[evtParams.getEventParamsCount()];

        // The array is sized from the parameter count, and values are placed in enumeration order.
        Enumeration evtParamsColl = evtParams.enumerateEventParams();

        EventParam evtParam = null;
        // iterate over evtParams collection and format messages
        int count = 0;
        while (evtParamsColl.hasMoreElements()) {
            evtParam = (EventParam) evtParamsColl.nextElement();

            // look at datatype
            DataType dataType = DataType.parseString(evtParam.getDataType());
            int type = dataType.getType();
            switch (type) {
            case 10: // boolean
                if (LOG.isDebugEnabled()) {
                    LOG.debug("BOOLEAN " + evtParam.getValue());
                }
                // Parsed from toString, so only "true" in any case gives true; every other value
                // gives false.
                formattedParams[count] = Boolean.valueOf(evtParam.getValue().toString());
                break;

            case 4: // date
                if (LOG.isDebugEnabled()) {
                    LOG.debug("DATE " + evtParam.getValue());
                }
                // The value must be a java.util.Date here, and a BigDecimal for currency.
                // Otherwise a ClassCastException propagates, because nothing here catches it.
                formattedParams[count] = DateFormatter.convertDateForLocale((java.util.Date)evtParam.getValue(), evtParam.getDateFormat(), null);
                break;

            case 7: // currency
                if (LOG.isDebugEnabled()) {
                    LOG.debug("CURRENCY " + evtParam.getValue());
                }
                formattedParams[count] = CurrencyFormatter.convertCurrencyForLocale((java.math.BigDecimal)evtParam.getValue(), evtParam.getCurrencyCode(), null);
                break;

            default:
                if (LOG.isDebugEnabled()) {
                    LOG.debug("DEFAULT " + evtParam.getValue());
                }
                // Other types pass through unchanged here; getEvent may still format them by
                // locale.
                formattedParams[count] = evtParam.getValue();

            }
            count++;
        }

        return formattedParams;
    }
    
    public void raiseBusinessEvents(EvtCollection eventCollection , BankFusionEnvironment env ) {
        int eventCodeNumber = 0;
        Event eventRaised = null;
        // Events are raised one at a time, so a HandleableException or an interruption stops the
        // rest. The loop is bounded by getEventCount rather than by the array length.
        Event[] events = eventCollection.getEvent() ;
        for (int eventCount = 0; eventCount < eventCollection.getEventCount(); eventCount++ ) {
            eventRaised = events[eventCount] ;
            eventCodeNumber = eventRaised.getEventNumber();
            // Each event uses its event code's configured severity and is logged to this class's
            // LOG.
            raiseBusinessEvent(eventCodeNumber, eventRaised.getMessageParameters().getMessageParameters(), LOG, env);
            
        }
    }
    /**
     * Method to get the override severity set for an event
     * Returns null, if no over ride severity is set or no entry is found
     * */
    public String getEventRunTimeSeverity(int eventNumber){
    	// The event number as a string is the cache key, under type "EventCodeKey".
    	String eventCode=String.valueOf(eventNumber);
    	String overRideSeverity = null;
    	ICacheService cache = this.getCacheService();
        if (cache != null){
             overRideSeverity=(String)cache.getCacheObject("bfNonReplicationCache", eventCode, "EventCodeKey");     
        }
    	// Only non-empty overrides are cached, so codes without one go to the database on every
    	// call.
    	if (overRideSeverity==null) {
        	IBOEventCode eventCodeObj=this.getEventCode(eventNumber);
        	if (eventCodeObj!=null && eventCodeObj.getF_OVERIDESEVERITY()!=null && !"".equals(eventCodeObj.getF_OVERIDESEVERITY())) {
        		overRideSeverity=eventCodeObj.getF_OVERIDESEVERITY();
        		if (cache != null){
          		  this.getCacheService().putCacheObject("bfNonReplicationCache", eventCode, "EventCodeKey", overRideSeverity);
          	 }
        	 }
    	}
    	return overRideSeverity;
    }
    

    
    private ICacheService getCacheService()
    {
      // A failed lookup is logged at info level and leaves the cache null; callers treat null as
      // no cache.
      if(cache == null) {
      IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
      try{
        cache = (ICacheService)serviceManager.getServiceForName("CacheService");
      }
      catch(BankFusionException bue)
      {
        LOG.info("Cache Service is disable");
      }
      }
      return cache ;
    }

}
