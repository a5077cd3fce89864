/*
 * Describes a Processable step with a single PermissionNames input, permissionListToDelete,
 * exposed through a getter, a setter and the raw input map. It declares no output accessors.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IDeletePermission extends Processable {

    public static final String IN_permissionListToDelete = "permissionListToDelete";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public PermissionNames getF_IN_permissionListToDelete();

    public void setF_IN_permissionListToDelete(PermissionNames input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
