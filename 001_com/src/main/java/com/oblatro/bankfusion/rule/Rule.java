package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A validation rule the designer applies to an artefact: its name and description, the severity
 * of a breach, the class that checks it and the message shown for a breach.
 */
public class Rule {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String ruleName;

    private String ruleDescription;

    private String severity;

    private String ruleClass;

    private String message;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    /**
     * @return the severity of a breach of the rule, e.g. "Error" or "Warning"
     */
    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * @return the fully qualified name of the class that checks the rule
     */
    public String getRuleClass() {
        return ruleClass;
    }

    public void setRuleClass(String ruleClass) {
        this.ruleClass = ruleClass;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
