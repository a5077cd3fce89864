/*
 * Declares a step that takes a RoleListForUserEnquiry input and returns a GroupList output. The
 * output type comes from the workflow attributes package, unlike the input type. Both fields are
 * reachable through typed accessors or raw Maps, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RoleListForUserEnquiry;
import bf.com.oblatro.bankfusion.workflow.attributes.GroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IQueryForMultipleRoleSelection extends Processable {

    /**
     * The keys RoleListForUser and RoleAndUser differ from the names of their types,
     * RoleListForUserEnquiry and GroupList.
     */
    public static final String IN_RoleListForUser = "RoleListForUser";

    public static final String OUT_RoleAndUser = "RoleAndUser";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public RoleListForUserEnquiry getF_IN_RoleListForUser();

    public void setF_IN_RoleListForUser(RoleListForUserEnquiry RoleListForUser);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public GroupList getF_OUT_RoleAndUser();

    public void setF_OUT_RoleAndUser(GroupList RoleAndUser);

    /**
     * Untyped Map of the outputs, so RoleAndUser must be cast to GroupList when read from it.
     */
    public Map getOutDataMap();

}
