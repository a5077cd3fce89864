/*
 * Formats a numbered event message in a chosen locale. process builds a Locale from the input
 * language, country and variant, or falls back to the user's locale from the thread-local context.
 * It then asks the shared message catalogue to format the message number with five positional
 * parameters and sets the resulting text as output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetEventFormattedMessage extends AbstractGetEventFormattedMessage implements
        IGetEventFormattedMessage {

    private static final long serialVersionUID = 1L;

    public GetEventFormattedMessage() {
    }

    public GetEventFormattedMessage(BankFusionEnvironment env) {
    }
    
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        String language = this.getF_IN_language();
        Locale tempLocale = null;
        // A null country or variant becomes an empty string; for example, language fr with no
        // country gives the locale fr.
        if (language != null && !"".equals(language))  {
            tempLocale = new Locale(language, (this.getF_IN_country() == null ? "" : this.getF_IN_country()), (this.getF_IN_varient() == null ? ""
                    : this.getF_IN_varient()));
        }   
        else  {
            tempLocale = BankFusionThreadLocal.getUserLocale();
        }    
        String eventMessage = null;
        logger.info(">>>>>>>>>>>>> Locale String formed is : " + tempLocale.toString());
        // There are always five slots, in this order, and inputs that are not set are passed as
        // whatever their getters return.
        Object params[] = {this.getF_IN_Param1(),
                this.getF_IN_Param2(),
                this.getF_IN_Param3(),
                this.getF_IN_Param4(),
                this.getF_IN_Param5()
                };
        eventMessage = BankFusionMessages.getInstance().getFormattedEventMessage(this.getF_IN_messageNumber().intValue(), params, tempLocale);
        logger.info(">>>>>>>>>>>>>>>> Event Message got is " + eventMessage);
        this.setF_OUT_FormattedMessage(eventMessage);
        return;
    }
    
    private static final transient Log logger = LogFactory.getLog(GetEventFormattedMessage.class.getName());

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {
        // Registers the revision string once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

}
