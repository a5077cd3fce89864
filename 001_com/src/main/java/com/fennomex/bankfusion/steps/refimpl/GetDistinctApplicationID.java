/*
 * Lists each distinct application ID found in the Resource table as a one-column VectorTable.
 * process runs a single generic query through the thread's persistence factory, copies each
 * returned value into an APPLICATIONID row, and sets the table as the step output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GetDistinctApplicationID extends AbstractGetDistinctApplicationID implements IGetDistinctApplicationID {
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor
     * 
     * @param env A Bank Fusion Environment
     */
    public GetDistinctApplicationID(BankFusionEnvironment env) {
        super(env);
    }

    public GetDistinctApplicationID() {
    }

    /**
     * @param environment A BankFusion Environment
     */
    public void process(BankFusionEnvironment environment) {
        VectorTable outVector = new VectorTable();

        // retrieving distinct application ids from the resource table.
        List list = BankFusionThreadLocal.getPersistanceFactory().executeGenericQuery("Select DISTINCT f_APPLICATIONID from Resource", null, null, false);

        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            GenericPersistentObject obj = (GenericPersistentObject) it2.next();
            // Key "0" is the single selected column, f_APPLICATIONID, cast to String.
            String categories = (String) obj.getDataMap().get("0");
            HashMap map = new HashMap();
            map.put("APPLICATIONID", categories);
            // Each value becomes its own one-column row in the output.
            outVector.addAll(new VectorTable(map));
        }
        // If the query returns no rows, the output is an empty table.
        setF_OUT_Result(outVector);

    }

}
