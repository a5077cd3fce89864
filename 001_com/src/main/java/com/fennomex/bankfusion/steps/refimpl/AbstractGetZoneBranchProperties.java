/*
 * Exposes four Boolean outputs, one for each combination of single or multiple zones with single
 * or multiple branches. The values are set through the setters and collected by getOutDataMap, and
 * all four start as FALSE.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetZoneBranchProperties implements IGetZoneBranchProperties {

    /**
     * Neither constructor uses its argument or sets any flag; the initializer block supplies the
     * defaults.
     */
    public AbstractGetZoneBranchProperties(BankFusionEnvironment env) {
        // NO OP
    }

    public AbstractGetZoneBranchProperties() {
        // NO OP
    }

    private java.lang.Boolean f_OUT_MultiZoneMultiBranch;

    private java.lang.Boolean f_OUT_MultiZoneSingleBranch;

    private java.lang.Boolean f_OUT_SingleZoneMultiBranch;

    private java.lang.Boolean f_OUT_SingleZoneSingleBranch;

    //init object instance varaiables

    {

        // Nothing in this class keeps the four flags exclusive. Each setter writes only its own
        // field, so any mix of TRUE, FALSE or null can be stored.
        f_OUT_MultiZoneMultiBranch = Boolean.FALSE;

        f_OUT_MultiZoneSingleBranch = Boolean.FALSE;

        f_OUT_SingleZoneMultiBranch = Boolean.FALSE;

        f_OUT_SingleZoneSingleBranch = Boolean.FALSE;

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public java.lang.Boolean isF_OUT_MultiZoneMultiBranch() {
        return f_OUT_MultiZoneMultiBranch;
    }

    public void setF_OUT_MultiZoneMultiBranch(java.lang.Boolean f_OUT_MultiZoneMultiBranch) {
        this.f_OUT_MultiZoneMultiBranch = f_OUT_MultiZoneMultiBranch;
    }

    public java.lang.Boolean isF_OUT_MultiZoneSingleBranch() {
        return f_OUT_MultiZoneSingleBranch;
    }

    public void setF_OUT_MultiZoneSingleBranch(java.lang.Boolean f_OUT_MultiZoneSingleBranch) {
        this.f_OUT_MultiZoneSingleBranch = f_OUT_MultiZoneSingleBranch;
    }

    public java.lang.Boolean isF_OUT_SingleZoneMultiBranch() {
        return f_OUT_SingleZoneMultiBranch;
    }

    public void setF_OUT_SingleZoneMultiBranch(java.lang.Boolean f_OUT_SingleZoneMultiBranch) {
        this.f_OUT_SingleZoneMultiBranch = f_OUT_SingleZoneMultiBranch;
    }

    public java.lang.Boolean isF_OUT_SingleZoneSingleBranch() {
        return f_OUT_SingleZoneSingleBranch;
    }

    public void setF_OUT_SingleZoneSingleBranch(java.lang.Boolean f_OUT_SingleZoneSingleBranch) {
        this.f_OUT_SingleZoneSingleBranch = f_OUT_SingleZoneSingleBranch;
    }

    /**
     * Returns a new map on each call holding the four flags under their field names without the
     * f_OUT_ prefix. No input map is defined in this class.
     */
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("MultiZoneMultiBranch", this.f_OUT_MultiZoneMultiBranch);
        dataOutMap.put("MultiZoneSingleBranch", this.f_OUT_MultiZoneSingleBranch);
        dataOutMap.put("SingleZoneMultiBranch", this.f_OUT_SingleZoneMultiBranch);
        dataOutMap.put("SingleZoneSingleBranch", this.f_OUT_SingleZoneSingleBranch);
        return dataOutMap;
    }

}
