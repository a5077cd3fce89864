/*
 * Describes a step that takes a VectorTable of selected rows and a user string, and yields one
 * Boolean, validselect. Each value has its own getter and setter, inputs and outputs are also
 * exposed as maps, and process takes the BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidatePrimaryNamespace extends Processable {

    public static final String IN_selectedlist = "selectedlist";

    public static final String IN_user = "user";

    public static final String OUT_validselect = "validselect";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_selectedlist();

    public void setF_IN_selectedlist(VectorTable IN_selectedlist);

    public String getF_IN_user();

    public void setF_IN_user(String IN_user);

    public Map getInDataMap();

    public Boolean isF_OUT_validselect();

    public void setF_OUT_validselect(Boolean OUT_validselect);

    public Map getOutDataMap();
}
