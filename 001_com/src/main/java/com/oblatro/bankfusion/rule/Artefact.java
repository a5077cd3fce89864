package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The rule categories of one artefact type (the file extension of the artefact, e.g. "bfg").
 */
public class Artefact {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String type;

    private List<RuleCategory> ruleCategory = new ArrayList<RuleCategory>();

    /**
     * @return the artefact type, the file extension of the artefact
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<RuleCategory> getRuleCategory() {
        return ruleCategory;
    }

    public void setRuleCategory(List<RuleCategory> ruleCategory) {
        this.ruleCategory = ruleCategory;
    }
}
