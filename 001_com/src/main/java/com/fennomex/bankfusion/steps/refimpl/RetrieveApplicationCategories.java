/*
 * Lists the distinct application categories recorded for an application ID, which is read from the
 * hostName input. Each category becomes one output row in which APPCATEGORY and
 * APPLICATIONCATEGORYKEY both hold the category value.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RetrieveApplicationCategories extends AbstractRetrieveApplicationCategories implements
        IRetrieveApplicationCategories {

    /**
     * Registered with Tracer once, when the class is loaded.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(RetrieveApplicationCategories.class.getName());
    public RetrieveApplicationCategories(BankFusionEnvironment env) {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String appName = getF_IN_hostName();
        VectorTable outVector = new VectorTable();
        ArrayList params = new ArrayList();
        params.add(appName);
        // The generic query returns each row's columns keyed by position as strings. Key "0" is
        // therefore the single selected column, f_APPCATEGORY.
        List list = BankFusionThreadLocal.getPersistanceFactory().executeGenericQuery(
                "Select DISTINCT f_APPCATEGORY from ApplicationCategories WHERE f_APPLICATIONID=?",
                params, null, false);
        for (Iterator it = list.iterator(); it.hasNext();) {
            GenericPersistentObject boApplicationCategory = (GenericPersistentObject) it.next();
            String categories = (String) boApplicationCategory.getDataMap().get("0");
            HashMap map = new HashMap();
            map.put("APPCATEGORY", categories);
            map.put("APPLICATIONCATEGORYKEY", categories);
            // Each row is appended by wrapping a one-row map in a VectorTable and adding it to the
            // output.
            outVector.addAll(new VectorTable(map));

        }
        // If no categories are found, the output is an empty table.
        setF_OUT_ListOfCategories(outVector);

    }

}
