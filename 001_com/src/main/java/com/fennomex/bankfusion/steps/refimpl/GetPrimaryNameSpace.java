/*
 * Finds the primary namespace linked to a user or a group and builds a namespace list and a flag
 * from it. process binds the selected value and "Y" to the two query parameters, then takes the
 * user branch when selection is "User" and treats any other value as a group. In the user branch
 * the primary namespace heads a list of all non-reserved namespaces; in the group branch the list
 * holds either the primary namespaces or, when there is none, all non-reserved namespaces. The
 * flag is false when a primary namespace was found and true otherwise.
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
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.collections.map.LinkedMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetPrimaryNameSpace extends AbstractGetPrimaryNameSpace {

    /**   * This is CVS details.   */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register("$Revision: 1.1 $");
    }

    /**   * Logger for the class.   */
    @SuppressWarnings("unused")
    private static final transient Log logger = LogFactory.getLog(GetDeniedArtefactsList.class.getName());

    /**
     * Assigned at the start of each process call through getRepositorySrv.
     */
    private IRepositoryService repSrv;

    /**
     * Constructor of this class.
     */
    public GetPrimaryNameSpace() {
        super();
    }

    public GetPrimaryNameSpace(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        repSrv = getRepositorySrv();
        String selection = this.getF_IN_selection();
        String selectedValue = this.getF_IN_selectedval();
        String primaryNamespace = null;
        String query = null;
        ArrayList argList = new ArrayList();
        // The two entries fill the two ? placeholders in order: the user or group ID first, then
        // the primary flag value "Y".
        argList.add(selectedValue);
        argList.add("Y");

        if (selection.equals("User")) {

            query = "Select f_NSNAME from NamespaceUserLink WHERE f_USERNAME=? AND f_PRIMARYNSFLAG = ?";
            Iterator iterator = repSrv.executeGenericQuery(query, argList, 10000, true);
            VectorTable vectorTable = new VectorTable();
            LinkedMap Map = null;
            boolean primaryNamespaceExist = false;
            // Each row's single selected column is read under key "0". Each pass replaces Map, so
            // when several rows come back only the last is added to the table and left as the
            // default namespace.
            while (iterator.hasNext()) {
                Map = new LinkedMap();
                GenericPersistentObject object = (GenericPersistentObject) iterator.next();
                primaryNamespace = object.getDataMap().get("0").toString();
                Map.put("NSNAME", primaryNamespace);
                primaryNamespaceExist = true;
                setF_OUT_defaultnamespace(primaryNamespace);
            }
            if (primaryNamespaceExist) {
                vectorTable.addAll(new VectorTable(Map));
                setF_OUT_flag(false);
            } else {
                 // Without a primary namespace the default namespace is two spaces and the flag is
                 // true; the list then holds only the non-reserved namespaces.
                 setF_OUT_defaultnamespace("  ");
                 setF_OUT_flag(true);
            }
            // the primary namespace is followed by all other non-reserved namespaces
            String namespacequery = "Select f_NSNAME from Namespace where f_RESERVEDNS!=1 ";
            Iterator namespaceiterator = repSrv.executeGenericQuery(namespacequery, null, 10000, true);
            if (namespaceiterator != null) {
                while (namespaceiterator.hasNext()) {
                    Map = new LinkedMap();
                    GenericPersistentObject object = (GenericPersistentObject) namespaceiterator.next();
                    String Namespace = object.getDataMap().get("0").toString();
                    // Skips the primary namespace so it is not listed twice; with primary NS1 and
                    // non-reserved NS1 and NS2 the list is NS1, NS2. When no primary was found
                    // primaryNamespace is null and nothing is skipped.
                    if (!Namespace.equals(primaryNamespace)) {
                        Map.put("NSNAME", Namespace);
                        vectorTable.addAll(new VectorTable(Map));
                    }
                }
            } else {

                // A null iterator still leaves one empty row in the table.
                vectorTable.addAll(new VectorTable(new LinkedMap()));
            }

            setF_OUT_namespacelist(vectorTable);
        }

        else {
            query = "Select f_NSNAME from NamespaceUserLink WHERE f_GROUPID=? AND f_PRIMARYNSFLAG = ?";
            Iterator iterator = repSrv.executeGenericQuery(query, argList, 10000, true);
            VectorTable vectorTable = new VectorTable();
            VectorTable namespacevectorTable = new VectorTable();
            HashMap Map = new HashMap();
            HashMap namespaceMap = null;
            boolean primaryNamespaceExist = false;
            // Unlike the user branch, addAll is called once per primary namespace found, and no
            // default namespace is set in this branch.
            while (iterator.hasNext()) {
                
                GenericPersistentObject object = (GenericPersistentObject) iterator.next();
                primaryNamespace = object.getDataMap().get("0").toString();
                Map.put("NSNAME", primaryNamespace);
                vectorTable.addAll(new VectorTable(Map));
                primaryNamespaceExist = true;
            }
            // When a primary namespace exists the non-reserved namespaces are not queried at all.
            if (primaryNamespaceExist) {
                setF_OUT_namespacelist(vectorTable);
                setF_OUT_flag(false);
            } else {
                String namespacequery = "Select f_NSNAME from Namespace where f_RESERVEDNS!=1 ";
                Iterator namespaceiterator = repSrv.executeGenericQuery(namespacequery, null, 10000, true);
                if (namespaceiterator != null) {
                    while (namespaceiterator.hasNext()) {
                       
                    	namespaceMap = new HashMap();
                        GenericPersistentObject object = (GenericPersistentObject) namespaceiterator.next();
                        String Namespace = object.getDataMap().get("0").toString();
                        namespaceMap.put("NSNAME", Namespace);
                        namespacevectorTable.addAll(new VectorTable(namespaceMap));
                    }
                } else {

                    // As in the user branch, a null iterator leaves a single empty row.
                    namespacevectorTable.addAll(new VectorTable(new HashMap()));
                }

                setF_OUT_namespacelist(namespacevectorTable);
                setF_OUT_flag(true);
            }
        }
    }
    

    /**
     * Looks the repository service up by name only while the field is null; later calls on the
     * same instance return the cached field.
     */
    private IRepositoryService getRepositorySrv() {
        if (repSrv == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService");
        }
        return repSrv;
    }
}
