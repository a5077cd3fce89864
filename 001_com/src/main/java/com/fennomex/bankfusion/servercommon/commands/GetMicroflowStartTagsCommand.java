package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFFactoryProvider;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.repository.IRepositoryService;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 17: gives the designer the input tags of a published micro-flow (the tags of its start
 * step), which the steps that launch a micro-flow (the scheduler, standing order and fixture
 * maturity steps, whose input tag BPID names it) take as inputs of their own when the designer
 * synchronises them. The request data holds the micro-flow's id under "BOID". The tags come from
 * where the runtime's sub-micro-flow step takes them: the micro-flow's tag information (its
 * latest publication's resource data, a table holding the input tags under "019") or else the
 * start step of the micro-flow's compiled class (its user-defined input tags). The reply is a
 * Hashtable of the tags (Attributes) by name. A micro-flow that is not published raises the
 * runtime's event for it (10300035).
 */
public class GetMicroflowStartTagsCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Artefact type of a micro-flow in the Resource table. */
    private static final int MICROFLOW_TYPE = 1;

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String microflowID = (String) commandRequest.getData().get("BOID");
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> getStartTags(microflowID, environment));
    }

    private Hashtable getStartTags(String microflowID, BankFusionEnvironment environment) {
        Hashtable startTags = new Hashtable();
        Object tagInformation = getTagInformation(microflowID);
        if (tagInformation instanceof Hashtable) {
            startTags.putAll((Map) ((Hashtable) tagInformation).get("019"));
            return startTags;
        }
        StaticMicroFlow microflow = MFFactoryProvider.getInstance().getBpFactory().getStaticBP(microflowID,
                environment);
        for (Iterator tags = microflow.getStartFatom(environment).getUserInTags().iterator(); tags.hasNext();) {
            Attribute tag = (Attribute) tags.next();
            tag.setProperty("080", "019");
            startTags.put(tag.getName(), tag);
        }
        return startTags;
    }

    /**
     * @return the resource data of the micro-flow's latest publication, deserialised, or null
     */
    private Object getTagInformation(String microflowID) {
        IRepositoryService repositoryService = (IRepositoryService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("RepositoryService");
        IBOResource publication = (IBOResource) repositoryService.getSelectedBP("Resource", microflowID,
                MICROFLOW_TYPE, false);
        if (publication == null || publication.getF_RESOURCEDATA() == null
                || publication.getF_RESOURCEDATA().length == 0) {
            return null;
        }
        return BankFusionIOSupport.convertFromBytes(publication.getF_RESOURCEDATA());
    }
}
