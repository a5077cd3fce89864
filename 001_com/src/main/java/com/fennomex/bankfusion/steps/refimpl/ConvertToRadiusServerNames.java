/*
 * Collects the ServerName of each row of the input table into a RadiusServerNames output. It
 * reports the collected list through a business warning event as a numbered, multi-line string. A
 * null or empty table raises business error event 11400094 first.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToRadiusServerNames extends AbstractConvertToRadiusServerNames implements
        IConvertToRadiusServerNames {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory
            .getLog(ConvertToRadiusServerNames.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    public ConvertToRadiusServerNames() {
        super();
    }

    /**
     * Ignores the environment and calls the no-argument superclass constructor.
     */
    public ConvertToRadiusServerNames(BankFusionEnvironment env) {
        super();
    }

   
    public void process(BankFusionEnvironment env) {
        final VectorTable inputVector = getF_IN_ServerNamesCollection();
        final RadiusServerNames serverNames = new RadiusServerNames();
        if (inputVector != null && inputVector.size() > 0) {
            for (int i = 0; i < inputVector.size(); i++) {
                serverNames
                        .addServerName((String) inputVector.getRowTags(i).get("ServerName"));
            }
        } else {
            // If this call returns, the warning below still runs and an empty server list is
            // output.
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400094, new Object[] {},
                    logger, env);
        }
        // The warning is raised on every run, including when the list is empty, with the formatted
        // list as its only argument.
        BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400140,
                new Object[] { getGroupString(serverNames) }, logger, env);
        setF_OUT_ServerNamesComplex(serverNames);
    }

    /**
     * Numbers the names from 1, one per line, after a leading newline. The names "a" and "b" give
     * "\n1.a\n2.b\n", and an empty list gives just "\n".
     */
    private String getGroupString(RadiusServerNames list) {
        StringBuilder listAsString = new StringBuilder("\n");
        for (int i = 0; i < list.getServerNameCount(); i++) {
            listAsString.append((i + 1) + "." + list.getServerName(i) + "\n");
        }
        return listAsString.toString();
    }

}
