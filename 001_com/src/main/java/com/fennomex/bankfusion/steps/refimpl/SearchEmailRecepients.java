/*
 * Searches notification recipients by name, by email address, or both, and lists every recipient
 * when both inputs are empty. The results go into a table with SELECT, Name and EmailAddress
 * columns, where only the first row is preselected. The row count is also returned.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusNotificationRecepients;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SearchEmailRecepients extends AbstractSearchEmailRecepients implements
        ISearchEmailRecepients {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SearchEmailRecepients.class
            .getName());

    /** Constructor. */
    public SearchEmailRecepients() {
        super();
    }

    /** Constructor */
    public SearchEmailRecepients(BankFusionEnvironment env) {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.ISearchEmailRecepients#process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String name = getF_IN_Name();
        String emailAddress = getF_IN_EmailAddress();
        boolean flag = false;
        VectorTable outputResults = new VectorTable();
        // The WHERE clause is built with placeholders. flag records that a name condition was
        // added, so the email condition is joined with " and ". For example, name "ann" and email
        // "x" give "WHERE f_Name like ?  and f_EmailAddress like ? " with parameters ["ANN", "X"].
        StringBuilder whereClause = new StringBuilder("WHERE ");
        ArrayList<String> params = new ArrayList<String>();

        if ((name != null && !name.equalsIgnoreCase(""))
                || (emailAddress != null && !emailAddress.equalsIgnoreCase(""))) {
            if (name != null && !name.equalsIgnoreCase("")) {
                whereClause = whereClause.append("f_Name like ? ");
                // Values are upper-cased and passed without added wildcards, so any % pattern must
                // come from the input itself.
                params.add(name.toUpperCase());
                flag = true;
            }
            if (emailAddress != null && !emailAddress.equalsIgnoreCase("")) {
                if (flag) {
                    whereClause = whereClause.append(" and f_EmailAddress like ? ");
                } else {
                    // With only an email address, the clause is "WHERE f_EmailAddress like ?".
                    whereClause = whereClause.append("f_EmailAddress like ?");
                }
                params.add(emailAddress.toUpperCase());

            }
            List recepients = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                    "RadiusNotificationRecepients", whereClause.toString(), params, true);
            if (recepients != null && recepients.size() > 0) {
                for (int i = 0; i < recepients.size(); i++) {
                    Map data = new HashMap();
                    IBORadiusNotificationRecepients recepient = (IBORadiusNotificationRecepients) recepients
                            .get(i);
                    // The first result is preselected, and every later row starts unselected.
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }
                    data.put("Name", recepient.getF_Name());
                    data.put("EmailAddress", recepient.getF_EmailAddress());
                    outputResults.addAll(new VectorTable(data));
                }

            }
        } else {
            // With both inputs empty, no query filter is built and every recipient is returned.
            List allRecepients = BankFusionThreadLocal.getPersistanceFactory().findAll(
                    "RadiusNotificationRecepients", null, false);
            if (allRecepients != null && allRecepients.size() > 0) {
                for (int i = 0; i < allRecepients.size(); i++) {
                    Map data = new HashMap();
                    IBORadiusNotificationRecepients recepient = (IBORadiusNotificationRecepients) allRecepients
                            .get(i);
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }

                    data.put("EmailAddress", recepient.getF_EmailAddress());
                    data.put("Name", recepient.getF_Name());
                    outputResults.addAll(new VectorTable(data));

                }
            }

        }

        // The count always equals the number of rows set above, and is 0 when nothing matched.
        setF_OUT_RadiusNotificationRecepients(outputResults);
        setF_OUT_RadiusNotificationRecepients_NOOFROWS(outputResults.size());

    }
}
