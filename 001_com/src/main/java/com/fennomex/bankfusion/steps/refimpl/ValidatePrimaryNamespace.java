/*
 * Decides whether a user's selection of namespaces is allowed. It reads the user's primary
 * namespace from NamespaceUserLink and marks the selection invalid if any selected row's tags
 * contain that namespace. The repository service is fetched lazily through the service manager and
 * kept in a field.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidatePrimaryNamespace extends AbstractValidatePrimaryNamespace {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOGGER = LogFactory.getLog(GetDeniedArtefactsList.class.getName());
    private IRepositoryService repSrv;

    public ValidatePrimaryNamespace() {
        super();
    }

    public ValidatePrimaryNamespace(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        repSrv = getRepositorySrv();
        boolean validselect = true;
        VectorTable inputVector = getF_IN_selectedlist();
        String user = getF_IN_user();
        String query = null;
        String namespace = "";
        Iterator iterator = null;
        ArrayList argList = new ArrayList();
        argList.add(user);
        argList.add("Y");
        // Only rows flagged 'Y' as primary are read, and only the first returned row is used; if
        // no row comes back, the namespace keeps its initial value.
        query = "Select f_NSNAME from NamespaceUserLink WHERE f_USERNAME=? AND f_PRIMARYNSFLAG = ?";
        iterator = repSrv.executeGenericQuery(query, argList, 10000, true);
        if (iterator != null) {
            if (iterator.hasNext()) {
                GenericPersistentObject object = (GenericPersistentObject) iterator.next();
                namespace = object.getDataMap().get("0").toString();
            }
        }
        // The loop does not stop at the first hit, but the output is the same because validselect
        // only ever turns false.
        for (int i = 0; i < inputVector.size(); i++) {
            if (inputVector.getRowTags(i).containsValue(namespace)) {
                validselect = false;
            }
        }
        setF_OUT_validselect(validselect);
    }

    /**
     * Looks the service up by the name RepositoryService once, then returns the cached instance on
     * later calls on the same object.
     */
    private IRepositoryService getRepositorySrv() {
        if (repSrv == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService");
        }
        return repSrv;
    }
}
