/*
 * Lists the non-key attribute names of a business object, looked up by its name. It fetches the
 * object's resource from the repository service and parses the stored bytes as an XML descriptor
 * into a BOConfig. It then adds one "Tag1" row for each attribute that is neither a primary key
 * nor a version number. If the persistence factory cannot create an instance of that name, a
 * warning is logged and an empty list is output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetAttributeFromBOName extends AbstractGetAttributeFromBOName {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Filled on first use by getRepositoryService and reused for later calls on this instance.
     */
    IRepositoryService       repositoryService;

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(GetAttributeFromBOName.class.getName());

    public GetAttributeFromBOName(BankFusionEnvironment env) {
        super(env);
    }

    public void process(BankFusionEnvironment environment) {
        VectorTable AttributeList = new VectorTable();
        String resourceID = getF_IN_BOName();
        // The name is passed straight through as the resource id and the result is cast to
        // IBOResource. Its data is read before the existence check below runs.
        IBOResource resource = (IBOResource) (getRepositoryService().getResource(resourceID, Integer.valueOf(3), true));
        byte[] resourceData = resource.getF_RESOURCEDATA();
        Hashtable<String, ColumnEntry> attributes = null;
        Map boValues = new HashMap();
        try {
            // fails with BankFusionException when no BO of this name exists
            BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(resourceID);
            attributes = getBOConfigAttributes(resourceData);
            // attributes is a Hashtable, so the rows come out in no defined order.
            for (Map.Entry<String, ColumnEntry> entry : attributes.entrySet()) {
                if (!entry.getValue().isPrimaryKey() && !entry.getValue().isVersionNum()) {
                    // Column keys from the descriptor are mapped to field names through
                    // CommonConstants before they are output.
                    String column = CommonConstants.getFieldName(entry.getKey());
                    boValues = new HashMap();
                    boValues.put("Tag1", column);
                    AttributeList.addAll(new VectorTable(boValues));
                }
            }
        }
        catch (BankFusionException e) {
            logger.warn("No object found for BO " + resourceID, e);
        }
        setF_OUT_AttributeList(AttributeList);
    }

    private IRepositoryService getRepositoryService() {
        // Looks up the service by name once per instance and keeps it in the field.
        if (repositoryService == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
               repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }

    private Hashtable<String, ColumnEntry> getBOConfigAttributes(byte[] resourceData) {
        BOConfig boConfig = null;
        Hashtable<String, ColumnEntry> attributes = new Hashtable<String, ColumnEntry>();
        // BankFusionIOSupport turns the bytes back into an object, which is cast to String, so the
        // stored data must hold the descriptor as a string.
        String xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes(resourceData);
        boConfig = BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));
        // When no BOConfig is parsed, the empty Hashtable is returned, which produces no rows.
        if (boConfig != null) {
            attributes = boConfig.getAttributes();
        }
        return attributes;
    }

}
