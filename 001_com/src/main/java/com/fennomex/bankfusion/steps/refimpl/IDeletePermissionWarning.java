/*
 * Declares a processable step contract with one input, a PermissionNames value named
 * permissionList, and no output accessors. The value is set and read through its getter and setter
 * pair or through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeletePermissionWarning extends Processable {

    public static final String IN_permissionList = "permissionList";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public PermissionNames getF_IN_permissionList();

    public void setF_IN_permissionList(PermissionNames obj);

    public Map getInDataMap();
}
