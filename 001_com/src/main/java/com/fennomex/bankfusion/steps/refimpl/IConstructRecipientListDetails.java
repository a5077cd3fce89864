/*
 * Declares a step contract whose inputs are an Integer recipient provider id, a VectorTable of
 * supervisors and a column name string, and whose single output is a RecipientListDetails object.
 * Inputs and outputs are exposed both through typed accessors and through the raw maps returned by
 * getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IConstructRecipientListDetails extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_RecipientProviderId = "RecipientProviderId";

    /**
     * Integer wrapper rather than int, so an unset provider id can be null.
     */
    Integer getF_IN_RecipientProviderId();

    void setF_IN_RecipientProviderId(Integer RecipientProviderId);
    public static final String IN_SUPERVISORLIST = "SUPERVISORLIST";

    VectorTable getF_IN_SUPERVISORLIST();

    void setF_IN_SUPERVISORLIST(VectorTable SUPERVISORLIST);
    public static final String IN_ColumnName = "ColumnName";

    String getF_IN_ColumnName();

    void setF_IN_ColumnName(String ColumnName);

    Map getInDataMap();

    public static final String OUT_RecipientListDetails = "RecipientListDetails";

    bf.com.oblatro.bankfusion.attributes.RecipientListDetails getF_OUT_RecipientListDetails();

    void setF_OUT_RecipientListDetails(bf.com.oblatro.bankfusion.attributes.RecipientListDetails RecipientListDetails);

    Map getOutDataMap();

}
