/*
 * Carries two string inputs, LogicalService and Zone, and one string output, SubstitutedService,
 * each starting as an empty string; callers reach them through getters and setters or as maps
 * keyed by those names. process is empty, so nothing here computes the output, and it stays empty
 * until a subclass or a caller of setF_OUT_SubstitutedService sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWSSubstitutionFatom implements IWSSubstitutionFatom {

    public AbstractWSSubstitutionFatom(BankFusionEnvironment env) {
    }

    public AbstractWSSubstitutionFatom() {
    }

    private String f_IN_LogicalService = "";

    private String f_IN_Zone = "";

    private String f_OUT_SubstitutedService = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_LogicalService() {
        return this.f_IN_LogicalService;
    }

    public void setF_IN_LogicalService(String LogicalService) {
        f_IN_LogicalService = LogicalService;
    }

    public String getF_IN_Zone() {
        return this.f_IN_Zone;
    }

    public void setF_IN_Zone(String Zone) {
        f_IN_Zone = Zone;
    }

    /**
     * Builds a new map on every call, so changes made to the returned map never reach the fields;
     * the keys are the names the setters take.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("LogicalService", f_IN_LogicalService);
        dataInMap.put("Zone", f_IN_Zone);
        return dataInMap;
    }

    public String getF_OUT_SubstitutedService() {
        return this.f_OUT_SubstitutedService;
    }

    public void setF_OUT_SubstitutedService(String SubstitutedService) {
        f_OUT_SubstitutedService = SubstitutedService;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("SubstitutedService", f_OUT_SubstitutedService);
        return dataOutMap;
    }
}
