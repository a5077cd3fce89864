/*
 * Defines a processable step that takes a ListOfQueryforPermissionName as PermissionName_input and
 * yields a ListOfPermissions as ListofGroup_Output; both are typed attribute objects rather than
 * tables. A caller sets the input, calls process with a BankFusionEnvironment, then reads the
 * output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.ListOfQueryforPermissionName;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFindingGroupsforPermission extends Processable {

    public static final String IN_PermissionName_input="PermissionName_input";

    public static final String OUT_ListofGroup_Output="ListofGroup_Output";

    public ListOfQueryforPermissionName getF_IN_PermissionName_input();

    public void setF_IN_PermissionName_input(ListOfQueryforPermissionName field);

    /**
     * Untyped Map view of the inputs; values read from it need casting.
     */
    public Map getInDataMap();

    public ListOfPermissions getF_OUT_ListofGroup_Output();

    public void setF_OUT_ListofGroup_Output(ListOfPermissions field);

    public Map getOutDataMap();

    public void process(BankFusionEnvironment env) throws BankFusionException;

    
}
