package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.events.IEvent;
import com.oblatro.bankfusion.common.AbstractMessageLookup;
import com.oblatro.bankfusion.common.BankFusionPropLookup;
import com.oblatro.bankfusion.common.util.BankFusionBundleSupport;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Looks up the message of an event number and formats it with the arguments of the event.
 * <p>
 * An event number is the subsystem id followed by a five-digit sequence. The event codes of each
 * subsystem are registered with {@link #registerEventMessageLookupHandler(IEventCodes)}; by
 * default the message of an event is the entry keyed by the event number in the message bundle
 * named by the base name of its subsystem ({@link BankFusionPropLookup}). Once the persistence
 * service runs, {@link #resetDefaultMessageLookupClass()} makes the database the first place to
 * look, the bundles being used for messages the database does not hold. The message is formatted
 * with {@link MessageFormat}, so the arguments replace {0}, {1} and so on. When no message is
 * found, the result is the event number followed by the arguments.
 */
public class BankFusionMessages {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(BankFusionMessages.class.getName());

    /**
     * The lookup class that reads messages from the database, with the property bundles as the
     * fallback. It is loaded by name, as it needs the persistence service.
     */
    private static final String DB_MESSAGE_LOOKUP_CLASS = "com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionDbPropLookup";

    private static final BankFusionMessages instance = new BankFusionMessages();

    /**
     * The registered event codes, by subsystem id.
     */
    private final Map<Integer, IEventCodes> eventCodesBySubsystem = new ConcurrentHashMap<Integer, IEventCodes>();

    /**
     * Looks messages up in the bundles of the registered subsystems.
     */
    private final BankFusionPropLookup bundleLookup = new BankFusionPropLookup();

    /**
     * The lookup asked for a message once the persistence service runs; null while only the
     * bundles are used.
     */
    private volatile AbstractMessageLookup messageLookup = null;

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static BankFusionMessages getInstance() {
        return instance;
    }

    protected BankFusionMessages() {
    }

    /**
     * Registers the event codes of a subsystem, so that the messages of its event numbers are
     * looked up in its bundle. A later registration for the same subsystem id replaces the earlier
     * one.
     * 
     * @param eventCodes
     *            the event codes of a subsystem
     */
    public void registerEventMessageLookupHandler(IEventCodes eventCodes) {
        eventCodesBySubsystem.put(Integer.valueOf(eventCodes.getSubsystemId()), eventCodes);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Registered messages of subsystem " + eventCodes.getSubsystemId() + " in "
                    + eventCodes.getBaseName());
        }
    }

    /**
     * Sets the message lookup back to its default for a running server: the messages are read
     * from the database first and from the bundles when the database has none. Called once the
     * persistence service is running. If the database lookup class cannot be loaded, the bundles
     * alone stay in use.
     */
    public void resetDefaultMessageLookupClass() {
        try {
            Class<?> lookupClass = Class.forName(DB_MESSAGE_LOOKUP_CLASS, true, BankFusionMessages.class
                    .getClassLoader());
            AbstractMessageLookup lookup = (AbstractMessageLookup) lookupClass.getDeclaredConstructor().newInstance();
            lookup.setEventCodes(eventCodesBySubsystem);
            messageLookup = lookup;
        } catch (ReflectiveOperationException exception) {
            messageLookup = null;
            LOG.warn("Message lookup " + DB_MESSAGE_LOOKUP_CLASS
                    + " is not available; messages are read from the bundles only", exception);
        }
    }

    /**
     * Formats the runtime message of an event number for the default locale.
     * 
     * @param messageNumber
     *            the event number
     * @param args
     *            the values for the message, may be null
     * @return the formatted message
     */
    public String getFormattedEventMessage(int messageNumber, Object[] args) {
        return getFormattedEventMessage(messageNumber, args, null, true);
    }

    /**
     * Formats the runtime message of an event number.
     * 
     * @param messageNumber
     *            the event number
     * @param args
     *            the values for the message, may be null
     * @param locale
     *            the locale of the message; null means the default locale
     * @return the formatted message
     */
    public String getFormattedEventMessage(int messageNumber, Object[] args, Locale locale) {
        return getFormattedEventMessage(messageNumber, args, locale, true);
    }

    /**
     * Formats the message of an event number.
     * 
     * @param messageNumber
     *            the event number
     * @param args
     *            the values for the message, may be null
     * @param locale
     *            the locale of the message; null means the default locale
     * @param runtimeMessage
     *            true for the message shown at runtime, false for the design-time message; the
     *            two differ only where the database holds both
     * @return the formatted message, or the event number followed by the arguments when there is
     *         no message for the event number
     */
    public String getFormattedEventMessage(int messageNumber, Object[] args, Locale locale, boolean runtimeMessage) {
        Locale messageLocale = (locale == null) ? Locale.getDefault() : locale;
        String pattern;
        AbstractMessageLookup lookup = messageLookup;
        if (lookup != null) {
            pattern = lookup.getEventMessage(messageNumber, messageLocale, runtimeMessage);
        } else {
            pattern = bundleLookup.getEventMessage(messageNumber, messageLocale, runtimeMessage,
                    eventCodesBySubsystem);
        }
        if (pattern == null || pattern.trim().length() == 0) {
            return getUnknownMessage(messageNumber, args);
        }
        return new MessageFormat(pattern, messageLocale).format(args == null ? new Object[0] : args);
    }

    /**
     * Formats the runtime message of an event with its details.
     * 
     * @param event
     *            the event
     * @param locale
     *            the locale of the message; null means the default locale
     * @return the formatted message
     */
    public String getFormattedMessage(IEvent event, Locale locale) {
        return getFormattedEventMessage(event.getEventNumber(), event.getDetails(), locale, true);
    }

    /**
     * Formats the runtime message of an event number for the default locale.
     * 
     * @param messageNumber
     *            the event number
     * @param args
     *            the values for the message, may be null
     * @return the formatted message
     */
    public static String getFormattedMessage(int messageNumber, Object[] args) {
        return getInstance().getFormattedEventMessage(messageNumber, args, null, true);
    }

    /**
     * Returns the bundle with the localised texts of a BFTC message (screen).
     * 
     * @param messageId
     *            the physical id of the message, the base name of its bundle
     * @param locale
     *            the locale; null means the default locale
     * @return the bundle, or null if there is none
     */
    public static ResourceBundle getBFTCMessageBundle(String messageId, Locale locale) {
        return findBundle(messageId, locale);
    }

    /**
     * Returns the bundle with the localised texts of a microflow, such as its DisplayName.
     * 
     * @param microflowId
     *            the id of the microflow, the base name of its bundle
     * @param locale
     *            the locale; null means the default locale
     * @return the bundle, or null if there is none
     */
    public static ResourceBundle getMicroflowBundle(String microflowId, Locale locale) {
        return findBundle(microflowId, locale);
    }

    /**
     * Returns a bundle of localised texts, such as the descriptions of the menu categories.
     * 
     * @param bundleName
     *            the base name of the bundle
     * @param locale
     *            the locale; null means the default locale
     * @return the bundle, or null if there is none
     */
    public static ResourceBundle getLocalisedMessage(String bundleName, Locale locale) {
        return findBundle(bundleName, locale);
    }

    /**
     * The text given for an event number without a message: the number, and the arguments, if
     * any, in brackets.
     */
    private static String getUnknownMessage(int messageNumber, Object[] args) {
        StringBuilder message = new StringBuilder(String.valueOf(messageNumber));
        if (args != null && args.length > 0) {
            message.append(" [");
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    message.append(", ");
                }
                message.append(args[i]);
            }
            message.append(']');
        }
        return message.toString();
    }

    /**
     * Loads a bundle of the settings tree.
     * 
     * @return the bundle, or null if there is none
     */
    private static ResourceBundle findBundle(String baseName, Locale locale) {
        if (baseName == null) {
            return null;
        }
        try {
            return BankFusionBundleSupport.getResourceBundle(baseName, (locale == null) ? Locale.getDefault()
                    : locale);
        } catch (MissingResourceException exception) {
            return null;
        }
    }
}
