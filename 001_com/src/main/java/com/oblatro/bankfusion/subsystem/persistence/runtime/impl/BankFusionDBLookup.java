/*
 * Looks up event-code message text in the database, with an optional cache in front for runtime
 * messages, and reports whether an event code has error severity. getEventMessage tries a
 * locale-specific message first and then the event code's plain description. It caches each
 * result, using an empty string to mark a miss, so repeated lookups skip the database. The cache
 * service is resolved once when the class loads and is shared by all instances. Each database call
 * takes a private persistence factory from the running persistence service and closes its session
 * in a finally block, though isErrorMessage can use an injected factory instead.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.AbstractMessageLookup;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCodeMessage;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is implementation of Message lookup It perform messages retrieval from
 * Database, caching the results when a cache service is available
 */
public class BankFusionDBLookup extends AbstractMessageLookup {

    public static final String CVS_REVISION = "$Revision: 1.4 $";
    private static final transient Log LOG;
    /**
     * The severity code that isErrorMessage treats as an error, compared ignoring case.
     */
    private static final String ERROR_SEVERITY = "E";
    /**
     * Set through setPersistenceFactory and used only by isErrorMessage, which falls back to a
     * private factory while this is null.
     */
    private IPersistenceObjectsFactory persistenceFactory = null;
    /**
     * Shared by all instances. It stays null when the service lookup failed, which turns every
     * cache read into a miss and every cache write into a no-op.
     */
    private static ICacheService cache;
    static {
        Tracer.register(CVS_REVISION);
        LOG = LogFactory.getLog(BankFusionDBLookup.class.getName());
        getCacheService();
    }

    /**
     * Called only from the static initializer, so the lookup runs once per class load. Only a
     * BankFusionException is caught and treated as a disabled cache.
     */
    private static void getCacheService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        try {
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");

        } catch (BankFusionException e) {
            LOG.info("Cache Service is disable");
            cache = null;
        }

    }

    /**
     * provides the message from Database based eventCode
     */
    @Override
    public String getEventMessage(int messageNumber, Locale locale, boolean isToGetRuntimeMessage) {
        // When the thread has a user locale, it overrides the argument. Otherwise the argument
        // must be non-null, because its text goes into the cache key and the query.
        String returnMessage = null;
        Locale userLocale = BankFusionThreadLocal.getUserLocale();
        if (userLocale != null) {
            locale = userLocale;
        }
        // Check if locale key exists in cache
        returnMessage = getMessageFromCache(Integer.toString(messageNumber) + locale.toString(), isToGetRuntimeMessage);
        // Cache keys join the number and locale text, so 1234 with en_GB gives "1234en_GB", while
        // "1234" alone holds the description fallback. An empty value under the locale key means
        // the locale row is already known to be missing, so the number-only key is tried next. Any
        // non-null value found there, even an empty one, is returned.
        if (null != returnMessage && !returnMessage.equals("")) {
            return returnMessage;
        }  else if(null != returnMessage && returnMessage.equals("")){// event code exists and does not exist
                                                                      // for locale
            returnMessage = getMessageFromCache(Integer.toString(messageNumber), isToGetRuntimeMessage);
            if (returnMessage != null) {
                return returnMessage;
            }
        }
        // Reached on a full cache miss, when caching is off, or for design-time messages, which
        // are never cached. The private factory opened here is closed in the finally block on
        // every path.
        IPersistenceObjectsFactory factory = getPrivateFactory();

        ArrayList params = new ArrayList();

        try {

            Iterator iterator = null;
            // This is null unless the locale key held the empty marker, so the locale query is
            // skipped only when that row is known to be missing.
            if (returnMessage == null) {
                params.add(Integer.valueOf(messageNumber));
                params.add(locale.toString());
                iterator = factory.findByQuery("EventCodeMessage",
                    "WHERE f_EVENTCODEID = (Select boID From EventCode Where f_EVENTCODENUMBER = ?) AND f_LOCALE = ?", params, 1, true);

                IBOEventCodeMessage boEventCodeMessage = null;
                if (iterator.hasNext()) {
                    boEventCodeMessage = (IBOEventCodeMessage) iterator.next();
                    if (isToGetRuntimeMessage) {
                        returnMessage = boEventCodeMessage.getF_RUNTIMEMESSAGE();
                    } else {
                        returnMessage = boEventCodeMessage.getF_DESIGNTIMEMESSAGE();
                    }
                    // A null or empty message text falls back to the row's event code ID.
                    if (returnMessage == null || returnMessage.length() == 0) {
                        returnMessage = boEventCodeMessage.getF_EVENTCODEID();
                    }

                    putIntoCache(Integer.toString(messageNumber) + locale.toString(), isToGetRuntimeMessage, returnMessage);

                    return returnMessage;
                } else {
                    // Records the locale miss as an empty string, so later calls go straight to
                    // the number-only key.
                    putIntoCache(Integer.toString(messageNumber) + locale.toString(), isToGetRuntimeMessage, "");
                }
            }
            // In case no locale description available, fetch direct description from EventCode
            params.clear();
            params.add(Integer.valueOf(messageNumber));
            iterator = factory.findByQuery("EventCode", "WHERE f_EVENTCODENUMBER = ?", params, 1, false);
            IBOEventCode boEventCode = null;
            if (iterator.hasNext()) {
                boEventCode = (IBOEventCode) iterator.next();
                returnMessage = boEventCode.getF_DESCRIPTION();
                putIntoCache(Integer.toString(messageNumber), isToGetRuntimeMessage, returnMessage);
                return returnMessage;
            } else {
                // The event code itself is unknown. The empty marker is cached and the method
                // returns an empty string.
                putIntoCache(Integer.toString(messageNumber), isToGetRuntimeMessage, "");
            }

        } finally {
            factory.closePrivateSession();
        }
        return "";
    }

    /**
     * Reads a cached message; only runtime messages are cached.
     * 
     * @param key
     * @param isToGetRuntimeMessage
     * @return the cached message, or null if none
     */
    private String getMessageFromCache(String key, boolean isToGetRuntimeMessage) {
        // Returns null whenever caching is off or the message is design-time, so callers treat
        // those cases as a miss.
        String toReturn = null;
        if (cache != null && isToGetRuntimeMessage) {
            toReturn = (String) cache.getCacheObject("bfNonReplicationCache", key, "EventCodesType");
            if (toReturn != null) {
                return toReturn;
            }
        }
        return toReturn;
    }

    /**
     * Finds the message row by event code ID rather than by number and returns the first match, or
     * null when none exists. The private session is closed either way.
     */
    public IBOEventCodeMessage getDescriptionForEventCode(String eventCode) {
        IBOEventCodeMessage boEventCode = null;
        IPersistenceObjectsFactory factory = getPrivateFactory();

        ArrayList params = new ArrayList();
        params.add(eventCode);
        Iterator iterator = null;

        try {
            iterator = factory.findByQuery("EventCodeMessage", "WHERE f_EVENTCODEID = ?", params, 1, false);

            if (iterator.hasNext()) {
                boEventCode = (IBOEventCodeMessage) iterator.next();
            }
        } finally {
            factory.closePrivateSession();
        }

        return boEventCode;
    }

    /**
     * Caches a message; only runtime messages are cached.
     * 
     * @param key
     * @param isToGetRuntimeMessage
     * @param returnMessage
     */
    private void putIntoCache(String key, boolean isToGetRuntimeMessage, String returnMessage) {
        // Design-time messages and calls made without a cache service are not stored.
        if (isToGetRuntimeMessage && cache != null) {
            cache.putCacheObject("bfNonReplicationCache", key, "EventCodesType", returnMessage);

        }
    }

    /**
     * @return a private persistence factory, if the persistence service is running
     */
    private IPersistenceObjectsFactory getPrivateFactory() {
        // Throws a RuntimeException unless the service reports the RUNNING status, so message
        // lookups cannot run before persistence has started.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        Service service = (Service) persistenceService;
        if (!ServiceStatus.RUNNING.toString().equals(service.getStatus())) {
            throw new RuntimeException(
                    "Persistence service is not started. Can not fetch messages from database.");
        }
        return persistenceService.getPrivatePersistenceFactory(true);
    }

    /**
     * @param messageNumber
     * @return true if the event code has error severity
     */
    public boolean isErrorMessage(int messageNumber) {
        // Returns true only when an event code with this number exists and its severity equals "E"
        // ignoring case. A missing row or a null severity gives false.
        IPersistenceObjectsFactory factory = null;
        boolean isErrMessage = false;
        ArrayList params = new ArrayList(1);

        if (this.persistenceFactory == null) {
            factory = getPrivateFactory();
        } else {
            factory = this.persistenceFactory;
        }

        try {
            IBOEventCode boEventCode = null;
            params.add(Integer.valueOf(messageNumber));
            Iterator iterator = factory.findByQuery("EventCode", "WHERE f_EVENTCODENUMBER = ?", params, 1, true);

            if (iterator != null) {

                if (iterator.hasNext()) {
                    boEventCode = (IBOEventCode) iterator.next();
                    String msgErrorSeverity = boEventCode.getF_SEVERITY();

                    if (msgErrorSeverity != null && ERROR_SEVERITY.equalsIgnoreCase(msgErrorSeverity)) {
                        isErrMessage = true;
                    }
                }
            }

        } finally {
            // Only a private factory's session is closed here; an injected non-private factory is
            // left open for its owner.
            if (factory.isPrivate()) {
                factory.closePrivateSession();
            }
        }

        return isErrMessage;
    }

    /**
     * setting persistence factory
     * 
     * @param persistenceFactory
     *        factory
     */
    public void setPersistenceFactory(IPersistenceObjectsFactory persistenceFactory) {
        this.persistenceFactory = persistenceFactory;
    }
}
