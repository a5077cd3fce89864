package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command 28: gives the designer the conversion configuration of this server, which the designer
 * asks for right after its login: the designer version the server requires, the newest designer
 * version, the micro-flow version that designs are brought to and the upgrades that bring them
 * there. It is read from the settings, conf/conversion/conversionConfig.xml with the Castor
 * mapping conf/conversion/conversionConfigMapping.xml (the classes it names are the designer's,
 * which runs this runtime in its own JVM). Settings that cannot be read raise the technical error
 * event 10300025.
 */
public class GetConversionConfigurationCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(GetConversionConfigurationCommand.class.getName());

    /** The Castor mapping of the conversion configuration. */
    static final String MAPPING = "conf/conversion/conversionConfigMapping.xml";

    /** The conversion configuration. */
    static final String CONFIGURATION = "conf/conversion/conversionConfig.xml";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Object configuration = BankFusionCastorSupport.loadProfile(MAPPING, CONFIGURATION);
        if (configuration == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
                    new Object[] { "GetConversionConfigurationCommand: could not read " + CONFIGURATION }, LOG);
        }
        return configuration;
    }
}
