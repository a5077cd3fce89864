/*
 * Contract for a step that takes a VectorTable under the key "input" and yields one
 * AddSupervisorRoles value under "Supervisorlist". Each side is reached both through typed
 * getF_/setF_ accessors and through a raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertRoleListToCollection extends Processable {

    public static final String IN_input = "input";

    public static final String OUT_Supervisorlist = "Supervisorlist";

    /**
     * Failures surface as the checked BankFusionException, which every caller must catch or
     * declare.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_input();

    public void setF_IN_input(com.fennomex.bankfusion.core.VectorTable input);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles getF_OUT_Supervisorlist();

    public void setF_OUT_Supervisorlist(bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles Supervisorlist);

    public java.util.Map getOutDataMap();

}
