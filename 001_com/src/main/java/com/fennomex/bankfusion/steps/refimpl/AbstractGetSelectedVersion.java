/*
 * Holds one table input, Versions, and three outputs: a selected version string, a selected
 * version number and an existing version name. Each has a getter and setter, and map views are
 * keyed by the field names without their prefix. Both constructors keep the field defaults and
 * ignore the environment argument.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSelectedVersion implements IGetSelectedVersion {

    public AbstractGetSelectedVersion(BankFusionEnvironment env) {
    }

    public AbstractGetSelectedVersion() {
    }

    // inputs
    private VectorTable f_IN_Versions = new VectorTable();

    // outputs
    private String f_OUT_SelectedVersion = "";

    /**
     * The number output starts at CommonConstants.INTEGER_ZERO while both string outputs start
     * empty, so getOutDataMap returns those values until a setter replaces them.
     */
    private Integer f_OUT_SelectedVersionNumber = CommonConstants.INTEGER_ZERO;

    private String f_OUT_ExistingVersionName = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public VectorTable getF_IN_Versions() {
        return f_IN_Versions;
    }

    public void setF_IN_Versions(VectorTable param) {
        f_IN_Versions = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Versions", f_IN_Versions);
        return dataInMap;
    }

    public String getF_OUT_SelectedVersion() {
        return f_OUT_SelectedVersion;
    }

    public void setF_OUT_SelectedVersion(String param) {
        f_OUT_SelectedVersion = param;
    }

    public Integer getF_OUT_SelectedVersionNumber() {
        return f_OUT_SelectedVersionNumber;
    }

    public void setF_OUT_SelectedVersionNumber(Integer param) {
        f_OUT_SelectedVersionNumber = param;
    }

    public String getF_OUT_ExistingVersionName() {
        return f_OUT_ExistingVersionName;
    }

    public void setF_OUT_ExistingVersionName(String param) {
        f_OUT_ExistingVersionName = param;
    }

    /**
     * Builds a fresh three-entry map on each call; a null passed to a setter is stored and appears
     * as a null value under its key.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("SelectedVersion", f_OUT_SelectedVersion);
        dataOutMap.put("SelectedVersionNumber", f_OUT_SelectedVersionNumber);
        dataOutMap.put("ExistingVersionName", f_OUT_ExistingVersionName);
        return dataOutMap;
    }

}
