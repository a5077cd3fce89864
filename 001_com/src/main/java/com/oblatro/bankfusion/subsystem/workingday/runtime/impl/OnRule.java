package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Holds the id of a rule.
 * 
 */
public class OnRule {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    /**
     * Only a rule id is held; this class has no key and implements no interface.
     */
    private String ruleId;

    /**
     * @return Returns the ruleId.
     */
    public String getRuleId() {
        return ruleId;
    }

    /**
     * @param ruleId The ruleId to set.
     */
    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

}
