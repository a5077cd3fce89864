/*
 * Raises a business information event that carries the step's input text as its only message
 * argument.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InformationMessageDisplayImpl extends AbstractInformationMessageDisplay implements
        IInformationMessageDisplay {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        // Registers the revision string with the tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(InformationMessageDisplayImpl.class.getName());

    public InformationMessageDisplayImpl() {
        super();
    }

    /**
     * The environment is not kept here; process receives it again.
     */
    public InformationMessageDisplayImpl(BankFusionEnvironment env) {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.Processable#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) {
        // The one-element array supplies the event's message parameters; a null input still gives
        // an array of length one.
        Object[] objects = new Object[] { getF_IN_InformationToDisplay() };
        BusinessEventSupport.getInstance().raiseBusinessInfoEvent(11000033, objects, logger, env);
    }

}
