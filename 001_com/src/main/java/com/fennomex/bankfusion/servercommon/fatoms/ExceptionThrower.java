/*
 * Always ends by throwing a BankFusionException built from the input error number and two message
 * parameters. The message text comes from BankFusionMessages, unless a test has injected a fixed
 * text.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractExceptionThrower;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceptionThrower extends AbstractExceptionThrower {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(ExceptionThrower.class.getName());

    // Used for testing.
    private String injectedMessage;

    @Override
    public void process(BankFusionEnvironment env) {
        process();
    }

    /**
	 * Constructor
	 */
    public ExceptionThrower(
            BankFusionEnvironment env) {
    }

    public ExceptionThrower() {
        super();
    }

    public void process() {
        int messageCode = getF_IN_errorNumber();
        int messageNumber = -1;
        // The input 1 is mapped to 10300089, and any other value is used unchanged, so an input of
        // 5 throws with number 5.
        if (messageCode == 1)
            messageNumber = 10300089;
        else
            messageNumber = messageCode;
        // Both parameters are passed as given, even when null.
        Object[] errorParams = new Object[2];
        errorParams[0] = getF_IN_errorMessageParameter1();
        errorParams[1] = getF_IN_errorMessageParameter2();
        String eMessage = getMessage(messageNumber, errorParams);
        // No path returns normally: every call ends in this throw, carrying the final number and
        // message.
        throw new BankFusionException(messageNumber, eMessage);

    }

    private String getMessage(int messageNumber, Object[] errorParams) {
        if (injectedMessage == null) {
            return BankFusionMessages.getFormattedMessage(messageNumber, errorParams);
        }
        // With an injected text "X", number 42 and first parameter "p", the result is "X42p". The
        // second parameter is not used here.
        return injectedMessage + messageNumber + errorParams[0];
    }

    /* package visibility for testing. */
    void setMessage(String message) {
        this.injectedMessage = message;
    }
}
