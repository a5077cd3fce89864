/*
 * Builds the Wrapper step that describes a business process for a given id. It loads the
 * "BusinessProcess" template step from the resource store. It fills that step's "019" input-tag
 * table in place and installs a new "020" return-tag table. The tags come either from the stored
 * process info for the id or, when there is none, from the start and end steps of a static
 * business process. It then stamps the MICROFLOW_ID tag with the id. Resources are read from the
 * RepositoryService when one is available, otherwise from the thread-local persistence factory,
 * and are deserialized from their byte data.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFFactoryProvider;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MicroflowWrapperProvider {

    public static final String CVS_REVISION = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(MicroflowWrapperProvider.class.getName());

    private IRepositoryService repositoryService;

    static {
        Tracer.register(CVS_REVISION);
    }

    public Wrapper getSelectedBP(String boid) {
        return getSelectedBP(boid, null);
    }

    public Wrapper getSelectedBP(String boid, BankFusionEnvironment env) {

        Wrapper step = getBusinessProcessStep("BusinessProcess");

        // The existing "019" table is filled in place, while "020" is replaced with a new, empty
        // table.
        Hashtable inTags = (Hashtable) step.getProperty("019");
        Hashtable returnTags = new Hashtable();
        step.getMetaData().put("020", returnTags);

        Hashtable bpInformation = getProcessInfo(boid);
        // The info is null when the resource is missing, has no bytes, or does not deserialize to
        // a Hashtable.
        if (bpInformation == null) {
            StaticMicroFlow sbp = MFFactoryProvider.getInstance().getBpFactory().getStaticBP(boid, env);
            // Returns null only when there is neither stored info nor a static business process
            // for the id.
            if (sbp == null) {
                return null;
            }
            cloneAndAddPrior4090(inTags, sbp.getStartFatom(env), "019");
            cloneAndAddPrior4090(returnTags, sbp.getEndFatom(env), "020");
        }
        else {
            // Stored info must hold "019" and "020" tables; "451" is optional. Because "020" is
            // added after "451", its entries replace any with the same key.
            inTags.putAll((Hashtable) bpInformation.get("019"));
            Hashtable wsEisTags = (Hashtable) bpInformation.get("451");
            if (wsEisTags != null) {
                returnTags.putAll(wsEisTags);
            }
            returnTags.putAll((Hashtable) bpInformation.get("020"));
        }

        // The input tags must contain MICROFLOW_ID, or the setValue call below fails.
        Attribute tag = (Attribute) inTags.get("MICROFLOW_ID");
        if (bpInformation != null) {
            // Property "027" is copied only when stored info exists; the static path leaves it
            // unchanged.
            tag.setProperty("027", bpInformation.get("027"));
        }
        tag.setValue(boid);
        tag.setProperty("011", boid);

        return step;
    }

    private Hashtable getProcessInfo(String bpId) {
        Hashtable hashtable = null;
        Object obj = getResourceData(bpId);
        if (obj instanceof Hashtable) {
            hashtable = (Hashtable) obj;
        }
        else {
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                    11500102, new Object[] { bpId }, null, true);
            logger.error(message);
        }
        return hashtable;
    }

    private Wrapper getBusinessProcessStep(String resourceID) {
        return (Wrapper) getResourceData(resourceID);
    }

    private Object getResourceData(String resourceID) {
        IBOResource res = null;
        byte[] bytesReturned = null;
        // Compared ignoring case: "BusinessProcess" uses process type 2 and every other id uses 1.
        int processType = 1;
        if (resourceID.equalsIgnoreCase("BusinessProcess")) {
            processType = 2;
        }
        if (getRepositoryService() != null) {
            res = (IBOResource) repositoryService.getSelectedBP("Resource", resourceID, processType, false);
        }
        else {
            res = (IBOResource) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("Resource",
                    resourceID, false);
        }
        if (res != null) {
            bytesReturned = res.getF_RESOURCEDATA();
        }
        // Empty or absent bytes give null rather than a deserialization attempt.
        if (bytesReturned != null && bytesReturned.length >= 1) {
            return BankFusionIOSupport.convertFromBytes(bytesReturned);
        }
        return null;
    }

    /**
     * Each user-in tag of the step is marked with tagType under "080" and has "024" and "065"
     * removed from its metadata. The tag is then put under its name, replacing any tag already
     * there. The attributes from getUserInTags are changed and stored directly.
     */
    private void cloneAndAddPrior4090(Hashtable tags, ActivityStep activityStep, String tagType) {
        List scripTags = activityStep.getUserInTags();
        Iterator itr = scripTags.iterator();
        Attribute tag = null;
        while (itr.hasNext()) {
            tag = (Attribute) itr.next();
            tag.setProperty("080", tagType);
            tag.getMetaData().remove("024");
            tag.getMetaData().remove("065");
            tags.put(tag.getName(), tag);
        }
    }

    /**
     * If the service manager returns no service, the field stays null, the lookup is repeated on
     * the next call, and the persistence-factory fallback is used.
     */
    private IRepositoryService getRepositoryService() {
        if (repositoryService == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            repositoryService = (IRepositoryService) sm.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }
}
