/*
 * Base step whose input is a PermissionNames list of permissions to delete. Both constructors put
 * one blank name at index 0, so the default list holds a single placeholder. getInDataMap exposes
 * it under the key permissionListToDelete, and process does nothing here.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeletePermission implements IDeletePermission {

    public AbstractDeletePermission() {
        super();
        // Utils.getSTRINGValue is given an empty string, and its result is stored directly as the
        // permission name rather than wrapped in a separate object.
        f_IN_permissionListToDelete.addPermissionName(0, Utils.getSTRINGValue(""));
    }

    public AbstractDeletePermission(BankFusionEnvironment env) {
        super();
        f_IN_permissionListToDelete.addPermissionName(0, Utils.getSTRINGValue(""));
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public PermissionNames getF_IN_permissionListToDelete() {
        return f_IN_permissionListToDelete;
    }

    /**
     * The setter swaps in a different instance, so the placeholder from the constructor is not
     * carried over.
     */
    public void setF_IN_permissionListToDelete(PermissionNames f_IN_permissionListToDelete) {
        this.f_IN_permissionListToDelete = f_IN_permissionListToDelete;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("permissionListToDelete", f_IN_permissionListToDelete);
        return dataInMap;
    }

    /**
     * Initialized before the constructor body, so the addPermissionName call above always has an
     * instance to act on.
     */
    private PermissionNames f_IN_permissionListToDelete = new PermissionNames();

}
