/*
 * Holds a single input, a list of permission names, for a step whose process body is empty, and
 * exposes it under the key permissionList through getInDataMap. Both constructors add one entry
 * built from an empty string at index 0 to the list the field initializer created, and neither
 * reads the env argument.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeletePermissionWarning implements IDeletePermissionWarning {

    public AbstractDeletePermissionWarning(BankFusionEnvironment env) {

        f_IN_permissionList.addPermissionName(0, Utils.getSTRINGValue(""));
    }

    public AbstractDeletePermissionWarning() {

        f_IN_permissionList.addPermissionName(0, Utils.getSTRINGValue(""));
    }

    /**
     * Field(s) which represent my input
     */
    private PermissionNames f_IN_permissionList = new PermissionNames();

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public PermissionNames getF_IN_permissionList() {

        return this.f_IN_permissionList;
    }

    public void setF_IN_permissionList(PermissionNames param) {

        this.f_IN_permissionList = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        // A new map is built on each call and holds the current list reference, so a list set to
        // null appears as a null value.
        HashMap dataInMap = new HashMap();
        dataInMap.put("permissionList", this.f_IN_permissionList);
        return dataInMap;
    }
}
