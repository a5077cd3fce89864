package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.Host;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Getting the Application details from the input vector containing application information.
 * Only an input vector with exactly one row is read; with any other number of rows the
 * application details stay unset.
 */
public class GetHostComplexFromCollection extends AbstractGetHostComplexFromCollection implements
        IGetHostComplexFromCollection {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(GetHostComplexFromCollection.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    public GetHostComplexFromCollection(BankFusionEnvironment env) {
        super();
    }

    public GetHostComplexFromCollection() {
        super();
    }

    /**
     * Process method for the step GetHostDetailsFromCollection
     * 
     * @param env -
     *            BankFusion Environment
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable inputVector = getF_IN_InputHostList();
        Host host = new Host();
        // Zero rows, several rows or a null vector all leave the Host fields unset.
        if (inputVector != null && inputVector.size() == 1) {
            String hostId = (String) inputVector.getRowTags(0).get("HOSTID");
            String hostDisplayName = (String) inputVector.getRowTags(0).get("HOSTDISPLAYNAME");
            String shortName = (String) inputVector.getRowTags(0).get("HOSTSHORTNAME");

            host.setApplicationId(hostId);
            host.setApplicationDisplayName(hostDisplayName);
            host.setApplicationShortName(shortName);
        }
        // use the application display name to identify and set the host URL
        ArrayList<String> params = new ArrayList<String>();
        // The display name is upper-cased to match UPPER(f_HOSTDISPLAYNAME), which makes the name
        // lookup case-insensitive.
        if (host.getApplicationDisplayName() != null) {
            params.add(host.getApplicationDisplayName().toUpperCase());
            List<IBOHost> hosts = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                    "Host", "WHERE UPPER(f_HOSTDISPLAYNAME)=?", params, null, false);
            // When several hosts share the name, the first one returned wins. No match leaves the URL
            // untouched at this point.
            if (hosts != null && !hosts.isEmpty()) {
                setF_OUT_AppURL(hosts.get(0).getF_HOSTURL());
            }
        }

        // get the application URL from the Host Business object
        if (host.getApplicationId() != null) {
            IBOHost hst = (IBOHost) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("Host",
                    host.getApplicationId(), false);
            setF_OUT_AppURL(hst.getF_HOSTURL());
        }

        // The Host is set last, holding the values read from the single input row.
        setF_OUT_Host(host);
    }
}
