/*
 * Holds one table input and one string output, with a getter and setter for each and map views
 * keyed "PermissionTable" and "permissionName". Both constructors keep the field defaults, an
 * empty VectorTable and an empty string, and the one taking an environment ignores it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSelectedPermissionName implements
        IGetSelectedPermissionName {

    public AbstractGetSelectedPermissionName(BankFusionEnvironment env) {
    }

    public AbstractGetSelectedPermissionName() {
    }

    // inputs
    private VectorTable f_IN_PermissionTable = new VectorTable();

    // outputs
    private String f_OUT_permissionName = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public VectorTable getF_IN_PermissionTable() {
        return f_IN_PermissionTable;
    }

    public void setF_IN_PermissionTable(VectorTable param) {
        f_IN_PermissionTable = param;
    }

    /**
     * Builds a new map on each call holding the current table reference, so later changes to that
     * table show through a map already returned.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("PermissionTable", f_IN_PermissionTable);
        return dataInMap;
    }

    public String getF_OUT_permissionName() {
        return f_OUT_permissionName;
    }

    public void setF_OUT_permissionName(String param) {
        f_OUT_permissionName = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("permissionName", f_OUT_permissionName);
        return dataOutMap;
    }

}
