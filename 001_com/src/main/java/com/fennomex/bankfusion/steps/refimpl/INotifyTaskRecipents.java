/*
 * Declares a step with three inputs and no outputs: a VectorTable of OrganisationGroups and two
 * Boolean flags, status and addUser. Inputs are set through the typed setF_IN_ methods or read as
 * a raw Map, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface INotifyTaskRecipents extends Processable {

    public static final String IN_status = "status";

    public static final String IN_OrganisationGroups = "OrganisationGroups";

    public static final String IN_addUser = "addUser";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public Boolean isF_IN_status();

    /**
     * Both flags are boxed Booleans read through isF_IN_ accessors, so either may be null, and
     * unboxing a null one throws NullPointerException.
     */
    public void setF_IN_status(Boolean status);

    public VectorTable getF_IN_OrganisationGroups();

    public void setF_IN_OrganisationGroups(VectorTable OrganisationGroups);

    public Boolean isF_IN_addUser();

    public void setF_IN_addUser(Boolean addUser);

    /**
     * The raw Map is the only view of the inputs other than the typed accessors, since the step
     * declares no output fields.
     */
    public Map getInDataMap();

}
