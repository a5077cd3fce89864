package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.BFLocale;
import bf.com.oblatro.bf.attributes.Event;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates the message for a event with localization parameter. When no usable locale is given,
 * the user locale of the current thread is used.
 */

public class GetEventMessage {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private final static transient Log logger = LogFactory.getLog(GetEventMessage.class.getName());
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Generates the applicable message string for a event object of complex data type. When the locale
     * is null or has no language, the user locale of the current thread is used.
     * 
     * @param event the event to build the message for.
     * @param locale the locale to format the message in.
     * @return String which may contain:
     *         <LI>null.</LI>
     *         <LI>an empty String</LI>
     *         <LI>A valid message string.</LI>
     */
    public static final String run(Event event, BFLocale locale) {
        Locale tempLocale = null;
        String eventMessage = null;
        // The given locale is used only when its language is non-null and not blank after
        // trimming; otherwise the thread's user locale is used.
        if (locale != null && locale.getLanguage() != null && !(locale.getLanguage() != null && (("").equals(locale.getLanguage().trim())))) {
            // Null country and variant become empty strings, because java.util.Locale does not
            // accept null parts.
            tempLocale = new Locale(locale.getLanguage(), locale.getCountry() == null ? "" : locale.getCountry(), locale.getVariant() == null ? "" : locale.getVariant());
        } else {
            tempLocale = BankFusionThreadLocal.getUserLocale();
        }

        logger.info(">>>>>>>>>>>>> Locale String formed is : " + tempLocale.toString());
        if (event != null) {
            // With no event the message stays null. Missing message parameters are passed on as
            // null, not as an empty array.
            eventMessage = BankFusionMessages.getInstance().getFormattedEventMessage(event.getEventNumber().intValue(),
                    event.getMessageParameters() == null ? null : event.getMessageParameters().getMessageParameters(), tempLocale);
        }
        logger.info(">>>>>>>>>>>>>>>> Event Message got is " + eventMessage);
        return eventMessage;
    }
}
