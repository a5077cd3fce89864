/*
 * Searches permission names with a LIKE pattern and returns the matches as table rows, each with a
 * SELECT flag set to false and a PERMISSIONNAME, along with the row count. The input is bound
 * unchanged to both placeholders, so any wildcards must already be in the input.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.fatoms.GenericPagination;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryforfindingAllpermissions extends AbstractQueryforfindingAllpermissions implements
        IQueryforfindingAllpermissions {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final static transient Log logger = LogFactory.getLog(QueryforfindingAllpermissions.class
            .getName());

    private static final long serialVersionUID = 1L;

    public QueryforfindingAllpermissions(BankFusionEnvironment env) {
        super(env);
    }


    /**
     * A name matches if either its lower-cased or its upper-cased form fits the pattern. For
     * example, "%acct%" matches ACCT_VIEW through lower(...), which gives acct_view.
     */
    private String getAllPermissionNameWhereClause = "select f_PERMISSIONNAME from Permission where lower(f_PERMISSIONNAME) like ? or upper(f_PERMISSIONNAME) like ?";

    private static final transient Log LOG = LogFactory.getLog(GenericPagination.class.getName());
    
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    	String permissionname = getF_IN_permissionname_input();

        ArrayList<String> resultSet = new ArrayList();
        ArrayList param = new ArrayList();        
        new ArrayList();
        List result = new ArrayList();
        VectorTable PermissionNameList = new VectorTable();

        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();
        
        // The same value is bound twice, once for each placeholder, in order.
        param.add(permissionname);
        param.add(permissionname);
        result = persistenceObjectsFactory.executeGenericQuery(getAllPermissionNameWhereClause, param, null, false);
        Object[] os = new Object[result.size()];

            if (result != null && !result.isEmpty()) {

                for (int j = 0; j < result.size(); j++) {
                    GenericPersistentObject genericObject = (GenericPersistentObject) result.get(j);
                    String Permissionname = ((String) genericObject.getDataMap().get("0"));
                    // Each match becomes one map with SELECT false and the permission name, which
                    // is wrapped in a VectorTable and appended to the output table.
                    HashMap attributes1 = new HashMap();
                    attributes1.put("SELECT", false);
                    attributes1.put("PERMISSIONNAME", Permissionname);
                    PermissionNameList.addAll(new VectorTable(attributes1));
                }
            }
        
        setF_OUT_PermissionName_Output(PermissionNameList);
        // The row count is the number of query results, which equals the number of rows appended
        // above.
        setF_OUT_PermissionName_Output_NOOFROWS(result.size());

    }

}
