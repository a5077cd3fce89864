/*
 * Turns a list of option names into runtime options. For each name it fetches the stored artefact
 * from the repository service, parses it through a Castor mapping into a TaskOptionArtefact, and
 * wraps that in an Option. A name with no stored artefact adds nothing to the list and raises a
 * business error event instead.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.util;

import com.oblatro.bankfusion.subsystem.repository.mbean.impl.RepositoryService;
import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Option;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskOptionArtefact;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.InputSource;

public class TaskArtefactHelper {

    private static final transient Log LOG = LogFactory.getLog(TaskArtefactHelper.class.getName());
    
    /**
     * Raises business error event 11000004 with the detail text as its only argument. No
     * environment is passed.
     */
    public static void throwBusinessEvent(String messageDetail) {
        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000004,

        new Object[] { messageDetail }, LOG, null);
    }
    
    public static List<IOption> getArtefactConfiguredOptions(List<String> derivOptions) {
        byte[] artfOption = null;
        InputSource sourceInput = null;
        TaskOptionArtefact configuredOption = null;
        Option runtimeOption = null;
        List<IOption> runtimeOptionsList = null;
        // A null input gives a new empty list, not null.
        if(derivOptions == null) {
            return new ArrayList<IOption>();
        }
        runtimeOptionsList = new ArrayList<IOption> ();
        for(String optionName: derivOptions) {
            // 24 is the repository artefact type code for options
            artfOption = TaskArtefactHelper.getRepositoryService().getTaskArtefact(optionName, 24);
            if (artfOption != null) {
                // The stored bytes are decoded with the platform default charset before parsing.
                sourceInput = new InputSource(new StringReader(new String(artfOption)));
                // The cast relies on the mapping file building a TaskOptionArtefact from the
                // option XML.
                configuredOption = (TaskOptionArtefact) BankFusionCastorSupport.loadProfile("conf/tasks/taskArtefactMapping.xml",sourceInput);
                runtimeOption = new Option(configuredOption);
                runtimeOptionsList.add(runtimeOption);
            } else {
                TaskArtefactHelper.throwBusinessEvent(optionName + " :Option Artefact is not available");
            }
        }
        return runtimeOptionsList;
    }
    /**
     * Looks the service up by name on every call; nothing is cached.
     */
    private static RepositoryService getRepositoryService() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        RepositoryService repositoryService = (RepositoryService) sm.getServiceForName("RepositoryService");
        return repositoryService;
    }
}
