/*
 * Builds recipient-list details from the supervisor table: the selected rows' values in the column
 * named by the input become the recipients, and the recipient provider id is copied alongside.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConstructRecipientListDetails extends AbstractConstructRecipientListDetails {

    private static final Log LOG = LogFactory.getLog(ConstructRecipientListDetails.class.getName());

    public ConstructRecipientListDetails(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Does nothing when the table has no selected-row tags. If the named column is absent from
     * those tags, the output still gets a details object with no recipients but with the provider
     * id; otherwise each value is cast to String and added in array order.
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException {

        final VectorTable vector = getF_IN_SUPERVISORLIST();
        if (null != vector.getSelectedRowsTags()) {
            Object[] obj = (Object[]) vector.getSelectedRowsTags().get(getF_IN_ColumnName());
            final RecipientListDetails recipientList = new RecipientListDetails();
            if (null != obj) {
                for (int i = 0; i < obj.length; i++) {
                    recipientList.addRecipientList((String) obj[i]);
                }
            }
            recipientList.setRecipientProviderId(getF_IN_RecipientProviderId());
            setF_OUT_RecipientListDetails(recipientList);
        }
    }
}
